// Stand-in for MMKV's log level enum (the MMKV AAR is native code only and cannot load on the JVM).
package com.tencent.mmkv;

public enum MMKVLogLevel {
    /**
     * Only LevelNone exists here; MMKV also has Debug, Info, Warning and Error levels.
     */
    LevelNone
}
