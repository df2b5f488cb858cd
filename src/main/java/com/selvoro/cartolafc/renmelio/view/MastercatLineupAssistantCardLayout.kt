/*
 * Draws a heading above a rounded surface that can be clicked, and a click calls
 * clickGenerateAnalysis. No state is kept, and the colours come from MaterialTheme. A private
 * preview shows it inside ElravexTheme.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The opt-in is needed because the Surface overload that takes onClick is marked experimental in
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun MastercatLineupAssistantCardLayout(
    clickGenerateAnalysis: () -> Unit = {},
) {
    // The bottom padding comes after background in the chain, so the 24dp gap below the surface is
    // also painted in the background colour.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.background, RectangleShape)
            .padding(bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // Like the heading in the compare card, it is centred through its own align, while the
        // column aligns to the start.
        Text(
            text = "ASSISTENTE DE ESCALAÇÃO DO GATO MESTRE",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(MaterialTheme.colors.background, RectangleShape),
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            style = TextStyles.PrimaryStyle
        )

        // The click handler is passed straight to the surface. The surface sits 10dp in from each
        // side and 8dp below the heading.
        Surface(
            onClick = clickGenerateAnalysis,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .padding(top = 8.dp),
            shape = RoundedCornerShape(8.dp),
            content = {}
        )
    }
}

@Preview(
    showBackground = true
)
@Composable
private fun MastercatLineupAssistantCardPreview() {
    ElravexTheme {
        MastercatLineupAssistantCardLayout()
    }
}
