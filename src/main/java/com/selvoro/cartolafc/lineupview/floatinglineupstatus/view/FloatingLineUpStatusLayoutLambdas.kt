/*
 * Keeps ready-made composable lambdas for the floating line-up status area as vals of one object,
 * so each lambda is built once when the object is initialized and the same instance is returned on
 * every read. The first group draws single Material icons, each with a drawable or vector image, a
 * fixed content description and the shared ElravexColors.iconTint. The second group renders
 * FloatingLineUpStatusLayout with one fixed FloatingLineUpComponentConfig each, so every layout
 * state can be shown without live data. Several vals hold identical bodies and differ only in
 * their names.
 */
package com.selvoro.cartolafc.lineupview.floatinglineupstatus.view

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.selvoro.cartolafc.lineupview.R

import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

import t.b_2

internal object FloatingLineUpStatusLayoutLambdas {
    /**
     * Draws the sell-all-players icon, with the same drawable, description and tint as
     * sellAllPlayersIconLambda and its numbered copies below.
     */
    val emptyContentLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_action_bar_deletete_team),
            contentDescription = "Vender todos os jogadores",
            tint = ElravexColors.iconTint
        )
    }

    val sellAllPlayersIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_action_bar_deletete_team),
            contentDescription = "Vender todos os jogadores",
            tint = ElravexColors.iconTint
        )
    }

    /**
     * Uses the automated line-up drawable; autoLineUpIconLambda2 and autoLineUpIconLambda3 repeat
     * this body exactly.
     */
    val autoLineUpIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_autoescalacao_branco),
            contentDescription = "Escalação automática",
            tint = ElravexColors.iconTint
        )
    }

    val sellAllPlayersIconLambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_action_bar_deletete_team),
            contentDescription = "Vender todos os jogadores",
            tint = ElravexColors.iconTint
        )
    }

    /**
     * Draws the share icon; shareIconLambda2 draws the same thing.
     */
    val shareIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.scalar_status_share),
            contentDescription = "Compartilhar",
            tint = ElravexColors.iconTint
        )
    }

    val shareIconLambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.scalar_status_share),
            contentDescription = "Compartilhar",
            tint = ElravexColors.iconTint
        )
    }

    val sellAllPlayersIconLambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_action_bar_deletete_team),
            contentDescription = "Vender todos os jogadores",
            tint = ElravexColors.iconTint
        )
    }

    val autoLineUpIconLambda2: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_autoescalacao_branco),
            contentDescription = "Escalação automática",
            tint = ElravexColors.iconTint
        )
    }

    val sellAllPlayersIconLambda4: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_action_bar_deletete_team),
            contentDescription = "Vender todos os jogadores",
            tint = ElravexColors.iconTint
        )
    }

    val autoLineUpIconLambda3: @Composable () -> Unit = {
        Icon(
            painter = painterResource(id = R.drawable.ic_autoescalacao_branco),
            contentDescription = "Escalação automática",
            tint = ElravexColors.iconTint
        )
    }

    /**
     * Passes the result of b_2.a() as imageVector rather than a painter resource;
     * luxuryReserveInfoLambda2 is identical.
     */
    val luxuryReserveInfoLambda: @Composable () -> Unit = {
        Icon(
            imageVector = b_2.a(),
            contentDescription = "Saiba mais sobre reserva de luxo",
            tint = ElravexColors.iconTint
        )
    }

    val luxuryReserveInfoLambda2: @Composable () -> Unit = {
        Icon(
            imageVector = b_2.a(),
            contentDescription = "Saiba mais sobre reserva de luxo",
            tint = ElravexColors.iconTint
        )
    }

    /**
     * These names follow the isLoading flag: this one renders the Pending state with isLoading
     * false, while the trueBoolean vals below pass true to Saved and Confirmed.
     */
    val falseBooleanLayoutLambda: @Composable () -> Unit = {
        FloatingLineUpStatusLayout(
            config = FloatingLineUpComponentConfig.Pending(isLoading = false)
        )
    }

    /**
     * This lambda and the next four build the CountDownTheme, CountDownSpacing, CountDownStyle,
     * Missing and Loading configs from their constructor defaults only.
     */
    val defaultLayoutLambda: @Composable () -> Unit = {
        FloatingLineUpStatusLayout(config = FloatingLineUpComponentConfig.CountDownTheme())
    }

    val defaultLayoutLambda2: @Composable () -> Unit = {
        FloatingLineUpStatusLayout(config = FloatingLineUpComponentConfig.CountDownSpacing())
    }

    val defaultLayoutLambda3: @Composable () -> Unit = {
        FloatingLineUpStatusLayout(config = FloatingLineUpComponentConfig.CountDownStyle())
    }

    val defaultLayoutLambda4: @Composable () -> Unit = {
        FloatingLineUpStatusLayout(config = FloatingLineUpComponentConfig.Missing())
    }

    val defaultLayoutLambda5: @Composable () -> Unit = {
        FloatingLineUpStatusLayout(config = FloatingLineUpComponentConfig.Loading())
    }

    /**
     * Partials gets its current and max counts as the string literals "10" and "12", not as
     * numbers.
     */
    val teamLayoutLambda: @Composable () -> Unit = {
        FloatingLineUpStatusLayout(config = FloatingLineUpComponentConfig.Partials(current = "10", max = "12"))
    }

    val trueBooleanLayoutLambda: @Composable () -> Unit = {
        FloatingLineUpStatusLayout(
            config = FloatingLineUpComponentConfig.Saved(isLoading = true)
        )
    }

    val trueBooleanLayoutLambda2: @Composable () -> Unit = {
        FloatingLineUpStatusLayout(
            config = FloatingLineUpComponentConfig.Confirmed(isLoading = true)
        )
    }

    /**
     * Countdown state with fixed text and date strings, using the shared
     * ThemeAccentColors.statusAccent as its status value.
     */
    val scoreLayoutLambda: @Composable () -> Unit = {
        FloatingLineUpStatusLayout(
            config = FloatingLineUpComponentConfig.CountDownParams(
                text = "2.0",
                status = ThemeAccentColors.statusAccent,
                dateText = "10/12"
            )
        )
    }
}
