/*
 * Maps the many style names that Compose screens use onto the few TextStyle values in TextStyles,
 * so most entries are aliases; TitleStyle alone backs club, itemTitle, teamName, title and over a
 * dozen more. Nothing is derived or changed here: editing a TextStyles entry reaches every alias
 * of it, while repointing one name here affects only that name. Two top-level values after the
 * object give the title and large body styles to callers that read them unqualified.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

/**
 * The named text styles that Compose screens read, each one of TextStyles.
 */
object ElravexTypography {
    @JvmField
    val Body: TextStyle = TextStyles.BodyMedium
    @JvmField
    val CaptionStyle: TextStyle = TextStyles.CaptionSmall
    /**
     * H6Extended has no lower-case twin, so it keeps its ordinary getter, getH6Extended; it is the
     * same style as h6.
     */
    val H6Extended: TextStyle = TextStyles.HeadlineMedium
    @JvmField
    val LabelStyle: TextStyle = TextStyles.LabelStyle
    val badgeLabel: TextStyle = TextStyles.LabelSmall
    val bannerText: TextStyle = TextStyles.HeadlineMedium
    val body: TextStyle = TextStyles.BodyMedium
    val body1: TextStyle = TextStyles.BodyMedium
    val bodyAuxiliary: TextStyle = TextStyles.CaptionSmall
    /**
     * bodyBold, bold, emphasis and pBold all read PrimaryStyle, not a bold variant of a body
     * style.
     */
    val bodyBold: TextStyle = TextStyles.PrimaryStyle
    val bodyStyle: TextStyle = TextStyles.BodyMedium
    val bodyTextStyle: TextStyle = TextStyles.BodyMedium
    val bold: TextStyle = TextStyles.PrimaryStyle
    val button: TextStyle = TextStyles.ButtonLabel
    val buttonLabel: TextStyle = TextStyles.ButtonLabel
    val buttonText: TextStyle = TextStyles.ButtonLabel
    val buttonTextStyle: TextStyle = TextStyles.ButtonLabel
    val caption: TextStyle = TextStyles.CaptionSmall
    val captionStyle: TextStyle = TextStyles.CaptionSmall
    val chipText: TextStyle = TextStyles.LabelSmall
    val club: TextStyle = TextStyles.TitleStyle
    val clubName: TextStyle = TextStyles.TitleStyle
    val countdownTextStyle: TextStyle = TextStyles.ScoreStyle
    /**
     * description and descriptionStyle are the only names in the object that take BodyLarge; body,
     * body1 and the other body names take BodyMedium.
     */
    val description: TextStyle = TextStyles.BodyLarge
    val descriptionStyle: TextStyle = TextStyles.BodyLarge
    val display: TextStyle = TextStyles.HeadlineLarge
    val displayTextStyle: TextStyle = TextStyles.HeadlineLarge
    val emphasis: TextStyle = TextStyles.PrimaryStyle
    val h1: TextStyle = TextStyles.HeadlineLarge
    val h6: TextStyle = TextStyles.HeadlineMedium
    val header: TextStyle = TextStyles.HeadlineMedium
    val header2: TextStyle = TextStyles.HeadlineMedium
    val header3: TextStyle = TextStyles.HeadlineMedium
    val headerStyle: TextStyle = TextStyles.HeadlineMedium
    val headerTextStyle: TextStyle = TextStyles.HeadlineMedium
    val headerTitle: TextStyle = TextStyles.HeadlineMedium
    val headline: TextStyle = TextStyles.HeadlineMedium
    val headlineStyle: TextStyle = TextStyles.HeadlineMedium
    /**
     * The ScoreSmall group (indicatorNumber, trashHand, value, valueStyle, valueText,
     * valueTextStyle, vsTag) is separate from ScoreStyle, which only countdownTextStyle and score
     * read.
     */
    val indicatorNumber: TextStyle = TextStyles.ScoreSmall
    val itemSubtitle: TextStyle = TextStyles.SubtitleStyle
    val itemTitle: TextStyle = TextStyles.TitleStyle
    val label: TextStyle = TextStyles.LabelStyle
    val labelStyle: TextStyle = TextStyles.LabelStyle
    val labelText: TextStyle = TextStyles.LabelStyle
    val labelTextStyle: TextStyle = TextStyles.LabelStyle
    val largeHeadline: TextStyle = TextStyles.HeadlineLarge
    val largeTitleStyle: TextStyle = TextStyles.HeadlineLarge
    val mainStyle: TextStyle = TextStyles.TitleStyle
    val managerNameStyle: TextStyle = TextStyles.TitleStyle
    val marketButtonText: TextStyle = TextStyles.ButtonLabel
    val nameStyle: TextStyle = TextStyles.TitleStyle
    val navLabel: TextStyle = TextStyles.LabelSmall
    val note: TextStyle = TextStyles.CaptionSmall
    val overline: TextStyle = TextStyles.LabelSmall
    val pBold: TextStyle = TextStyles.PrimaryStyle
    val playerName: TextStyle = TextStyles.TitleStyle
    val position: TextStyle = TextStyles.LabelSmall
    val positionLabel: TextStyle = TextStyles.LabelSmall
    val preTitle: TextStyle = TextStyles.SubtitleStyle
    val regular: TextStyle = TextStyles.BodyMedium
    val roleStyle: TextStyle = TextStyles.LabelSmall
    val score: TextStyle = TextStyles.ScoreStyle
    val seasonTitleStyle: TextStyle = TextStyles.TitleStyle
    val sheetTitle: TextStyle = TextStyles.TitleStyle
    val smallHeadline: TextStyle = TextStyles.HeadlineMedium
    val smallRegular: TextStyle = TextStyles.CaptionSmall
    val subtitle: TextStyle = TextStyles.SubtitleStyle
    val subtitles: TextStyle = TextStyles.SubtitleStyle
    val t2: TextStyle = TextStyles.BodyMedium
    val tabLabel: TextStyle = TextStyles.LabelSmall
    val tacticName: TextStyle = TextStyles.TitleStyle
    val teamName: TextStyle = TextStyles.TitleStyle
    val teamNameStyle: TextStyle = TextStyles.TitleStyle
    val teamStyle: TextStyle = TextStyles.TitleStyle
    val textStyle: TextStyle = TextStyles.BodyMedium
    val title: TextStyle = TextStyles.TitleStyle
    val titleStyle: TextStyle = TextStyles.TitleStyle
    val titleTextStyle: TextStyle = TextStyles.TitleStyle
    val toolbarTitleStyle: TextStyle = TextStyles.TitleStyle
    val trashHand: TextStyle = TextStyles.ScoreSmall
    val value: TextStyle = TextStyles.ScoreSmall
    val valueStyle: TextStyle = TextStyles.ScoreSmall
    val valueText: TextStyle = TextStyles.ScoreSmall
    val valueTextStyle: TextStyle = TextStyles.ScoreSmall
    val vertical: TextStyle = TextStyles.LabelSmall
    val vsTag: TextStyle = TextStyles.ScoreSmall
    /**
     * warningLabel reads LabelStyle, the same as label, while badgeLabel, chipText, navLabel and
     * tabLabel read LabelSmall.
     */
    val warningLabel: TextStyle = TextStyles.LabelStyle

    // The single fonts that spans take their weight from.
    object fonts {
        /**
         * Pairs the heading_bold font resource with FontWeight.Bold. The weight is metadata used
         * to pick this font, not a change applied to it.
         */
        val highlight = Font(R.font.heading_bold, FontWeight.Bold)
    }
}

// Single styles that screens read by these names.
val TitleTextStyle = TextStyles.TitleStyle
/**
 * Reads BodyLarge, while ElravexTypography.body and bodyStyle read BodyMedium.
 */
val BodyTextStyle = TextStyles.BodyLarge
