/*
 * Renders a quotation as a thin vertical bar in the tenant's color beside the text, placed with
 * ConstraintLayout inside fixed outer padding. The bar's top and bottom are tied to the text's
 * edges, so the bar takes its height from the text. A null text is shown as an empty string.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.selvoro.architecture.enum_.Tenant
import com.dortavik.multicontent.v2.presentation.theme.defaultFontFamily
import com.dortavik.multicontent.v2.presentation.theme.toColor

@Composable
fun Quote(tenant: Tenant, text: String?) {
    ConstraintLayout(
        modifier = Modifier
            .padding(
                start = 24.dp,
                top = 40.dp,
                end = 42.dp,
                bottom = 40.dp
            )
    ) {
        val (quoteDetail, quoteText) = createRefs()

        // Accent bar in the tenant color, as tall as the quote text
        Box(
            modifier = Modifier
                .constrainAs(quoteDetail) {
                    start.linkTo(parent.start)
                    top.linkTo(quoteText.top)
                    bottom.linkTo(quoteText.bottom)
                    width = Dimension.value(4.dp)
                    // fillToConstraints stretches the bar between its top and bottom anchors. For
                    // example, three lines at the 28sp line height give a bar about 84sp tall.
                    height = Dimension.fillToConstraints
                }
                .background(color = tenant.hexColor.toColor(), shape = RectangleShape)
        )

        Text(
            modifier = Modifier
                .constrainAs(quoteText) {
                    // Only the text is anchored to the parent's top. The bar follows it vertically
                    // rather than the parent.
                    top.linkTo(parent.top)
                    // The text starts 32dp past the 4dp bar, so its start edge sits 36dp inside
                    // the padding.
                    start.linkTo(quoteDetail.end, margin = 32.dp)
                    end.linkTo(parent.end)
                },
            text = text.orEmpty(),
            style = TextStyle(
                fontSize = 24.sp,
                fontWeight = FontWeight.ExtraLight,
                fontFamily = defaultFontFamily,
                lineHeight = 28.sp
            )
        )
    }
}
