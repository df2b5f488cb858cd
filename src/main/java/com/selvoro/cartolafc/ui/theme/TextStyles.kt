/*
 * Defines the app's Compose text styles once, in TextStyles, each as a weight, an optional italic
 * or underline, and one of the four Typography families. Every further name returns one of those
 * fields, whether it is a getter inside the object or a top-level val after it, so no alias builds
 * a style of its own. Changing a field therefore changes every name that points at it. Reading any
 * top-level alias initializes TextStyles, and TextStyles in turn initializes Typography.
 * ThemeFontFamily exposes a bare family for callers that set a font family rather than a whole
 * style.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration

/**
 * Every style reads a Typography family, so Typography initializes first. The first access to any
 * style builds all of them in textual order.
 */
object TextStyles {

    /**
     * The only style built on BodyFont, which lists just the Bold weight, the same weight this
     * style asks for.
     */
    @JvmField
    val HeadlineLarge = TextStyle(fontWeight = FontWeight.Bold, fontFamily = Typography.BodyFont)

    /**
     * DisplayMedium, headline6 and sectionHeader all return this same instance.
     */
    @JvmField
    val HeadlineMedium = TextStyle(fontWeight = FontWeight.Light, fontFamily = Typography.HeadingFont)

    /**
     * The Normal HeadingFont style is what titleStyle, regular and title return, and what the
     * top-level TitleStyle, titleTextStyle, ubuntuRegular, itemTitle and DropDownTextStyle hold.
     */
    @JvmField
    val TitleStyle = TextStyle(fontWeight = FontWeight.Normal, fontFamily = Typography.HeadingFont)

    @JvmField
    val SubtitleStyle = TextStyle(fontWeight = FontWeight.SemiBold, fontFamily = Typography.HeadingFont)

    /**
     * The most aliased style: headlineStyle, TitleBold, bold, primaryStyle and sectionTitle return
     * it, and five top-level vals hold it, so a change here reaches headings across many screens.
     */
    @JvmField
    val PrimaryStyle = TextStyle(fontWeight = FontWeight.Bold, fontFamily = Typography.HeadingFont)

    /**
     * The only style that passes a decoration.
     */
    @JvmField
    val HighlightStyle = TextStyle(fontWeight = FontWeight.Bold, textDecoration = TextDecoration.Underline, fontFamily = Typography.HeadingFont)

    /**
     * Black is the heaviest weight used here; the top-level ScoreStyle holds this instance.
     */
    @JvmField
    val ScoreStyle = TextStyle(fontWeight = FontWeight.Black, fontFamily = Typography.HeadingFont)

    @JvmField
    val ScoreSmall = TextStyle(fontWeight = FontWeight.ExtraBold, fontFamily = Typography.HeadingFont)

    @JvmField
    val CaptionSmall = TextStyle(fontWeight = FontWeight.Medium, fontFamily = Typography.HeadingFont)

    /**
     * actionStyle returns this Light TitleFont style.
     */
    @JvmField
    val ButtonLabel = TextStyle(fontWeight = FontWeight.Light, fontFamily = Typography.TitleFont)

    @JvmField
    val LabelStyle = TextStyle(fontWeight = FontWeight.Normal, fontFamily = Typography.TitleFont)

    @JvmField
    val LabelSmall = TextStyle(fontWeight = FontWeight.Bold, fontFamily = Typography.TitleFont)

    @JvmField
    val BodyLarge = TextStyle(fontWeight = FontWeight.Medium, fontFamily = Typography.CaptionFont)

    /**
     * Differs from BodyLarge only in the font style; the weight is Medium in
     * both.
     */
    @JvmField
    val BodyBold = TextStyle(fontWeight = FontWeight.Medium, fontStyle = FontStyle.Italic, fontFamily = Typography.CaptionFont)

    /**
     * BodyMedium is Bold while BodyBold is Medium. paragraphBold and the top-level body return
     * this one, but TextStyles.body returns BodyLarge.
     */
    @JvmField
    val BodyMedium = TextStyle(fontWeight = FontWeight.Bold, fontFamily = Typography.CaptionFont)

    @JvmField
    val BodySmall = TextStyle(fontWeight = FontWeight.Black, fontFamily = Typography.CaptionFont)

    @JvmField
    val Emphasis = TextStyle(fontWeight = FontWeight.Black, fontStyle = FontStyle.Italic, fontFamily = Typography.CaptionFont)

    /**
     * Returns PrimaryStyle (HeadingFont, Bold), not HeadlineLarge or HeadlineMedium.
     */
    val headlineStyle: TextStyle get() = PrimaryStyle

    val titleStyle: TextStyle get() = TitleStyle

    /**
     * Returns LabelSmall (TitleFont, Bold), not LabelStyle.
     */
    val labelStyle: TextStyle get() = LabelSmall

    /**
     * Returns LabelStyle, not CaptionSmall, so this getter and labelStyle give different
     * TitleFont weights.
     */
    val captionStyle: TextStyle get() = LabelStyle

    // Names that callers read for the same styles.
    val DisplayLarge: TextStyle get() = HeadlineLarge
    /**
     * Each getter returns the stored instance, so reading an alias never allocates a new
     * TextStyle.
     */
    val DisplayMedium: TextStyle get() = HeadlineMedium
    val ParagraphNormal: TextStyle get() = BodyLarge
    val SecondaryStyle: TextStyle get() = SubtitleStyle
    val TitleBold: TextStyle get() = PrimaryStyle
    val TitleSemiBold: TextStyle get() = SubtitleStyle
    val ValuationLabel: TextStyle get() = LabelSmall
    val actionStyle: TextStyle get() = ButtonLabel
    val body: TextStyle get() = BodyLarge
    val bodyMedium: TextStyle get() = BodyMedium
    val bodySmall: TextStyle get() = BodySmall
    val bold: TextStyle get() = PrimaryStyle
    val caption: TextStyle get() = CaptionSmall
    val chatListChatText: TextStyle get() = BodyLarge
    val descriptionStyle: TextStyle get() = BodyLarge
    val headline6: TextStyle get() = HeadlineMedium
    val headlineLarge: TextStyle get() = HeadlineLarge
    val highlight: TextStyle get() = HighlightStyle
    val labelSmall: TextStyle get() = LabelSmall
    val paragraph: TextStyle get() = BodyLarge
    val paragraphBold: TextStyle get() = BodyMedium
    val phaseNumber: TextStyle get() = ScoreSmall
    val primaryStyle: TextStyle get() = PrimaryStyle
    val regular: TextStyle get() = TitleStyle
    val sectionHeader: TextStyle get() = HeadlineMedium
    val sectionTitle: TextStyle get() = PrimaryStyle
    val subText: TextStyle get() = CaptionSmall
    val title: TextStyle get() = TitleStyle
}

// Single styles that screens read by these names.
val PrimaryStyle = TextStyles.PrimaryStyle
val TitleStyle = TextStyles.TitleStyle
val SubtitleStyle = TextStyles.SubtitleStyle
/**
 * Normal TitleFont, the same instance as the captionStyle getter, not the labelStyle getter.
 */
val LabelStyle = TextStyles.LabelStyle
val BodyStyle = TextStyles.BodyLarge
val bodyTextStyle = TextStyles.BodyLarge
val titleTextStyle = TextStyles.TitleStyle
val headlineTextStyle = TextStyles.PrimaryStyle
val labelTextStyle = TextStyles.LabelStyle
val ubuntuRegular = TextStyles.TitleStyle
val ubuntuMedium = TextStyles.SubtitleStyle
val subtitle = TextStyles.SubtitleStyle
/**
 * The top-level body is BodyMedium (Bold), while TextStyles.body is BodyLarge (Medium), so the two
 * names reading "body" give different weights.
 */
val body = TextStyles.BodyMedium
val sectionTitle = TextStyles.PrimaryStyle
val itemTitle = TextStyles.TitleStyle

/**
 * Holds a FontFamily rather than a TextStyle: the TitleFont family itself, for callers that pass
 * fontFamily directly.
 */
object ThemeFontFamily {
    val regular = Typography.TitleFont
}

// More single styles that screens read by these names.
val HeadlineStyle = TextStyles.PrimaryStyle
val ScoreStyle = TextStyles.ScoreStyle
/**
 * The same instance as TextStyles.LabelSmall and the labelStyle getter.
 */
val LabelSmall = TextStyles.LabelSmall
val BodyLarge = TextStyles.BodyLarge
val CaptionStyle = TextStyles.CaptionSmall
val captionTextStyle = TextStyles.CaptionSmall
val boldTextStyle = TextStyles.PrimaryStyle
val DropDownTextStyle = TextStyles.TitleStyle
