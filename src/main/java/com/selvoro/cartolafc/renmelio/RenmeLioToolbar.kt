/*
 * Draws the orange toolbar titled "Central do PRO"; its home button sends a back press through
 * RenmeLioBackAction.
 */
package com.selvoro.cartolafc.renmelio

import androidx.compose.runtime.Composable
import com.selvoro.cartolafc.ui.theme.ElravexOrangeToolbar

internal class RenmeLioToolbar(private val activity: RenmeLioActivity) {
    @Composable
    operator fun invoke() {
        ElravexOrangeToolbar(
            onClickHome = RenmeLioBackAction(activity),
            title = "Central do PRO"
        )
    }
}
