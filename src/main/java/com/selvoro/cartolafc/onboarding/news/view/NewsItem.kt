/*
 * Renders one onboarding news card: a centred column stacking an image, a title, a description and
 * a tappable action label, with colours taken from the current MaterialTheme. The caller supplies
 * every piece of content and the click handler, so the composable holds no state. The preview
 * shows how it is meant to be wrapped in the app theme.
 */
package com.selvoro.cartolafc.onboarding.news.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.onboarding.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.PrimaryStyle
import com.selvoro.cartolafc.ui.theme.TitleStyle

/**
 * Stateless card; all content and behaviour come from the parameters, and onClick fires only from
 * the action label.
 */
@Composable
fun NewsItem(
    @DrawableRes resourceId: Int,
    resourceDescription: String,
    title: String,
    description: String,
    actionText: String,
    onClick: () -> Unit,
) {
    // The 8dp spacing sits between every pair of children, and the 16dp horizontal padding insets
    // the whole card from its container.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Bottom padding is applied before the size modifiers, so it adds 12dp below the 128dp
        // image, on top of the column's 8dp spacing: 20dp from image to title.
        ElravexImage(
            resourceId = resourceId,
            contentDescription = resourceDescription,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                .width(216.dp)
                .height(128.dp),
            alignment = Alignment.Center
        )
        // The explicit fontSize and color override the matching values in PrimaryStyle, and the
        // fixed 20dp height matches the 20sp line height, reserving one line at default font
        // scale.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .height(20.dp),
            color = MaterialTheme.colors.primary,
            fontSize = 18.sp,
            text = title,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = PrimaryStyle
        )
        // Has no fixed height, so the description wraps to as many lines as it needs.
        Text(
            modifier = Modifier.fillMaxWidth(),
            color = MaterialTheme.colors.secondary,
            fontSize = 14.sp,
            text = description,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
            style = TitleStyle
        )
        // The click modifier comes before the padding, so the 16dp padding is inside the touch
        // area and enlarges the tap target around the label.
        Text(
            modifier = Modifier
                .clickable(onClick = onClick)
                .padding(16.dp),
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            text = actionText,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
            style = PrimaryStyle
        )
    }
}

/**
 * Preview only; the empty content description and no-op click are enough to render it.
 */
@Preview(showBackground = false)
@Composable
fun DefaultNewsItemPreview() {
    // The theme wrapper is needed so that MaterialTheme.colors and the text styles resolve to the
    // app's values.
    ElravexTheme {
        NewsItem(
            resourceId = R.drawable.onboarding_lig,
            resourceDescription = "",
            title = "Seja um técnico de mentirinha, porque o dinheiro é de verdade.",
            description = "Entre nesta temporada do Elravex com a Lig 1000 e mostres a sua capacidade de dribar a crise financeira e conseguir tocar o sonho do título com seu time.",
            actionText = "QUERO PARTICIPAR!",
            onClick = {}
        )
    }
}
