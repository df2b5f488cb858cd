/*
 * Callback that receives a primitive loading flag, so the flag is never null.
 */
package com.selvoro.cartolafc.home.controller;

public interface HomeLoadingCallback {
    void onLoadingChanged(boolean isLoading);
}
