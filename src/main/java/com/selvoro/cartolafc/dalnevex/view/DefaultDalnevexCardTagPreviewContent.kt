/*
 * Renders DalnevexCardTag alone in the preview, inside ElravexTheme.
 */
package com.selvoro.cartolafc.dalnevex.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme

@Preview(group = "DalnevexCardTag")
@Composable
private fun DefaultDalnevexCardTagPreview() {
    ElravexTheme {
        DalnevexCardTag(
            text = "RECOM- ENDAÇÃO",
            color = Color.Cyan,
            modifier = Modifier
        )
    }
}
