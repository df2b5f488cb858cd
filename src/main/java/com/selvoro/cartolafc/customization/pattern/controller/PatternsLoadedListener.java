/*
 * Callback to hide a loading indicator, the same shape as PatternSelectedListener.
 */
package com.selvoro.cartolafc.customization.pattern.controller;

public interface PatternsLoadedListener {
    
    void hideLoading();
}
