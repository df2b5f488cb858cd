/*
 * Draws the square icon buttons of a bottom-sheet header and lines them up in a row. HeaderButton
 * builds a fixed 40dp Material button around a 25dp tinted icon and switches its stroke and
 * background on isSelectFavorite. HeaderGroupButton lays out whatever buttons its slot emits, with
 * a fixed gap between them.
 */
package com.selvoro.cartolafc.lineupview.view.newbottomsheet.main

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ElravexColors

@Composable
fun HeaderButton(
    contentDescription: String,
    icon: Painter,
    onClick: () -> Unit,
    isSelectFavorite: Boolean = false,
    modifier: Modifier = Modifier
) {
    // A 0dp width is Compose's hairline, so the border stays thin while its color still marks the
    // selected state.
    val border = BorderStroke(
        0.dp,
        if (isSelectFavorite) ElravexColors.selectedStrokeColor else ElravexColors.strokeColor
    )
    // When selected, the fill is the selected color at 20% alpha; otherwise the fill is
    // transparent. The transparent content color does not hide the icon, because the Icon below
    // sets its own tint.
    val buttonColors = ButtonDefaults.buttonColors(
        backgroundColor = if (isSelectFavorite) ElravexColors.selectedBackgroundColor.copy(alpha = 0.2f)
        else Color.Transparent,
        contentColor = Color.Transparent
    )
    // size(40.dp) comes before the caller's modifier, so its fixed size constrains any sizing the
    // caller adds, and the caller's other modifiers apply inside those 40dp.
    Button(
        onClick = onClick,
        modifier = Modifier
            .size(40.dp)
            .then(modifier),
        border = border,
        colors = buttonColors
    ) {
        Icon(
            painter = icon,
            contentDescription = contentDescription,
            modifier = Modifier.size(25.dp),
            tint = ElravexColors.iconColor.copy(alpha = 0.84f)
        )
    }
}

@Composable
fun HeaderGroupButton(
    modifier: Modifier = Modifier,
    buttons: @Composable () -> Unit
) {
    // Absolute spacing keeps the 6dp gaps in left-to-right order, whatever the layout direction.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Absolute.spacedBy(6.dp)
    ) {
        buttons()
    }
}

@Preview
@Composable
fun HeaderButtonPreview() {
    HeaderButton(
        contentDescription = "Estrela branca",
        icon = painterResource(id = android.R.drawable.btn_star_big_on),
        onClick = {}
    )
}

@Preview
@Composable
private fun HeaderButtonGroupPreview() {
    HeaderGroupButton(
        buttons = {}
    )
}
