/*
 * Draws the action row of a market athlete card: a favorite toggle, an info icon and a colored
 * main action button. The first AthleteButtons overload turns an AthleteButtonEvent and an
 * AthleteFavoriteState into plain values (color, text resource, enabled flag, favorite flag,
 * description), then hands them to the second overload, which lays out the row. MarketButton maps
 * a ButtonColorEnum to background and text colors, and MarketIconButton draws each 40 dp icon
 * button. BeProButtonTouchPoint is a standalone outlined button with a pro label icon at the same
 * 40 dp height.
 */
package com.selvoro.cartolafc.market.components.athlete

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.favorite.addandremove.view.AthleteFavoriteState
import com.selvoro.cartolafc.market.R
import com.selvoro.cartolafc.ui.theme.ButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors
import com.selvoro.cartolafc.market.starter.view.athlete.AthleteItemViewModel
import athletebutton.AthleteButtonColor
import athletebutton.AthleteButtonEvent

@Composable
fun AthleteButtons(
    modifier: Modifier = Modifier,
    buttonStateViewModel: AthleteButtonEvent,
    favoriteButton: AthleteFavoriteState,
    onClickFavorite: () -> Unit = {},
    onClickInfo: () -> Unit = {},
    onClickButton: (AthleteButtonEvent) -> Unit = {},
) {
    // Because this when is used as a value and has no else, it compiles only while these three
    // branches cover AthleteButtonColor. A new color there needs a branch here.
    // ButtonColorEnum.WHITE is never produced on this path.
    val buttonColor = when (buttonStateViewModel.color) {
        AthleteButtonColor.RED -> ButtonColorEnum.RED
        AthleteButtonColor.ORANGE -> ButtonColorEnum.ORANGE
        AthleteButtonColor.GREEN -> ButtonColorEnum.GREEN
    }

    // The click lambda closes over the same event object, so the caller learns which button state
    // was tapped without tracking it separately.
    AthleteButtons(
        modifier = modifier,
        isFavorite = favoriteButton.isFavorite,
        favoriteContentDescription = favoriteButton.contentDescription(),
        buttonTextRes = buttonStateViewModel.textRes(),
        buttonEnabled = buttonStateViewModel.isEnabled(),
        buttonColor = buttonColor,
        onClickFavorite = onClickFavorite,
        onClickInfo = onClickInfo,
        onClickButton = { onClickButton(buttonStateViewModel) },
    )
}

/**
 * Takes only resolved values, so it does not depend on the event or favorite state types.
 */
@Composable
fun AthleteButtons(
    modifier: Modifier = Modifier,
    isFavorite: Boolean,
    favoriteContentDescription: String,
    buttonTextRes: Int,
    buttonEnabled: Boolean,
    buttonColor: ButtonColorEnum,
    onClickFavorite: () -> Unit = {},
    onClickInfo: () -> Unit = {},
    onClickButton: () -> Unit = {},
) {
    Row(
        modifier = modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // When favorited, the icon is tinted contrastContent. Otherwise Color.Unspecified makes
        // Icon apply no tint, so the drawable keeps its own colors.
        MarketIconButton(
            iconRes = if (isFavorite) R.drawable.ic_favorite_on else R.drawable.ic_favorite_off,
            iconColor = if (isFavorite) ElravexColors.contrastContent else Color.Unspecified,
            iconDescription = favoriteContentDescription,
            onClick = onClickFavorite,
        )

        MarketIconButton(
            iconRes = R.drawable.ic_info,
            iconColor = Color.Unspecified,
            iconDescription = "Acessar mais detalhes do jogador.",
            onClick = onClickInfo,
        )

        // The spacer and the main button each take weight 1f, so they split the width left after
        // the two 40 dp icons. On a 360 dp row, 360 − 80 = 280, giving each 140 dp.
        Spacer(modifier = Modifier.weight(1f))

        MarketButton(
            modifier = Modifier.weight(1f),
            onClickButton = onClickButton,
            buttonEnabled = buttonEnabled,
            buttonColor = buttonColor,
            buttonTextRes = buttonTextRes,
        )
    }
}

/**
 * Border, content color and icon tint all use proButtonAccent, so they change together. The height
 * matches MarketButton's 40 dp.
 */
@Composable
fun BeProButtonTouchPoint(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
) {
    val borderAndIconColor = ElravexColors.proButtonAccent

    OutlinedButton(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = ThemeAccentColors.proButtonBackground,
            contentColor = borderAndIconColor
        ),
        border = BorderStroke(1.dp, borderAndIconColor),
        contentPadding = PaddingValues(8.dp)
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_pro_label),
            contentDescription = null,
            tint = ElravexColors.proButtonAccent,
            modifier = Modifier.size(16.dp)
        )
    }
}

@Composable
fun MarketButton(
    modifier: Modifier = Modifier,
    onClickButton: () -> Unit,
    buttonEnabled: Boolean,
    buttonColor: ButtonColorEnum,
    buttonTextRes: Int,
) {
    // The semantics block below is not composable, so stringResource cannot be called there. The
    // string is read through the Context instead.
    val context = LocalContext.current

    // This when covers all four ButtonColorEnum values. Unlike the athlete mapping above, WHITE is
    // reachable here when a caller passes it directly.
    val backgroundColor = when (buttonColor) {
        ButtonColorEnum.GREEN -> ThemeAccentColors.greenButtonBackground
        ButtonColorEnum.RED -> ThemeAccentColors.redButtonBackground
        ButtonColorEnum.ORANGE -> ElravexColors.orangeButtonBackground
        ButtonColorEnum.WHITE -> Color.White
    }

    val textColor = when (buttonColor) {
        ButtonColorEnum.GREEN -> ElravexColors.greenButtonContent
        ButtonColorEnum.RED -> ElravexColors.contrastContent
        ButtonColorEnum.ORANGE -> ElravexColors.contrastContent
        ButtonColorEnum.WHITE -> MaterialTheme.colors.primary
    }

    // mergeDescendants folds the Text into this node, and the description appends " jogador." to
    // the same resource string shown on screen. A screen reader announces one label, not the bare
    // button text.
    Button(
        modifier = modifier
            .height(40.dp)
            .semantics(mergeDescendants = true) { contentDescription = "${context.getString(buttonTextRes)} jogador." },
        onClick = onClickButton,
        enabled = buttonEnabled,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor,
            contentColor = textColor,
        )
    ) {
        // copy keeps the marketButtonText style and changes only the letter spacing.
        Text(
            text = stringResource(id = buttonTextRes),
            style = ElravexTypography.marketButtonText.copy(letterSpacing = 0.04.sp),
        )
    }
}

@Composable
fun MarketIconButton(
    modifier: Modifier = Modifier,
    iconRes: Int,
    iconColor: Color,
    iconDescription: String? = null,
    onClick: () -> Unit = {},
) {
    // The 40 dp size matches the height of MarketButton, so icons and the main button line up in
    // the row.
    IconButton(
        onClick = onClick,
        modifier = modifier.size(40.dp),
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = iconDescription,
            tint = iconColor,
        )
    }
}

/**
 * Only the two state arguments are passed. All three click handlers fall back to their empty
 * defaults.
 */
@Composable
private fun AthleteButtonsPreview(item: AthleteItemViewModel) {
    AthleteButtons(
        favoriteButton = item.favoriteButton,
        buttonStateViewModel = item.buttonStateViewModel,
    )
}
