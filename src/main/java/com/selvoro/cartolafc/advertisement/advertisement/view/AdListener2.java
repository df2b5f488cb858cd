package com.selvoro.cartolafc.advertisement.advertisement.view;

/**
 * {@link AdListener2} allows clients to be notified of ad events.
 */
public interface AdListener2 {
    /**
     * Both callbacks take no arguments, so no failure detail is passed.
     */
    void onSuccess();

    void onFailure();
}
