/*
 * Draws app buttons with a fixed 40 dp height and the theme's medium shape, in three forms: icon
 * before the text, icon after the text, and text only with a caller-chosen style. Each form turns
 * its color enum into a background and a content color through the backgroundColor and
 * contentColor overloads below, and passes both to ButtonDefaults.buttonColors. The
 * ButtonColorEnum forms default to ORANGE. The NewButtonColorEnum form has no default color, so a
 * call that omits colors resolves to the older overload.
 */
package com.selvoro.cartolafc.ui.theme

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ElravexButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColorEnum = ButtonColorEnum.ORANGE,
    leftIcon: Int? = null,
    textSize: TextUnit = 14.sp,
    iconTintColor: Color = Color.White,
    contentDescription: Int? = null,
) {
    // A string resource to speak instead of the text; null keeps the text.
    val description = contentDescription?.let { stringResource(it) }
    // The semantics modifier is chained only when a description resolved; otherwise the empty
    // Modifier leaves the button's semantics as they were.
    Button(
        onClick = onClick,
        modifier = modifier.height(40.dp)
            .then(if (description != null) Modifier.semantics { this.contentDescription = description } else Modifier),
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor(colors),
            contentColor = contentColor(colors),
        ),
    ) {
        // The icon carries a null description, so it is decorative, and it sits before the text
        // with 6 dp of end padding; a null leftIcon draws the text alone.
        leftIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.padding(end = 6.dp),
                tint = iconTintColor
            )
        }
        Text(
            text = text,
            fontSize = textSize,
            style = TextStyles.PrimaryStyle
        )
    }
}

/**
 * ElravexButton in the newer palette (NewButtonColorEnum) that the later screens pass.
 */
@Composable
fun ElravexButton(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: NewButtonColorEnum,
    textSize: TextUnit = 14.sp,
    textStyle: TextStyle = TextStyles.PrimaryStyle,
) {
    // Unlike the first overload, this one takes no icon or description, and the caller may replace
    // the text style.
    Button(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor(colors),
            contentColor = contentColor(colors),
        ),
    ) {
        Text(text = text, fontSize = textSize, style = textStyle)
    }
}

/**
 * Same as ElravexButton, but the optional icon follows the text.
 */
@Composable
fun ElravexButtonRightIcon(
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    colors: ButtonColorEnum = ButtonColorEnum.ORANGE,
    rightIcon: Int? = null,
    textSize: TextUnit = 14.sp,
    iconTintColor: Color = Color.White,
) {
    Button(
        onClick = onClick,
        modifier = modifier.height(40.dp),
        enabled = enabled,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor(colors),
            contentColor = contentColor(colors),
        ),
    ) {
        Text(
            text = text,
            fontSize = textSize,
            style = TextStyles.PrimaryStyle
        )
        // Mirrors the left icon, with the padding on the start side so the 6 dp gap stays between
        // the text and the icon.
        rightIcon?.let {
            Icon(
                painter = painterResource(it),
                contentDescription = null,
                modifier = Modifier.padding(start = 6.dp),
                tint = iconTintColor
            )
        }
    }
}

/**
 * The color helpers are composable because ORANGE and WHITE read the current MaterialTheme, while
 * GREEN and RED use fixed Colors entries.
 */
@Composable
fun backgroundColor(bce: ButtonColorEnum): Color = when (bce) {
    ButtonColorEnum.GREEN -> Colors.Teal
    ButtonColorEnum.RED -> Colors.Rose
    ButtonColorEnum.ORANGE -> MaterialTheme.colors.primary
    ButtonColorEnum.WHITE -> MaterialTheme.colors.surface
}

/**
 * For example, WHITE gives onSurface content over a surface background, so both colors come from
 * the same theme.
 */
@Composable
fun contentColor(bce: ButtonColorEnum): Color = when (bce) {
    ButtonColorEnum.GREEN -> Colors.White
    ButtonColorEnum.RED -> Colors.White
    ButtonColorEnum.ORANGE -> MaterialTheme.colors.onPrimary
    ButtonColorEnum.WHITE -> MaterialTheme.colors.onSurface
}

/**
 * The when has no else, so a new NewButtonColorEnum entry fails to compile until it gets a
 * background here.
 */
@Composable
fun backgroundColor(color: NewButtonColorEnum): Color = when (color) {
    NewButtonColorEnum.RED -> Colors.Red
    NewButtonColorEnum.WHITE -> MaterialTheme.colors.surface
    NewButtonColorEnum.BLACK -> Colors.Black
    NewButtonColorEnum.ORANGE -> MaterialTheme.colors.primary
    NewButtonColorEnum.YELLOW -> Colors.Mustard
    NewButtonColorEnum.DARK_GRAY -> Colors.DarkGray
    NewButtonColorEnum.GREEN -> Colors.Green
    NewButtonColorEnum.BLUE -> Colors.Navy
}

@Composable
fun contentColor(color: NewButtonColorEnum): Color = when (color) {
    NewButtonColorEnum.WHITE -> MaterialTheme.colors.onSurface
    NewButtonColorEnum.ORANGE -> MaterialTheme.colors.onPrimary
    // YELLOW pairs with dark gray content, and the else gives white to RED, BLACK, DARK_GRAY,
    // GREEN and BLUE, so a new entry gets white unless it is listed here.
    NewButtonColorEnum.YELLOW -> Colors.DarkGray
    else -> Colors.White
}
