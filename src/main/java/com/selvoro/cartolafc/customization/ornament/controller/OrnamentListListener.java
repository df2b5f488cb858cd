/*
 * Callback that receives the current ornament list together with the isPro flag.
 */
package com.selvoro.cartolafc.customization.ornament.controller;

import app.ornament.CustomOrnament;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface OrnamentListListener {
    
    void onOrnamentsChanged(@NotNull List<CustomOrnament> ornaments, boolean isPro);
}
