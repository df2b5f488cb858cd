/*
 * Draws compact stat cards in Compose, each showing a value above a small label. TextStats,
 * NextMatchStats and PriceStats each build their value composable and pass it as valueContent to
 * StatsContainer. StatsContainer draws the shared 60dp tinted, rounded card, places the value
 * above the name, sets the accessibility description and can overlay an action icon in the
 * bottom-end corner. The private previews at the end render each card with sample data.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.highlightColor
import com.selvoro.cartolafc.ui.theme.positiveColor
import com.selvoro.cartolafc.ui.theme.primaryColor

/**
 * Shows a single bold value in primaryColor. The optional iconActionGM drawable is passed through
 * unchanged to StatsContainer's corner overlay.
 */
@Composable
fun TextStats(
    name: String,
    value: String,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    @DrawableRes iconActionGM: Int? = null,
) {
    // Only null triggers the generated text, so an empty string passed by the caller is kept as
    // is. For example, name "ÚLTIMA PONTUAÇÃO" and value "3.00" give "Estatística: ÚLTIMA
    // PONTUAÇÃO, valor: 3.00".
    val description = contentDescription ?: "Estatística: $name, valor: $value"
    StatsContainer(
        modifier = modifier,
        name = name,
        contentDescription = description,
        iconActionGM = iconActionGM,
        valueContent = {
            Text(
                text = value,
                color = primaryColor,
                style = ElravexTypography.valueStyle.copy(fontWeight = FontWeight.Bold),
            )
        }
    )
}

/**
 * The label is fixed, and the accessibility text is taken directly from the info object's
 * description field rather than built from the opponent and location strings.
 */
@Composable
fun NextMatchStats(
    nextMatchViewModel: BottomSheetOpponentInfo,
    modifier: Modifier = Modifier,
) {
    StatsContainer(
        modifier = modifier,
        name = "PRÓXIMO JOGO",
        contentDescription = nextMatchViewModel.description,
        valueContent = {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(2.dp)
            ) {
                Text(
                    text = nextMatchViewModel.opponent,
                    style = ElravexTypography.mainStyle.copy(color = primaryColor)
                )
                // The slash between opponent and location is decorative, so it has no content
                // description; it is 8dp and tinted primaryColor at 68% alpha.
                Icon(
                    modifier = Modifier.size(8.dp),
                    painter = painterResource(R.drawable.ico_slash),
                    contentDescription = null,
                    tint = primaryColor.copy(alpha = 0.68f)
                )
                Text(
                    text = nextMatchViewModel.location,
                    style = ElravexTypography.mainStyle.copy(color = primaryColor)
                )
            }
        }
    )
}


/**
 * The variation text and its color come from the caller; when variationIcon is null only the text
 * is shown.
 */
@Composable
fun PriceStats(
    price: String,
    variation: String,
    variationColor: Color,
    variationIcon: Painter?,
    modifier: Modifier = Modifier,
) {
    // The spoken description replaces every '.' in variation with ',', so "+00.00" is read as
    // "+00,00", while price is inserted unchanged, so "12.00" stays "12.00".
    StatsContainer(
        modifier = modifier,
        name = "PREÇO DO ATLETA",
        contentDescription = "Preço do atleta: $price cartoletas, variação: ${variation.replace('.',',')}",
        valueContent = {
            Row(
                verticalAlignment = Alignment.Bottom,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                // The bold highlightColor and mainStyle set on the Text apply to the whole string;
                // the span below overrides color and size for the prefix only.
                Text(
                    color = highlightColor,
                    fontWeight = FontWeight.Bold,
                    style = ElravexTypography.mainStyle,
                    text = buildAnnotatedString {
                        withStyle(
                            SpanStyle(
                                color = primaryColor.copy(alpha = 0.6f),
                                fontSize = ElravexTypography.labelStyle.fontSize
                            )
                        ) {
                            // The "C$ " prefix is drawn at label size in primaryColor at 60%
                            // alpha, so only the price itself keeps the bold highlight look.
                            append("C$ ")
                        }
                        append(price)
                    }
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(2.dp)
                ) {
                    Text(
                        color = variationColor,
                        style = ElravexTypography.labelStyle,
                        text = variation
                    )
                    // tint = Color.Unspecified keeps the painter's own colors, so an up or down
                    // arrow drawable keeps its artwork at 5dp.
                    variationIcon?.let {
                        Icon(
                            modifier = Modifier.size(5.dp),
                            painter = it,
                            contentDescription = null,
                            tint = Color.Unspecified
                        )
                    }
                }
            }
        }
    )
}

/**
 * The modifier is used twice: it is chained onto the outer Box and appended again to the inner
 * Column through then(modifier), so anything it sets, such as padding or size, affects both
 * layers. By default it is clipToBounds.
 */
@Composable
fun StatsContainer(
    contentDescription: String?,
    name: String,
    valueContent: @Composable () -> Unit,
    modifier: Modifier = Modifier.clipToBounds(),
    @DrawableRes iconActionGM: Int? = null,
) {
    // The outer Box fixes the card at full width and 60dp tall; the column fills it from the top
    // start, while the icon overlay aligns itself to the bottom end.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .height(60.dp),
        contentAlignment = Alignment.TopStart
    ) {
        // The background comes before padding in the chain, so the 4% tint and rounded corners
        // cover the padded area as well as the content.
        Column(
            modifier = Modifier
                .background(color = primaryColor.copy(alpha = 0.04f), shape = RoundedCornerShape(4.dp))
                .padding(10.dp)
                .fillMaxWidth()
                .height(60.dp)
                .semantics {
                    // A null description leaves the semantics block empty instead of setting blank
                    // text.
                    contentDescription?.let {
                        this.contentDescription = contentDescription
                    }
                }
                .then(modifier),
            verticalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.Start
        ) {
            // The value comes first and the name label second, with 4dp between them, and the pair
            // is centered vertically within the column.
            valueContent()
            Text(
                color = primaryColor.copy(alpha = 0.84f),
                style = ElravexTypography.labelStyle,
                text = name
            )
        }
        // Action icon drawn over a tinted background shape in the bottom end corner
        iconActionGM?.let {
            // The SrcIn tint keeps only the drawable's alpha shape and paints it in primaryColor
            // at 40%, forming the backdrop behind the action icon.
            ElravexImage(
                modifier = Modifier.align(Alignment.BottomEnd),
                resourceId = R.drawable.ic_trapezio,
                contentDescription = null,
                colorFilter = ColorFilter.tint(
                    color = primaryColor.copy(alpha = 0.4f),
                    blendMode = BlendMode.SrcIn
                )
            )
            // This box wraps the 64dp icon, and the offset moves the drawing 14dp right without
            // changing the layout size, so clipToBounds cuts off the icon's rightmost 14dp at the
            // card edge.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .clipToBounds(),
                contentAlignment = Alignment.TopStart
            ) {
                ElravexImage(
                    modifier = Modifier
                        .size(64.dp)
                        .offset(x = 14.dp),
                    resourceId = iconActionGM,
                    contentDescription = null
                )
            }
        }
    }
}

/**
 * Renders the bare container with a placeholder value and a description, and with no action icon.
 */
@Preview
@Composable
private fun StatsContainerPreview() {
    StatsContainer(
        contentDescription = "Descrição do conteúdo",
        name = "Name",
        valueContent = {
            Text(
                text = "Placeholder",
                color = primaryColor.copy(alpha = 0.9f),
                style = ElravexTypography.valueStyle
            )
        }
    )
}

@Composable
@Preview
private fun TextStatsPreview() {
    TextStats(
        name = "ÚLTIMA PONTUAÇÃO",
        value = "3.00",
    )
}

@Composable
@Preview
private fun PriceStatsPreview() {
    // The sample variation "+00.00" contains a dot, so this preview's description shows the
    // dot-to-comma replacement.
    PriceStats(
        price = "12.00",
        variation = "+00.00",
        variationColor = positiveColor,
        variationIcon = painterResource(id = R.drawable.ico_var_score_up),
    )
}

@Composable
@Preview
private fun NextMatchStatsPreview() {
    NextMatchStats(nextMatchViewModel = BottomSheetOpponentInfo("Visitante", "Descrição de conteúdo", "Local"))
}
