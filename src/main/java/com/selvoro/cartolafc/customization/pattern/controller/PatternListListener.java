/*
 * Callback that receives the pattern list plus an isLoading flag.
 */
package com.selvoro.cartolafc.customization.pattern.controller;

import pattern.CustomPattern;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface PatternListListener {
    
    void onPatternsChanged(@NotNull List<CustomPattern> patterns, boolean isLoading);
}
