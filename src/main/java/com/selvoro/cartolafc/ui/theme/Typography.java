package com.selvoro.cartolafc.ui.theme;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.font.l_2;
import androidx.compose.ui.text.font.o_2;

import org.jetbrains.annotations.NotNull;

/**
 * TextStyles reads these families while initializing its static fields, so removing or renaming
 * one breaks those styles. Each family lists any weight at most once.
 */
public final class Typography {

    @NotNull
    public static final FontFamily HeadingFont = o_2.a(
            l_2.a(2131296294, FontWeight.e, 12),
            l_2.a(2131296295, FontWeight.f, 12),
            l_2.a(2131296296, FontWeight.h, 12),
            l_2.a(2131296291, FontWeight.i, 12),
            l_2.a(2131296290, FontWeight.k, 12),
            l_2.a(2131296293, FontWeight.j, 12)
    );

    @NotNull
    public static final FontFamily BodyFont = o_2.a(
            l_2.a(2131296292, FontWeight.i, 12)
    );

    @NotNull
    public static final FontFamily TitleFont = o_2.a(
            l_2.a(2131296299, FontWeight.e, 12),
            l_2.a(2131296300, FontWeight.f, 12),
            l_2.a(2131296298, FontWeight.i, 12)
    );

    @NotNull
    public static final FontFamily CaptionFont = o_2.a(
            l_2.a(2131296257, FontWeight.g, 12),
            l_2.a(2131296256, FontWeight.i, 12)
    );
}
