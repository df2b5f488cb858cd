/*
 * Header row for a participation card that shows two labelled figures side by side: the score
 * under "Liga PRO" and the patrimony under "Liga Nacional". The row fills the available width,
 * adds 5dp of padding above and below, and centres its children vertically. Each figure sits in a
 * weighted Column with the label on top and the large value below it. A thin 70dp-tall divider
 * separates the two columns. Labels use 11sp and values use 35sp, all in the theme's primary
 * color.
 */
package com.selvoro.cartolafc.zenvevex.view.twentyFour

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexTypography

class MyParticipation2023CardHeaderContent(
    private val score: String,
    private val patrimony: String
) {
    @Composable
    operator fun invoke(): Unit = Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 5.dp, bottom = 5.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1F here and on the second column splits the width left after the divider evenly.
        // On a 360dp row, the divider takes 0.5dp and each column gets 179.75dp.
        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Liga PRO",
                color = MaterialTheme.colors.primary,
                fontSize = 11.sp,
                style = ElravexTypography.labelStyle,
            )
            // The score string is shown as passed, with no formatting applied here.
            Text(
                text = score,
                color = MaterialTheme.colors.primary,
                fontSize = 35.sp,
                style = ElravexTypography.valueStyle,
            )
        }

        // Thin vertical separator between the two leagues
        Divider(
            modifier = Modifier
                .height(70.dp)
                .width(0.5.dp)
                .padding(),
            color = MaterialTheme.colors.onBackground
        )

        Column(
            modifier = Modifier.weight(1F),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = "Liga Nacional",
                color = MaterialTheme.colors.primary,
                fontSize = 11.sp,
                style = ElravexTypography.labelStyle
            )
            // The patrimony value is the one shown under "Liga Nacional", so swapping the
            // constructor arguments swaps what each label displays.
            Text(
                text = patrimony,
                color = MaterialTheme.colors.primary,
                fontSize = 35.sp,
                style = ElravexTypography.valueStyle,
            )
        }
    }
}
