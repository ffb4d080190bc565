package com.fenbevex.baselibmodule.utils.androidbase64;

import java.io.IOException;

/**
 * Thrown when there is an attempt to decode invalid base 64 encoded data.
 */
public class Base64DataExceptionAndroid extends IOException {

    /**
     * Constructs and exception with the specified detail message.
     * @param msg the detail message.
     */
    public Base64DataExceptionAndroid(String msg) {
        // Extending IOException lets callers that already handle I/O failures catch bad base 64
        // input too.
        super(msg);
    }
}
