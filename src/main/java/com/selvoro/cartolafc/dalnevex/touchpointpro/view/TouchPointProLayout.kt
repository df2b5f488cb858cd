/*
 * Renders a promotional card with a logo, a one-line uppercased title from the container's text,
 * and a fixed-label button that passes taps to onClick. The column draws its own rounded
 * background and gradient border. The preview shows the card with its default arguments inside the
 * app theme.
 */
package com.selvoro.cartolafc.dalnevex.touchpointpro.view

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.R
import com.selvoro.cartolafc.ui.theme.ElravexButton
import com.selvoro.cartolafc.ui.theme.ElravexColors
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.ElravexTypography
import com.selvoro.cartolafc.ui.theme.NewButtonColorEnum
import com.selvoro.cartolafc.ui.theme.ThemeAccentColors

/**
 * Both parameters have defaults, so the card can be called with no arguments, which is how the
 * preview renders it.
 */
@Composable
fun TouchPointProLayout(
    touchPointProViewModel: DependencyContainer = DependencyContainer("Teste"),
    onClick: () -> Unit = {}
) {
    // The order of the modifiers matters. The first padding sets a 16dp side margin outside the
    // card. Background and border share one 8dp rounded shape, so the border follows the corners,
    // and the last padding insets the content 8dp inside the border.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp)
            .background(
                color = ElravexColors.cardBackground,
                shape = RoundedCornerShape(8.dp)
            )
            .border(
                width = 1.dp,
                brush = Brush.horizontalGradient(
                    listOf(ThemeAccentColors.accentPrimary, ThemeAccentColors.accentTertiary)
                ),
                shape = RoundedCornerShape(8.dp)
            )
            .padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        ElravexImage(
            drawable = R.drawable.touch_point_pro_logo,
            desc = "Ícone da bandeira Pro",
            modifier = Modifier.size(42.dp)
        )

        // The with block brings the title style's fontSize, fontWeight and fontFamily into scope,
        // and the new TextStyle keeps only those three plus a shadow.
        with(ElravexTypography.titleStyle) {
            // A zero offset with a 16f blur and a 40% alpha copy of the text color spreads the
            // shadow evenly as a glow, and long titles are cut to one line with an ellipsis.
            Text(
                text = touchPointProViewModel.text.uppercase(),
                color = ElravexColors.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = TextStyle(
                    fontSize = fontSize,
                    fontWeight = fontWeight,
                    fontFamily = fontFamily,
                    shadow = Shadow(
                        color = ElravexColors.textColor.copy(alpha = 0.4f),
                        offset = Offset.Zero,
                        blurRadius = 16f
                    )
                ),
            )
        }

        // The label is constant and the height fixed at 32dp, whatever the container holds.
        ElravexButton(
            text = "ASSINA QUE VALE",
            onClick = onClick,
            modifier = Modifier.height(32.dp),
            textStyle = ElravexTypography.buttonTextStyle,
            colors = NewButtonColorEnum.BLUE
        )

    }
}

@Preview
@Composable
fun TouchPointProLayoutPreviewPreview() {
    ElravexTheme {
        TouchPointProLayout()
    }
}
