/*
 * Holds reusable composable lambdas that fill text, sheet and header slots, some with preview or
 * placeholder content. Each value is built once when the object is first used, so callers that
 * pass it get the same lambda instance on every recomposition. The athlete lambdas only forward
 * their string to the name, role and team composables.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.compose.foundation.background
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

object ComposableSingletons {
    /**
     * The same color is given twice, so the name draws through the gradient path but looks like
     * one flat color.
     */
    val athleteTitleWithColors: @Composable (String) -> Unit = { title: String ->
        AthleteName(
            text = title,
            gradientColors = listOf(
                ElravexColors.athleteNameGradient,
                ElravexColors.athleteNameGradient
            )
        )
    }

    val athleteSubtitle: @Composable (String) -> Unit = { subtitle: String ->
        AthleteRole(subtitle)
    }

    val athleteValueText: @Composable (String) -> Unit = { clubAbbreviation: String ->
        AthleteTeam(clubAbbreviation)
    }

    /**
     * Emits nothing, for slots that need content but should stay blank.
     */
    val emptySheetContent: @Composable () -> Unit = {}

    val sheetTextPreview: @Composable () -> Unit = {
        Text("Teste")
    }

    /**
     * A new ModalBottomSheetState, starting Expanded and using the current composition density, is
     * created on each recomposition, so it is not remembered.
     */
    val sheetPreview: @Composable () -> Unit = {
        AthleteFieldBottomSheetLayout(
            modifier = Modifier,
            state = ModalBottomSheetState(
                initialValue = ModalBottomSheetValue.Expanded,
                density = LocalDensity.current
            ),
            topStartSheetBackgroundColor = ThemeAccentColors.sheetTopStart,
            topEndSheetBackgroundColor = ElravexColors.sheetTopEnd,
            bottomSheetBackgroundColor = ThemeAccentColors.sheetBottom,
            sheetContent = sheetTextPreview,
        )
    }

    /**
     * Emits two header button previews one after the other into the caller's layout.
     */
    val headerButtons: @Composable () -> Unit = {
        HeaderButtonPreview()
        HeaderButtonPreview()
    }

    /**
     * Both buttons have no-op click handlers, and their icons load from drawable resources.
     */
    val headerLayoutContent: @Composable () -> Unit = {
        HeaderButton(
            contentDescription = "Estrela branca",
            icon = painterResource(R.drawable.ic_estrela),
            onClick = {},
        )

        HeaderButton(
            contentDescription = "Informação fulaninho",
            icon = painterResource(R.drawable.ic_info),
            onClick = {},
        )
    }

    /**
     * Fixed text drawn on a rectangular background.
     */
    val statsPlaceholder: @Composable () -> Unit = {
        Text(
            modifier = Modifier.background(
                Color.b,
                shape = RectangleShape
            ),
            text = "Value Placeholder",
            color = Color.h
        )
    }
}
