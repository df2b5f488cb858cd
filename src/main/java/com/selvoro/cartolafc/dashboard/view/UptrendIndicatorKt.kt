/*
 * Draws a small outlined badge that shows a chart icon beside a short label, "EM ALTA" by default,
 * and adds a themed preview of it. The border and the label both take the theme's primary color,
 * so the badge is drawn in one color.
 */
package com.selvoro.cartolafc.dashboard.view

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun UptrendIndicator(modifier: Modifier = Modifier, text: String = "EM ALTA") {
    // The row merges its children's semantics, so accessibility services treat the icon and label
    // as one element, and with the icon's null description only the label text is announced.
    Row(
        modifier = modifier
            .wrapContentWidth()
            .border(
                width = 1.dp,
                color = MaterialTheme.colors.primary,
                shape = RoundedCornerShape(4.dp)
            )
            .height(18.dp)
            .semantics(mergeDescendants = true) { },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has 8dp start and 0dp end padding and the label has 4dp start padding, which
        // leaves a 4dp gap between them and 8dp inside each border edge.
        ElravexImage(
            resourceId = R.drawable.ic_chart_12,
            contentDescription = null,
            modifier = Modifier.padding(start = 8.dp, top = 4.dp, end = 0.dp, bottom = 4.dp)
        )
        Text(
            text = text,
            modifier = Modifier.padding(start = 4.dp, top = 4.dp, end = 8.dp, bottom = 4.dp),
            color = MaterialTheme.colors.primary,
            fontSize = 10.sp,
            style = TextStyles.PrimaryStyle
        )
    }
}

@Preview
@Composable
fun UptrendIndicatorPreview() {
    ElravexTheme {
        // Shows the badge with its default label.
        UptrendIndicator()
    }
}
