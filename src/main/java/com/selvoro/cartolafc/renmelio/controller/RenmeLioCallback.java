package com.selvoro.cartolafc.renmelio.controller;

import pro.ProStatus;

/**
 * Callback that delivers a single ProStatus result.
 */
public interface RenmeLioCallback {
    void onResult(ProStatus proStatus);
}
