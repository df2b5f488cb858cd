/*
 * Wraps the fixed four-row season summary column in a card with 9 dp rounded corners and applies
 * the caller's modifier to that card. The preview renders it inside AppTheme.
 */
package com.selvoro.cartolafc.dalnevex.seasonresume.view

import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.AppTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

@Composable
fun SeasonResumeLayout(modifier: Modifier = Modifier) {
    Card(
        modifier = modifier,
        shape = RoundedCornerShape(9.dp),
        content = { TestSeasonResumeLayout() }
    )
}

@Preview
@Composable
private fun SeasonResumePreview() {
    AppTheme {
        SeasonResumeLayout()
    }
}
