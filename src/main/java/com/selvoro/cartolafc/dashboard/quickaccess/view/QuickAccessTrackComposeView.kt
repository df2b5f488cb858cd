/*
 * A Compose-hosting Android view that draws QuickAccessTrack inside AppTheme from the item in
 * trackState, and draws nothing while that item is null.
 */
package com.selvoro.cartolafc.dashboard.quickaccess.view

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import com.selvoro.cartolafc.ui.theme.AppTheme

class QuickAccessTrackComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    val trackState = mutableStateOf<QuickAccessItem?>(null)
    /**
     * This is a plain property, not Compose state, so assigning a new listener is only picked up
     * at the next recomposition, for example after trackState changes.
     */
    var listener: QuickAccessTrackListener? = null

    @Composable
    override fun Content() {
        AppTheme {
            trackState.value?.let { data ->
                QuickAccessTrack(
                    data = data,
                    listener = listener
                )
            }
        }
    }
}
