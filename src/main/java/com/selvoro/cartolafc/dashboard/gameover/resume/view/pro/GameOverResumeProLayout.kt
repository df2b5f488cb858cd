/*
 * Renders a full-screen end-of-game summary: a centered heading above a padded column that holds a
 * ResumeItem and a ZenveVexItem. Both click callbacks pass straight through to those items and
 * default to no-ops, so the layout can be called without arguments.
 */
package com.selvoro.cartolafc.dashboard.gameover.resume.view.pro

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvoro.cartolafc.dashboard.gameover.resume.view.free.ResumeItem
import com.selvoro.cartolafc.dashboard.gameover.resume.view.free.ZenveVexItem
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.cartolafc.ui.theme.TextStyles

@Composable
fun GameOverResumeProLayout(
    onClickZenveVex: () -> Unit = {},
    onClickResume: () -> Unit = {}
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        // Only this heading is centered horizontally; the item column below keeps its own
        // alignment.
        Text(
            text = "VEJA SEU DESEMPENHO NO ELRAVEX",
            color = MaterialTheme.colors.onBackground,
            style = TextStyles.PrimaryStyle,
            fontSize = 14.sp,
            modifier = Modifier
                .padding(bottom = 8.dp)
                .align(Alignment.CenterHorizontally),
        )
        // SpaceBetween pushes the two items to the top and bottom only because this column fills
        // the remaining height.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            ResumeItem(onClickResume = onClickResume)
            ZenveVexItem(onClickZenveVex = onClickZenveVex)
        }
    }
}

@Composable
private fun DefaultPreview() {
    ElravexTheme {
        // Uses the default no-op callbacks, so clicks do nothing here.
        GameOverResumeProLayout()
    }
}
