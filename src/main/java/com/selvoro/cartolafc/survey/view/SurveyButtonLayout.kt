/*
 * Draws a tappable survey entry: a text button whose content is an icon followed by the label
 * "Pesquisa", plus a themed preview for the design tool.
 */
package com.selvoro.cartolafc.survey.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.ui.theme.ElravexImage
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun SurveyButtonLayout(
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {}
) {
    // The caller's modifier goes on the button, so sizing and placement cover the whole tappable
    // area; the default click does nothing.
    TextButton(
        onClick = onClick,
        modifier = modifier
    ) {
        // Keeps the icon and label 4dp apart, centred vertically.
        Row(
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ElravexImage(R.drawable.ic_voting, null)

            Text(
                text = "Pesquisa",
                fontSize = 16.sp,
                style = TextStyles.PrimaryStyle
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun SurveyButtonPreview() {
    ElravexTheme {
        SurveyButtonLayout()
    }
}
