/*
 * Previews SwweepstakesPager inside ElravexTheme with its three default sample items, so the
 * pager, dots and arrows all appear.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.google.accompanist.pager.ExperimentalPagerApi

@ExperimentalPagerApi
@Preview
@Composable
private fun TornezoCenterTornezoItemPreview() {
    ElravexTheme {
        SwweepstakesPager()
    }
}
