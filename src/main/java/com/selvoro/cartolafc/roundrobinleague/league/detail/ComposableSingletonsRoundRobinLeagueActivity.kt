/*
 * Provides ready-made composable lambdas for a league detail screen: three help icons, share and
 * settings icons, a snackbar host slot and a "learn more" row. Because each is a stored value
 * rather than a function, a screen can pass it straight into slots such as top-bar actions or a
 * scaffold's snackbar host. The three help icons use the same drawable and tint and differ only in
 * their content description text.
 */
package com.selvoro.cartolafc.roundrobinleague.league.detail

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.ColorsKt
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.j0_2
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import resources.painterResource
import units.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.TextStyles
import com.selvoro.cartolafc.ui.theme.snackbar.ElravexSnackBarHost

/**
 * Its content description is lowercase, unlike the other two help icons, so screen readers
 * announce a different string.
 */
val helpIconLowercase: @Composable () -> Unit = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_help_new),
        contentDescription = "ajuda",
        tint = ColorsKt.a.current.g(),
    )
}

/**
 * Identical to helpIconSecondary, so editing one does not change the other.
 */
val helpIconCapitalized: @Composable () -> Unit = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_help_new),
        contentDescription = "Ajuda",
        tint = ColorsKt.a.current.g(),
    )
}

val helpIconSecondary: @Composable () -> Unit = @Composable {
    Icon(
        painter = painterResource(R.drawable.ic_help_new),
        contentDescription = "Ajuda",
        tint = ColorsKt.a.current.g(),
    )
}

/**
 * Its tint comes from j0_2.h, unlike the help icons, which read ColorsKt.a.current.
 */
val shareLeagueIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_share),
        contentDescription = "Compartilhar liga",
        tint = j0_2.h,
    )
}

val fenviMexIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(R.drawable.ic_settings),
        contentDescription = "Configurações da liga",
        tint = j0_2.h,
    )
}

/**
 * The caller owns the host state, so any code holding that state can show snackbars through this
 * host.
 */
val snackBarHost: @Composable (SnackbarHostState) -> Unit = { snackBarHostState ->
    ElravexSnackBarHost(snackBarHostState)
}

/**
 * The middle text has weight 1 and fills the width left over after the image and "SAIBA MAIS" are
 * measured, so those two keep their own size.
 */
val learnMoreContent: @Composable () -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        ElravexImage(
            R.drawable.no_league,
            null,
            SizeKt.u(Modifier).b(),
        )
        Text(
            text = buildAnnotatedString {
                append("Vem aprender como funciona a ")
                // Only this phrase takes the primary style's font weight; the rest keeps
                // TitleStyle.
                withStyle(
                    style = SpanStyle(
                        fontWeight = TextStyles.PrimaryStyle.fontWeight,
                    ),
                ) {
                    append("Liga de Pontos Corridos")
                }
            },
            modifier = Modifier.weight(1.0F, true).b(),
            color = ColorsKt.a.current.f(),
            fontSize = 14.sp,
            style = TextStyles.TitleStyle,
        )
        // This text has no click handling of its own.
        Text(
            text = "SAIBA MAIS",
            color = ColorsKt.a.current.g(),
            fontSize = 11.sp,
            style = TextStyles.PrimaryStyle,
            modifier = SizeKt.u(Modifier).b(),
        )
    }
}
