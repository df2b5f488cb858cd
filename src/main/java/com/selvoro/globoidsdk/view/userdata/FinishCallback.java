package com.selvoro.globoidsdk.view.userdata;

/**
 * Ends the data-enhancement flow; the host activity implements it.
 */
public interface FinishCallback {
    void finishWithSuccess();

    void finishWithFailure(Throwable throwable);
}
