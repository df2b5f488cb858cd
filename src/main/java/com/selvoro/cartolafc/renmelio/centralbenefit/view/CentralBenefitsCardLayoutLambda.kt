/*
 * Draws a header card: a full-width column holding one row, with a header drawable beside a text
 * column. The text column always shows a fixed uppercase headline. It shows a smaller second line
 * below it only when the text given to the constructor is non-null.
 */
package com.selvoro.cartolafc.renmelio.centralbenefit.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.elravexImage

internal class CentralBenefitsCardLayoutLambda(
    private val text: String?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The outer padding has no start inset but 16 dp at the end, so the card sits flush with
        // its container's left edge. Top and bottom padding differ, at 6 dp and 8 dp.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .padding(start = 0.dp, top = 6.dp, end = 16.dp, bottom = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The image comes first in the row, so the text column starts to its right after
                // its own 8 dp start padding.
                elravexImage(id = R.drawable.ic_central_benefit_header, null)

                Column(
                    modifier =
                        Modifier
                            .wrapContentHeight()
                            .padding(start = 8.dp, end = 10.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The headline uses onSecondary at 13 sp, and the optional line uses onPrimary
                    // at 12 sp, so the two texts differ in colour and size.
                    Text(
                        text = "AGORA É HORA DE BRILHAR COMO UM CARTOLEIRO(A) PRO!",
                        color = MaterialTheme.colors.onSecondary,
                        fontSize = 13.sp,
                        style = TextStyles.PrimaryStyle,
                    )

                    // A null text skips the second Text entirely, so the card keeps only the
                    // headline's height. An empty string still renders, with its 8 dp top padding.
                    text?.let {
                        Text(
                            modifier = Modifier.padding(top = 8.dp),
                            text = it,
                            color = MaterialTheme.colors.onPrimary,
                            fontSize = 12.sp,
                            style = TextStyles.TitleStyle,
                        )
                    }
                }
            }
        }
    }
}
