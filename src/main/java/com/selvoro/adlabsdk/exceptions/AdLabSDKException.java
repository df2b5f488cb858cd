/*
 * Checked exception that carries a message and, optionally, the underlying cause.
 */
package com.selvoro.adlabsdk.exceptions;

public class AdLabSDKException extends Exception {
    public AdLabSDKException(String message) {
        super(message);
    }

    public AdLabSDKException(String message, Throwable cause) {
        super(message, cause);
    }
}
