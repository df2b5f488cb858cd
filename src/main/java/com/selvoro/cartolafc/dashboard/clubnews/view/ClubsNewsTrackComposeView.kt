/*
 * Hosts a Compose club-news track inside a classic Android View: view code sets items and onClick,
 * and Content draws the track only once items holds a list.
 */
package com.selvoro.cartolafc.dashboard.clubnews.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class ClubsNewsTrackComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Kept as Compose state, so assigning items.value from view code recomposes Content; null
     * draws nothing.
     */
    val items: MutableState<List<ClubNewsItem>?> = mutableStateOf(null)

    var onClick: (ClubNewsItem) -> Unit = {}

    @Composable
    override fun Content() {
        ElravexTheme {
            val list = items.value
            if (list != null) {
                ClubsNewsTrack(list, onClick)
            }
        }
    }
}
