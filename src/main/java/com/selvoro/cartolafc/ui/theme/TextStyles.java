package com.selvoro.cartolafc.ui.theme;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextDecoration;

import org.jetbrains.annotations.NotNull;

/**
 * Every style reads a Typography family, so Typography initializes first. The first access to any
 * style builds all of them in textual order.
 */
public final class TextStyles {

    @NotNull
    public static final TextStyle HeadlineLarge = new TextStyle(
            (long) 0, (long) 0, FontWeight.i,
            null, Typography.BodyFont, null, (int) 16777179);

    @NotNull
    public static final TextStyle HeadlineMedium = new TextStyle(
            (long) 0, (long) 0, FontWeight.e,
            null, Typography.HeadingFont, null, (int) 16777179);

    @NotNull
    public static final TextStyle TitleStyle = new TextStyle(
            (long) 0, (long) 0, FontWeight.f,
            null, Typography.HeadingFont, null, (int) 16777179);

    @NotNull
    public static final TextStyle SubtitleStyle = new TextStyle(
            (long) 0, (long) 0, FontWeight.h,
            null, Typography.HeadingFont, null, (int) 16777179);

    @NotNull
    public static final TextStyle PrimaryStyle = new TextStyle(
            (long) 0, (long) 0, FontWeight.i,
            null, Typography.HeadingFont, null, (int) 16777179);

    /**
     * The only style that passes a decoration, and the only one whose last argument is 16773083.
     */
    @NotNull
    public static final TextStyle HighlightStyle = new TextStyle(
            (long) 0, (long) 0, FontWeight.i,
            null, Typography.HeadingFont, TextDecoration.c, (int) 16773083);

    @NotNull
    public static final TextStyle ScoreStyle = new TextStyle(
            (long) 0, (long) 0, FontWeight.k,
            null, Typography.HeadingFont, null, (int) 16777179);

    @NotNull
    public static final TextStyle ScoreSmall = new TextStyle(
            (long) 0, (long) 0, FontWeight.j,
            null, Typography.HeadingFont, null, (int) 16777179);

    @NotNull
    public static final TextStyle CaptionSmall = new TextStyle(
            (long) 0, (long) 0, FontWeight.g,
            null, Typography.HeadingFont, null, (int) 16777179);

    @NotNull
    public static final TextStyle ButtonLabel = new TextStyle(
            (long) 0, (long) 0, FontWeight.e,
            null, Typography.TitleFont, null, (int) 16777179);

    @NotNull
    public static final TextStyle LabelStyle = new TextStyle(
            (long) 0, (long) 0, FontWeight.f,
            null, Typography.TitleFont, null, (int) 16777179);

    @NotNull
    public static final TextStyle LabelSmall = new TextStyle(
            (long) 0, (long) 0, FontWeight.i,
            null, Typography.TitleFont, null, (int) 16777179);

    @NotNull
    public static final TextStyle BodyLarge = new TextStyle(
            (long) 0, (long) 0, FontWeight.g,
            null, Typography.CaptionFont, null, (int) 16777179);

    /**
     * Differs from BodyLarge only in the font style and the last argument; the weight is g in
     * both.
     */
    @NotNull
    public static final TextStyle BodyBold = new TextStyle(
            (long) 0, (long) 0, FontWeight.g,
            new FontStyle(0x00000001), Typography.CaptionFont, null, (int) 16777171);

    @NotNull
    public static final TextStyle BodyMedium = new TextStyle(
            (long) 0, (long) 0, FontWeight.i,
            null, Typography.CaptionFont, null, (int) 16777179);

    @NotNull
    public static final TextStyle BodySmall = new TextStyle(
            (long) 0, (long) 0, FontWeight.k,
            null, Typography.CaptionFont, null, (int) 16777179);

    static {
        new TextStyle(
                (long) 0, (long) 0, FontWeight.k,
                new FontStyle(0x00000001), Typography.CaptionFont, null, (int) 16777171);
    }

    /**
     * Returns PrimaryStyle (HeadingFont, weight i), not HeadlineLarge or HeadlineMedium.
     */
    @NotNull
    public static final TextStyle getHeadlineStyle() {
        return PrimaryStyle;
    }

    @NotNull
    public static final TextStyle getTitleStyle() {
        return TitleStyle;
    }

    /**
     * Returns LabelSmall (TitleFont, weight i), not LabelStyle.
     */
    @NotNull
    public static final TextStyle getLabelStyle() {
        return LabelSmall;
    }

    /**
     * Returns LabelStyle, not CaptionSmall, so this getter and getLabelStyle give different
     * TitleFont weights.
     */
    @NotNull
    public static final TextStyle getCaptionStyle() {
        return LabelStyle;
    }
}
