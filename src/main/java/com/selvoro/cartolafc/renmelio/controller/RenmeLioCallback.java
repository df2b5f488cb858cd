package com.selvoro.cartolafc.renmelio.controller;

import prostatus.ProStatus;

/**
 * Single-method callback that is handed a ProStatus.
 */
public interface RenmeLioCallback {
    void onResult(ProStatus proStatus);
}
