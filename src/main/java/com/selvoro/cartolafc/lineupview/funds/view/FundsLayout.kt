/*
 * Draws the lineup funds card as a rounded 44dp row and picks one of two layouts from the
 * FundsItem subtype. For an Open item, the row shows the current value over the total. In donation
 * mode that whole row becomes clickable and calls onClickReset. For a GameOver item, the row shows
 * the value and, if present, a valuation amount whose color and arrow come from
 * ValuationTypeViewModel. Both rows share the same clip, background, height and padding, so
 * switching state does not change the card's size.
 */
package com.selvoro.cartolafc.lineupview.funds.view

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

@Composable
fun FundsLayout(
    item: FundsItem = FundsItem.Open(value = "999.99", total = "999.99", isDonation = false),
    modifier: Modifier = Modifier,
    onClickReset: () -> Unit = { },
) {
    // The caller's modifier is passed through unchanged, so outer sizing or placement applies to
    // whichever row is chosen.
    return when (item) {
        is FundsItem.Open -> FundsOpen(modifier, item, onClickReset)
        is FundsItem.GameOver -> LineUpPriceAndValuationGameOver(modifier, item)
    }
}

@Composable
fun FundsOpen(modifier: Modifier = Modifier, item: FundsItem.Open, onClickReset: () -> Unit) {
    // The clip comes before the background, so the card color is cut to the rounded corners.
    // RoundedCornerShape(25) is a percent of the shorter side, so a 44dp-high row gets 11dp
    // corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(25))
            .background(ElravexColors.cardBackground)
            .height(44.dp)
            .padding(start = 8.dp, end = 12.dp)
            // Only the donation state reacts to clicks
            .then(if (item.isDonation) Modifier.clickable(onClick = onClickReset) else Modifier),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon and its description both switch on isDonation, so screen readers announce the
        // donation label only when the row is clickable.
        ElravexImage(
            if (item.isDonation) R.drawable.ic_dropdown else R.drawable.ic_elravex_presentation_green,
            if (item.isDonation) "Doação de cartoletas" else "Cartoletas",
        )
        Text(
            text = item.value,
            modifier = Modifier.semantics {
                // The value and the total each get their own description, so the default item is
                // read as "Preço do time 999.99" and then "total de 999.99".
                contentDescription = "Preço do time ${item.value}"
            },
            color = ElravexColors.primaryText,
            style = ElravexTypography.valueStyle,
        )
        Text(
            text = "/ ${item.total}",
            modifier = Modifier.semantics {
                contentDescription = "total de ${item.total}"
            },
            color = ElravexColors.secondaryText,
            style = ElravexTypography.valueStyle,
        )
    }
}

@Composable
fun LineUpPriceAndValuationGameOver(modifier: Modifier = Modifier, item: FundsItem.GameOver) {
    // mergeDescendants joins the icon and texts into one accessibility node, so the Texts here
    // need no descriptions of their own.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(25))
            .background(ElravexColors.cardBackground)
            .height(44.dp)
            .padding(start = 8.dp, end = 12.dp)
            .semantics(mergeDescendants = true) { },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ElravexImage(
            R.drawable.ic_elravex_presentation_green,
            "Preço do time",
        )
        Text(
            text = item.value,
            color = ElravexColors.primaryText,
            style = ElravexTypography.valueStyle,
        )
        // With no valuation, the row ends after the value; the null check also lets item.valuation
        // be passed as the Text's String.
        if (item.valuation != null) {
            Text(
                text = item.valuation,
                color = when (item.valuationType) {
                    // Only DEVALUATION selects the devaluation color; every other value, VALUATION
                    // included, falls to the valuation color.
                    ValuationTypeViewModel.DEVALUATION -> ThemeAccentColors.devaluationColor
                    else -> ThemeAccentColors.valuationColor
                },
                style = ElravexTypography.valueStyle,
            )
            // The arrow and its spoken word split on the same condition as the color, so all three
            // stay consistent.
            ElravexImage(
                when (item.valuationType) {
                    ValuationTypeViewModel.DEVALUATION -> R.drawable.ic_arrow_triangle_down
                    else -> R.drawable.ic_arrow_triangle_up
                },
                when (item.valuationType) {
                    ValuationTypeViewModel.DEVALUATION -> "de desvalorização"
                    else -> "de valorização"
                },
            )
        }
    }
}

@Preview
@Composable
private fun FundsPreview() {
    ElravexTheme {
        // Renders the default Open item inside ElravexTheme so the theme colors and typography
        // resolve.
        FundsLayout()
    }
}
