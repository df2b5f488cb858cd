package com.selvoro.cartolafc.ui.theme;

import androidx.compose.material.Shapes;

import org.jetbrains.annotations.NotNull;

import shape.CornerShapes;

public final class ThemeShapes {

    /**
     * Arguments fill the Material small, medium and large slots, in that order.
     */
    @NotNull
    public static final Shapes shapes = new Shapes(
            CornerShapes.rounded(2),
            CornerShapes.rounded(4),
            CornerShapes.rounded(6)
    );
}
