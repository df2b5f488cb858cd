/*
 * Holds seven fixed composable lambdas, each rendering FieldPositionLayout for one hard-coded
 * FieldPlayer subtype: one placeholder, two captains and four detailed entries. Each player object
 * is built inside its lambda body, so nothing is shared and every invocation creates a fresh
 * instance. Drawable and color arguments come from the module's generated R class, so renaming
 * starter_athlete, baseline_arrow_upward_24 or score_status_red in resources breaks compilation
 * here. Every entry uses position 1, so the entries differ by subtype, sector and flags rather
 * than by slot.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.lineupview.R
import com.selvoro.cartolafc.lineupview.footballfield.view.Sector
import model.FieldPlayer

/**
 * Placeholder entry placed in Sector.ATTACK. It is the only field lambda outside Sector.MID.
 */
val fieldPositionLambda1: @Composable () -> Unit = @Composable {
    FieldPositionLayout(
        player = FieldPlayer.FieldPlayerPlaceholder(
            position = 1,
            landscapePosition = "atacante",
            fullPositionName = "ATA",
            sector = Sector.ATTACK
        )
    )
}

/**
 * Captain with isDefender false. fieldPositionLambda3 repeats every argument with isDefender true,
 * and leagueName is the only null argument in both.
 */
val fieldPositionLambda2: @Composable () -> Unit = @Composable {
    FieldPositionLayout(
        player = FieldPlayer.FieldPlayerCaptain(
            position = 1,
            id = 1,
            name = "ARRASCAETAETAETTA",
            isDefender = false,
            positionIcon = R.drawable.starter_athlete,
            price = "C$99.99",
            scoreStatusIcon = "",
            formattedName = "Arrascata",
            fullPositionName = "Atacante",
            clubSlug = "Flamengo",
            sector = Sector.MID,
            formattedPoints = "99.99",
            leagueName = null
        )
    )
}

/**
 * Same captain as fieldPositionLambda2 except isDefender is true, so the two isolate how that flag
 * changes the layout.
 */
val fieldPositionLambda3: @Composable () -> Unit = @Composable {
    FieldPositionLayout(
        player = FieldPlayer.FieldPlayerCaptain(
            position = 1,
            id = 1,
            name = "ARRASCAETAETAETTA",
            isDefender = true,
            positionIcon = R.drawable.starter_athlete,
            price = "C$99.99",
            scoreStatusIcon = "",
            formattedName = "Arrascata",
            fullPositionName = "Atacante",
            clubSlug = "Flamengo",
            sector = Sector.MID,
            formattedPoints = "99.99",
            leagueName = null
        )
    )
}

/**
 * Detailed entry with every Boolean argument true, including showCaptain, captainIcon, isSelected
 * and both bench flags. benchMemberCounterMargin is 50. fieldPositionLambda7 passes exactly the
 * same arguments.
 */
val fieldPositionLambda4: @Composable () -> Unit = @Composable {
    FieldPositionLayout(
        player = FieldPlayer.FieldPlayerDetailed(
            position = 1,
            id = 1,
            name = "ARRASCAETAETAETTA",
            teamSlug = "ARRASCAETA",
            fullPositionName = "Atacante",
            playerImageUrl = "",
            price = "-99.99",
            scoreStatusColor = R.color.score_status_red,
            scoreStatus = "",
            sector = Sector.MID,
            showCaptain = true,
            captainIcon = true,
            benchMemberCounterMargin = 50,
            showSubstitutionArrow = true,
            isSelected = true,
            showBenchCounter = true,
            showBenchMembers = true,
            substitutionArrowImage = R.drawable.baseline_arrow_upward_24
        )
    )
}

/**
 * Differs from fieldPositionLambda4 only by showCaptain false, while captainIcon stays true. This
 * keeps the two captain-related flags apart. fieldPositionLambda6 repeats these arguments
 * unchanged.
 */
val fieldPositionLambda5: @Composable () -> Unit = @Composable {
    FieldPositionLayout(
        player = FieldPlayer.FieldPlayerDetailed(
            position = 1,
            id = 1,
            name = "ARRASCAETAETAETTA",
            teamSlug = "ARRASCAETA",
            fullPositionName = "Atacante",
            playerImageUrl = "",
            price = "-99.99",
            scoreStatusColor = R.color.score_status_red,
            scoreStatus = "",
            sector = Sector.MID,
            showCaptain = false,
            captainIcon = true,
            benchMemberCounterMargin = 50,
            showSubstitutionArrow = true,
            isSelected = true,
            showBenchCounter = true,
            showBenchMembers = true,
            substitutionArrowImage = R.drawable.baseline_arrow_upward_24
        )
    )
}

/**
 * Same arguments as fieldPositionLambda5, so it renders the same showCaptain false state with all
 * other flags true.
 */
val fieldPositionLambda6: @Composable () -> Unit = @Composable {
    FieldPositionLayout(
        player = FieldPlayer.FieldPlayerDetailed(
            position = 1,
            id = 1,
            name = "ARRASCAETAETAETTA",
            teamSlug = "ARRASCAETA",
            fullPositionName = "Atacante",
            playerImageUrl = "",
            price = "-99.99",
            scoreStatusColor = R.color.score_status_red,
            scoreStatus = "",
            sector = Sector.MID,
            showCaptain = false,
            captainIcon = true,
            benchMemberCounterMargin = 50,
            showSubstitutionArrow = true,
            isSelected = true,
            showBenchCounter = true,
            showBenchMembers = true,
            substitutionArrowImage = R.drawable.baseline_arrow_upward_24
        )
    )
}

/**
 * Same arguments as fieldPositionLambda4, with showCaptain back to true, the upward-arrow drawable
 * and benchMemberCounterMargin still 50.
 */
val fieldPositionLambda7: @Composable () -> Unit = @Composable {
    FieldPositionLayout(
        player = FieldPlayer.FieldPlayerDetailed(
            position = 1,
            id = 1,
            name = "ARRASCAETAETAETTA",
            teamSlug = "ARRASCAETA",
            fullPositionName = "Atacante",
            playerImageUrl = "",
            price = "-99.99",
            scoreStatusColor = R.color.score_status_red,
            scoreStatus = "",
            sector = Sector.MID,
            showCaptain = true,
            captainIcon = true,
            benchMemberCounterMargin = 50,
            showSubstitutionArrow = true,
            isSelected = true,
            showBenchCounter = true,
            showBenchMembers = true,
            substitutionArrowImage = R.drawable.baseline_arrow_upward_24
        )
    )
}
