package com.androidnetworking.error;

/**
 * Stand-in for the Fast Android Networking library's error: why a request failed.
 */
public class ANError extends Exception {

    public ANError(Throwable cause) {
        super(cause);
    }
}
