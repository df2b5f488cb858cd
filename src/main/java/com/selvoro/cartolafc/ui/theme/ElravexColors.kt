/*
 * Gives Compose screens one read-only name per role, each bound to an entry of the Colors palette,
 * so many names resolve to the same colour; Charcoal alone backs ContentColor, text, title and
 * many more. Nothing is computed here: changing an entry in Colors changes every role bound to it,
 * while repointing one role here changes only that name. The values are read when this object
 * first initializes, which in turn initializes Colors.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.ui.graphics.Color

/**
 * The named colours that Compose screens read, each one of the Colors palette.
 */
object ElravexColors {
    @get:JvmName("getAccentColor")
    val Accent: Color = Colors.Orange
    val AlertText: Color = Colors.Red
    /**
     * Background and background would both compile to getBackground on the JVM, so this getter is
     * renamed and Java calls getBackgroundColor. OnBackground, PrimaryText, SecondaryText, Title
     * and ToolbarBackground are renamed below for the same reason, against their lower-case twins.
     */
    @get:JvmName("getBackgroundColor")
    val Background: Color = Colors.White
    val Blue: Color = Colors.Azure
    val BorderStart: Color = Colors.LightGray
    val ContentColor: Color = Colors.Charcoal
    val DefaultColor: Color = Colors.Charcoal
    val DividerColor: Color = Colors.LightGray
    /**
     * Opaque Black, alpha 0xFF; overlay, scrim and sheetScrim read the same value.
     */
    val GradientOverlayColor: Color = Colors.Black
    val GreenGlobo: Color = Colors.Green
    /**
     * HexagonEnd is DarkOrange and HexagonStart is Orange; gradientStart, gradientEnd and
     * accentEnd pair the same two values.
     */
    val HexagonEnd: Color = Colors.DarkOrange
    val HexagonStart: Color = Colors.Orange
    val InactiveColor: Color = Colors.LightGray
    val LabelText: Color = Colors.Slate
    val Neutral: Color = Colors.Steel
    @get:JvmName("getOnBackgroundColor")
    val OnBackground: Color = Colors.Charcoal
    @get:JvmName("getPrimaryTextColor")
    val PrimaryText: Color = Colors.Charcoal
    @get:JvmName("getSecondaryTextColor")
    val SecondaryText: Color = Colors.Slate
    val Subtitle: Color = Colors.Slate
    val Teal: Color = Colors.Teal
    @get:JvmName("getTitleColor")
    val Title: Color = Colors.Charcoal
    @get:JvmName("getToolbarBackgroundColor")
    val ToolbarBackground: Color = Colors.Orange
    val accent: Color = Colors.Orange
    val accentColor: Color = Colors.Orange
    val accentEnd: Color = Colors.DarkOrange
    val activeColor: Color = Colors.Orange
    val addAvailable: Color = Colors.Green
    val addUnavailable: Color = Colors.Red
    val athleteNameGradient: Color = Colors.Orange
    val background: Color = Colors.White
    val backgroundRectangleBrushColor: Color = Colors.White
    /**
     * Both this end colour and backgroundRectangleBrushColor above are White, so a brush made from
     * the pair yields one flat colour.
     */
    val backgroundRectangleBrushEndColor: Color = Colors.White
    val benchLabel: Color = Colors.Slate
    val bodyText: Color = Colors.Charcoal
    val borderColor: Color = Colors.LightGray
    val buttonBackground: Color = Colors.Orange
    val buttonBorder: Color = Colors.LightGray
    val cardBackground: Color = Colors.White
    val cardBorder: Color = Colors.LightGray
    val contrastContent: Color = Colors.White
    val counterText: Color = Colors.Slate
    val darkGray: Color = Colors.DarkGray
    val detailText: Color = Colors.Slate
    /**
     * disabled, dragHandle, handleColor, sheetHandle, strokeColor, selectedStrokeColor and
     * unselectedDot all read Silver.
     */
    val disabled: Color = Colors.Silver
    val dragHandle: Color = Colors.Silver
    val errorText: Color = Colors.Red
    val fieldLine: Color = Colors.White
    val gradientAccent: Color = Colors.Orange
    val gradientEnd: Color = Colors.DarkOrange
    val gradientStart: Color = Colors.Orange
    val greenButtonContent: Color = Colors.White
    val greenGrass: Color = Colors.DarkGreen
    val handleColor: Color = Colors.Silver
    val hexagonBackground: Color = Colors.Orange
    val hexagonDefault: Color = Colors.Orange
    val highlight: Color = Colors.Orange
    val highlightText: Color = Colors.Orange
    val iconColor: Color = Colors.Slate
    val iconTint: Color = Colors.Slate
    val imageBackground: Color = Colors.LightGray
    /**
     * The inactive pair runs from LightGray at the start to the darker Gray at the end.
     */
    val inactiveEndColor: Color = Colors.Gray
    val inactiveStartColor: Color = Colors.LightGray
    val listDivider: Color = Colors.LightGray
    val mutedColor: Color = Colors.Steel
    val nameText: Color = Colors.Charcoal
    val onBackground: Color = Colors.Charcoal
    val onPrimary: Color = Colors.White
    val onSurface: Color = Colors.Charcoal
    val onSurfaceMuted: Color = Colors.Steel
    val onSurfaceVariant: Color = Colors.Slate
    val orangeButtonBackground: Color = Colors.Orange
    val overlay: Color = Colors.Black
    val preTitle: Color = Colors.Slate
    val primary: Color = Colors.Orange
    val primaryText: Color = Colors.Charcoal
    val proButtonAccent: Color = Colors.White
    /**
     * This is the only role here bound to Purple, so recolouring Purple in Colors affects this
     * name alone among ElravexColors.
     */
    val proHighlight: Color = Colors.Purple
    val scoreText: Color = Colors.Charcoal
    val scrim: Color = Colors.Black
    val secondary: Color = Colors.Charcoal
    val secondaryText: Color = Colors.Slate
    val selected: Color = Colors.Orange
    /**
     * Orange at about 15% alpha (OrangeAlpha15), so the surface beneath shows through;
     * selectedBackgroundColor below holds the same value.
     */
    val selectedBackground: Color = Colors.OrangeAlpha15
    val selectedBackgroundColor: Color = Colors.OrangeAlpha15
    val selectedBorder: Color = Colors.LightGray
    val selectedDot: Color = Colors.Orange
    val selectedHighlight: Color = Colors.Orange
    val selectedStrokeColor: Color = Colors.Silver
    val sheetBackground: Color = Colors.White
    val sheetHandle: Color = Colors.Silver
    val sheetScrim: Color = Colors.Black
    val sheetTopEnd: Color = Colors.OffWhite
    val strokeColor: Color = Colors.Silver
    val surface: Color = Colors.White
    val surfaceEnd: Color = Colors.OffWhite
    val surfaceSelected: Color = Colors.Orange
    val surfaceStart: Color = Colors.White
    val teamPickerItemRow: Color = Colors.White
    val text: Color = Colors.Charcoal
    val text2: Color = Colors.Charcoal
    val textAccent: Color = Colors.Orange
    val textColor: Color = Colors.Charcoal
    val textLight: Color = Colors.Steel
    val textPrimary: Color = Colors.Charcoal
    val textSecondary: Color = Colors.Slate
    val textTertiary: Color = Colors.Steel
    val title: Color = Colors.Charcoal
    val titleText: Color = Colors.Charcoal
    val toolbarBackground: Color = Colors.Orange
    val unselected: Color = Colors.Steel
    /**
     * Snow, the same value that whiteSmoke reads near the end of the object.
     */
    val unselectedBackground: Color = Colors.Snow
    val unselectedDot: Color = Colors.Silver
    val validSubstituteColor: Color = Colors.Green
    val warningText: Color = Colors.Red
    val white: Color = Colors.White
    val whiteSmoke: Color = Colors.Snow
    /**
     * Bound to Gold; Lemon is a separate palette entry.
     */
    val yellow: Color = Colors.Gold
}

// A single colour that screens read by this name.
val highlightColor = Colors.Orange
