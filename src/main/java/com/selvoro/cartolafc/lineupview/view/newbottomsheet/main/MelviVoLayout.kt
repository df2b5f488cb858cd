/*
 * Lays out an athlete summary in a centered column: one row holds the gradient name and status
 * icon, and a second row holds role and team. The four smaller composables each draw one piece and
 * take a caller modifier. TextPreview serves only previews and shows one text composable in three
 * casings.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toLowerCase
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.extensions.firstCharUppercase
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTypography

/**
 * Calls content three times in a top-aligned, centered column, so one preview shows how a text
 * composable copes with different casings.
 */
@Composable
internal fun TextPreview(text: String, content: @Composable (String) -> Unit) {
    // Case mapping follows the current locale, so results can differ with the device language.
    val locale = Locale.current
    val textLowercase = text.toLowerCase(locale)
    val textFirstCapitalized = textLowercase.firstCharUppercase()
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        content(textFirstCapitalized)
        content(textLowercase)
        // Uppercases the original text rather than the lowercase copy; input that is already
        // uppercase, like "MATHEUS FERNANDES", comes out unchanged.
        content(text.toUpperCase(locale))
    }
}

/**
 * statusIcon is a drawable id resolved with painterResource inside this function; textColorList
 * goes straight to AthleteName's gradient.
 */
@Composable
internal fun AthleteDescription(
    contentDescription: String?,
    name: String,
    role: String,
    @DrawableRes statusIcon: Int,
    team: String,
    textColorList: List<Color>,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = Modifier.semantics {
            contentDescription?.let {
                this.contentDescription = it
            }
        }.then(modifier),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AthleteName(
                text = name,
                textColorList = textColorList,
            )
            // A null description here adds none for the icon, so the status can be described only
            // through the column's description.
            DalsaRioIcon(
                contentDescription = null,
                icon = painterResource(id = statusIcon),
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            AthleteRole(
                text = role
            )
            AthleteTeam(
                text = team,
            )
        }
    }
}

/**
 * Draws a painter at a fixed 20 by 23.33 dp; the fixed size comes before the caller's modifier, so
 * a size given there cannot change these bounds.
 */
@Composable
internal fun DalsaRioIcon(
    contentDescription: String?,
    icon: Painter,
    modifier: Modifier = Modifier,
) {
    Icon(
        painter = icon,
        contentDescription = contentDescription,
        modifier = Modifier
            .size(
                width = 20.dp,
                height = 23.33.dp,
            )
            .then(modifier),
        tint = Color.Unspecified,
    )
}

/**
 * Uses the same 68 percent alpha detail color as AthleteRole and differs only in its normal weight
 * and team style; the explicit fontWeight takes precedence over the style's weight.
 */
@Composable
internal fun AthleteTeam(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = text,
        color = ElravexColors.detailText.copy(alpha = 0.68f),
        fontWeight = FontWeight.Normal,
        style = ElravexTypography.teamStyle,
    )
}

@Composable
internal fun AthleteRole(
    text: String,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = text,
        color = ElravexColors.detailText.copy(alpha = 0.68f),
        fontWeight = FontWeight.Bold,
        style = ElravexTypography.roleStyle,
    )
}

/**
 * The color list becomes a horizontal gradient across the text; two equal colors, as the previews
 * pass, give a flat fill.
 */
@Composable
internal fun AthleteName(
    text: String,
    textColorList: List<Color>,
    modifier: Modifier = Modifier,
) {
    Text(
        modifier = modifier,
        text = text,
        color = ElravexColors.nameText,
        // Gradient text that takes only the font metrics of the name style
        style = TextStyle(
            brush = Brush.horizontalGradient(textColorList),
            fontFamily = ElravexTypography.nameStyle.fontFamily,
            fontSize = ElravexTypography.nameStyle.fontSize,
            fontWeight = ElravexTypography.nameStyle.fontWeight,
            lineHeight = ElravexTypography.nameStyle.lineHeight,
        )
    )
}
