/*
 * Callback that receives a slug together with a new boolean value for it.
 */
package com.selvoro.cartolafc.lineupview.controller;

public interface FlagCallback {
    void onFlagChanged(String slug, boolean newValue);
}
