/*
 * Callback receiving three strings together in a single call.
 */
package com.selvoro.cartolafc.dashboard.controller;

public interface StringTripleListener {
    void onStrings(String first, String second, String third);
}
