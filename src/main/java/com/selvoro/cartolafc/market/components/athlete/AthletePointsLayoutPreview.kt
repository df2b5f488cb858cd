/*
 * IDE preview of AthletePointsLayout with a Range potentials state, so the third box shows min and
 * max values. The feelings and minimum-to-value states are empty, and every tap callback keeps its
 * no-op default.
 */
package com.selvoro.cartolafc.market.components.athlete

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.selvoro.cartolafc.extensions.asCatWithComma
import com.selvoro.cartolafc.extensions.asString

import viewmodel.FeelingsViewModel
import viewmodel.MinimumToValueViewModel
import viewmodel.PotentialsViewModel

@Composable
@Preview
fun AthletePointsLayoutPreview() {
    AthletePointsLayout(
        athleteScore = "".asString(),
        melvaDor = "".asString(),
        feelingsViewModel = FeelingsViewModel.Empty,
        potentialViewModel = PotentialsViewModel.Range(
            min = 2.toDouble().asCatWithComma().asString(),
            max = 3.toDouble().asCatWithComma().asString()
        ),
        minimumToValueViewModel = MinimumToValueViewModel.Empty()
    )
}
