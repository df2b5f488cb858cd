/*
 * Wraps RenmeLioItemLayout in an Android View so it can be placed in view-based layouts. Setting
 * model.value recomposes the card, and onClick can be replaced at any time.
 */
package com.selvoro.cartolafc.dashboard.renmelio.view

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import com.selvoro.cartolafc.ui.theme.ElravexTheme

class RenmeLioItemComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0,
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * While this is null, Content draws nothing at all, not even the heading.
     */
    val model = mutableStateOf<RenmeLioItem?>(null)

    var onClick: (isPlaceholder: Boolean) -> Unit = {}

    @Composable
    override fun Content() {
        ElravexTheme {
            model.value?.let { viewModel ->
                RenmeLioItemLayout(
                    model = viewModel,
                    // Reads the listener at click time, so later assignments are honoured
                    onClick = { onClick(it) }
                )
            }
        }
    }
}
