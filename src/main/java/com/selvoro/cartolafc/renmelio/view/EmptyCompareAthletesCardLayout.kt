/*
 * Draws a card that invites the user to compare athletes. A centred heading sits above a rounded
 * surface, and the surface holds an explanatory text, an illustration and a button. The only input
 * is the goToCompareAthletes callback, which the button calls. No state is kept, so what is drawn
 * depends only on the theme and fixed strings. A private preview shows the card inside
 * ElravexTheme with the default callback.
 */
package com.selvoro.cartolafc.renmelio.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

/**
 * The default empty lambda lets callers such as the preview leave out navigation, and in that case
 * tapping the button does nothing.
 */
@Composable
fun EmptyCompareAthletesCardLayout(
    goToCompareAthletes: () -> Unit = {},
) {
    // The outer column spans the full width and wraps its height to the children. Its Start
    // alignment applies to any child that does not set its own alignment.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .background(MaterialTheme.colors.background, RectangleShape),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The align modifier centres the heading even though the column aligns to the start. The
        // background repeats the column's colour.
        Text(
            text = "COMPARAR ATLETAS",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .background(MaterialTheme.colors.background, RectangleShape),
            color = MaterialTheme.colors.onBackground,
            fontSize = 14.sp,
            style = TextStyles.PrimaryStyle
        )

        // The surface is inset 10dp from the sides and 8dp above and below. It takes the default
        // surface colour, which is why the texts inside use onSurface.
        Surface(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 8.dp),
            shape = RoundedCornerShape(8.dp),
        ) {
            // This padding adds to the surface inset, so the children start 26dp (10 + 16) from
            // the outer column's side edges.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(horizontal = 16.dp, vertical = 16.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Chained paddings add up: the text sits 8dp lower and a further 16dp in, about
                // 42dp (10 + 16 + 16) from each outer edge.
                Text(
                    text = "Compare o mínimo para valorizar, pontuação e valorização nas parciais dos atletas.",
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.onSurface,
                    fontSize = 12.sp,
                    textAlign = TextAlign.Center,
                    style = TextStyles.TitleStyle
                )

                // A null contentDescription marks the illustration as decorative for accessibility
                // services.
                ElravexImage(
                    resourceId = R.drawable.mastercat_empty_compare_athletes,
                    contentDescription = null,
                    modifier = Modifier.padding(vertical = 16.dp)
                )

                // fillMaxWidth runs before padding, so the button fills the inner column's width
                // less 10dp on each side.
                ElravexButton(
                    text = "COMPARAR ATLETAS",
                    onClick = { goToCompareAthletes() },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 10.dp)
                )
            }
        }
    }
}

@Preview(
    showBackground = true
)
@Composable
private fun EmptyCompareAthletesCardPreview() {
    ElravexTheme {
        EmptyCompareAthletesCardLayout()
    }
}
