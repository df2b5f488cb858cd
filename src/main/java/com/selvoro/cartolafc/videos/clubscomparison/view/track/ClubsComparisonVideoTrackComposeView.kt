/*
 * Shows the clubs comparison track inside a classic Android view: the host sets items and
 * onClickItem, and Content draws the themed track layout only while items is non-null, passing
 * each tile click on.
 */
package com.selvoro.cartolafc.videos.clubscomparison.view.track

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class ClubsComparisonVideoTrackComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * With neverEqualPolicy, every assignment triggers recomposition, even of an equal list.
     */
    val items: MutableState<List<ClubsComparisonVideoTrackTile>?> = mutableStateOf(null, neverEqualPolicy())
    /**
     * Read again on each click, so replacing it later needs no recomposition.
     */
    var onClickItem: (teamId: Int, itemIndex: Int) -> Unit = { _, _ -> }

    @Composable
    override fun Content() {
        ElravexTheme {
            items.value?.let {
                ClubsComparisonVideoTrackLayout(it) { teamId, playListIndex ->
                    onClickItem(teamId, playListIndex)
                }
            }
        }
    }
}
