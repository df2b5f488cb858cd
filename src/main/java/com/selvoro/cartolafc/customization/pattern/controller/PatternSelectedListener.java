/*
 * Single callback telling the implementer to hide its loading indicator.
 */
package com.selvoro.cartolafc.customization.pattern.controller;

public interface PatternSelectedListener {
    
    void hideLoading();
}
