// Stand-in for the Aliyun player SDK's native logger (com.cicada.player.utils.Logger, not served here):
// keeps the settings it is given; there is no native player whose log they would steer.
package com.cicada.player.utils;

import android.content.Context;

public class Logger {
    public enum LogLevel {
        AF_LOG_LEVEL_NONE, AF_LOG_LEVEL_FATAL, AF_LOG_LEVEL_ERROR, AF_LOG_LEVEL_WARNING,
        AF_LOG_LEVEL_INFO, AF_LOG_LEVEL_DEBUG, AF_LOG_LEVEL_TRACE
    }

    public enum LogOption {
        FRAME_LEVEL_LOGGING_ENABLED
    }

    private static Logger instance;

    private boolean consoleLog = true;
    private LogLevel logLevel = LogLevel.AF_LOG_LEVEL_INFO;
    private final java.util.EnumMap<LogOption, Integer> options = new java.util.EnumMap<>(LogOption.class);

    public static synchronized Logger getInstance(Context context) {
        if (instance == null) {
            instance = new Logger();
        }
        return instance;
    }

    public void enableConsoleLog(boolean enable) {
        consoleLog = enable;
    }

    public void setLogLevel(LogLevel level) {
        logLevel = level;
    }

    public void setLogOption(LogOption option, int value) {
        options.put(option, value);
    }
}
