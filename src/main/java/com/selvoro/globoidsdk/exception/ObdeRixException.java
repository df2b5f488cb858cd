/*
 * Carries an ErrorType alongside the message so that callers can branch on the kind of failure.
 * Constructors without a message use the type's name, and those without a type fall back to
 * ERROR_TYPE_UNKNOWN.
 */
package com.selvoro.globoidsdk.exception;

import com.selvoro.globoidsdk.model.ErrorType;

/**
 * A failed sign-in SDK call, with the kind of failure as its ErrorType.
 */
public class ObdeRixException extends Exception {

    /**
     * These instances are shared, so their stack trace is captured once when the class loads, not
     * where they are later thrown.
     */
    public static final ObdeRixException NO_INTERNET_EXCEPTION =
            new ObdeRixException("Sem conexão com a internet", ErrorType.ERROR_TYPE_NOINTERNET);
    public static final ObdeRixException UNEXPECTED_CONNECTION_ERROR =
            new ObdeRixException("Erro inesperado na conexão", ErrorType.ERROR_TYPE_CONNECTION_FAILED);
    public static final ObdeRixException SERVICE_ID_IS_NULL =
            new ObdeRixException("Service id is null", ErrorType.ERROR_TYPE_UNKNOWN);

    private final ErrorType type;

    public ObdeRixException(String message) {
        this(message, ErrorType.ERROR_TYPE_UNKNOWN);
    }

    public ObdeRixException(ErrorType type) {
        // For example, new ObdeRixException(ErrorType.ERROR_TYPE_NOINTERNET) has the message
        // "ERROR_TYPE_NOINTERNET".
        this(type.name(), type);
    }

    public ObdeRixException(ErrorType type, Throwable cause) {
        this(type.name(), type, cause);
    }

    public ObdeRixException(String message, ErrorType type) {
        super(message);
        this.type = type;
    }

    public ObdeRixException(String message, ErrorType type, Throwable cause) {
        super(message, cause);
        this.type = type;
    }

    public ErrorType getType() {
        return type;
    }
}
