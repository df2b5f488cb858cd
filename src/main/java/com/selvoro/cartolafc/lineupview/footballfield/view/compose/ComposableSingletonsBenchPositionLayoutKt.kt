/*
 * Holds eleven fixed composable lambdas, each of which renders BenchPositionLayout for one
 * hard-coded BenchPlayer subtype: CaptainPlayer, BasicPlayer, DetailedPlayer, CardPlayer,
 * ScoredPlayer or PlaceholderPlayer. Ten of them form pairs that pass the same arguments except
 * for one Boolean flag, so the layout's handling of that flag can be checked in isolation. No
 * state is shared between them. Each lambda builds its player object inside its own body, so every
 * invocation creates a new instance and the lambdas can run in any order.
 */
package com.selvoro.cartolafc.lineupview.footballfield.view.compose

import androidx.compose.runtime.Composable
import badge.BottomSheetBadge
import model.BenchPlayer

/**
 * CaptainPlayer with showBottomSheetBadge true and badgeCount 0. benchPositionLambda4 passes the
 * same arguments with that flag set to false.
 */
val benchPositionLambda1: @Composable () -> Unit = @Composable {
    BenchPositionLayout(
        player = BenchPlayer.CaptainPlayer(
            name = "Goleiro",
            position = "GOL",
            showBottomSheetBadge = true,
            badgeCount = 0,
            badge = BottomSheetBadge(0, "")
        )
    )
}

/**
 * BasicPlayer with showInfoLayout false. benchPositionLambda3 passes the same player with the flag
 * set to true, so any visual difference between the two comes only from showInfoLayout.
 */
val benchPositionLambda2: @Composable () -> Unit = @Composable {
    BenchPositionLayout(
        player = BenchPlayer.BasicPlayer(
            id = 0,
            position = "ZAG",
            name = "G. GÓMEZ",
            fullName = "Gustavo Gómez",
            logoUrl = "",
            teamSlug = "Palmeiras",
            positionFullName = "Zagueiro",
            showInfoLayout = false
        )
    )
}

/**
 * Counterpart of benchPositionLambda2 with showInfoLayout true, while id, names, position and
 * logoUrl stay equal.
 */
val benchPositionLambda3: @Composable () -> Unit = @Composable {
    BenchPositionLayout(
        player = BenchPlayer.BasicPlayer(
            id = 0,
            position = "ZAG",
            name = "G. GÓMEZ",
            fullName = "Gustavo Gómez",
            logoUrl = "",
            teamSlug = "Palmeiras",
            positionFullName = "Zagueiro",
            showInfoLayout = true
        )
    )
}

/**
 * Same CaptainPlayer arguments as benchPositionLambda1 except showBottomSheetBadge is false. The
 * badge object is still supplied, because the constructor here takes it whether or not the flag
 * shows it.
 */
val benchPositionLambda4: @Composable () -> Unit = @Composable {
    BenchPositionLayout(
        player = BenchPlayer.CaptainPlayer(
            name = "Goleiro",
            position = "GOL",
            showBottomSheetBadge = false,
            badgeCount = 0,
            badge = BottomSheetBadge(0, "")
        )
    )
}

/**
 * DetailedPlayer with showPercentage false. In all four detailed and card entries the nullable
 * extraInfo is null, so none of them exercise that argument.
 */
val benchPositionLambda5: @Composable () -> Unit = @Composable {
    // price and points arrive as preformatted strings, so the layout renders text and does no
    // number formatting of its own. statusIcon is passed as a raw Int.
    BenchPositionLayout(
        player = BenchPlayer.DetailedPlayer(
            id = 0,
            nickname = "G. GÓMEZ",
            fullName = "Gustavo Gómez",
            price = "C$14.13",
            imageUrl = "",
            clubSlug = "Zagueiro",
            position = "ZAG",
            shieldUrl = "",
            points = "14.14",
            statusIcon = 2131232425,
            extraInfo = null,
            showPercentage = false
        )
    )
}

/**
 * Only showPercentage differs from benchPositionLambda5, and here it is true.
 */
val benchPositionLambda6: @Composable () -> Unit = @Composable {
    BenchPositionLayout(
        player = BenchPlayer.DetailedPlayer(
            id = 0,
            nickname = "G. GÓMEZ",
            fullName = "Gustavo Gómez",
            price = "C$14.13",
            imageUrl = "",
            clubSlug = "Zagueiro",
            position = "ZAG",
            shieldUrl = "",
            points = "14.14",
            statusIcon = 2131232425,
            extraInfo = null,
            showPercentage = true
        )
    )
}

/**
 * CardPlayer takes the same named arguments and values as the DetailedPlayer in
 * benchPositionLambda5. Comparing the two shows how the layout treats the subtype itself.
 */
val benchPositionLambda7: @Composable () -> Unit = @Composable {
    BenchPositionLayout(
        player = BenchPlayer.CardPlayer(
            id = 0,
            nickname = "G. GÓMEZ",
            fullName = "Gustavo Gómez",
            price = "C$14.13",
            imageUrl = "",
            clubSlug = "Zagueiro",
            position = "ZAG",
            shieldUrl = "",
            points = "14.14",
            statusIcon = 2131232425,
            extraInfo = null,
            showPercentage = false
        )
    )
}

/**
 * CardPlayer counterpart of benchPositionLambda6, with showPercentage true.
 */
val benchPositionLambda8: @Composable () -> Unit = @Composable {
    BenchPositionLayout(
        player = BenchPlayer.CardPlayer(
            id = 0,
            nickname = "G. GÓMEZ",
            fullName = "Gustavo Gómez",
            price = "C$14.13",
            imageUrl = "",
            clubSlug = "Zagueiro",
            position = "ZAG",
            shieldUrl = "",
            points = "14.14",
            statusIcon = 2131232425,
            extraInfo = null,
            showPercentage = true
        )
    )
}

/**
 * ScoredPlayer with showFootballIcon false and points given as a string. benchPositionLambda10
 * changes only that flag.
 */
val benchPositionLambda9: @Composable () -> Unit = @Composable {
    BenchPositionLayout(
        player = BenchPlayer.ScoredPlayer(
            id = 0,
            nickname = "G. GÓMEZ",
            fullName = "Gustavo Gómez",
            points = "99.99",
            imageUrl = "",
            clubSlug = "Palmeiras",
            positionFullName = "Zagueiro",
            position = "ZAG",
            showFootballIcon = false
        )
    )
}

/**
 * Same ScoredPlayer as benchPositionLambda9 with showFootballIcon true.
 */
val benchPositionLambda10: @Composable () -> Unit = @Composable {
    BenchPositionLayout(
        player = BenchPlayer.ScoredPlayer(
            id = 0,
            nickname = "G. GÓMEZ",
            fullName = "Gustavo Gómez",
            points = "99.99",
            imageUrl = "",
            clubSlug = "Palmeiras",
            positionFullName = "Zagueiro",
            position = "ZAG",
            showFootballIcon = true
        )
    )
}

/**
 * The only PlaceholderPlayer entry and the only lambda without a paired flag. It is built from
 * just two string arguments.
 */
val benchPositionLambda11: @Composable () -> Unit = @Composable {
    BenchPositionLayout(
        player = BenchPlayer.PlaceholderPlayer(
            position = "Goleiro",
            fullPosition = "GOL"
        )
    )
}
