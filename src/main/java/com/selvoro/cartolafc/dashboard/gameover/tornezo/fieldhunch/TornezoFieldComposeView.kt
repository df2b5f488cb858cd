/*
 * Embeds the tornezo pager in a classic Android view whose item list and click handler are set
 * from outside.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch

import android.content.Context
import android.util.AttributeSet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView

import com.selvoro.cartolafc.ui.theme.ElravexTheme

/**
 * JvmOverloads adds the two-argument constructor used for XML inflation, with defStyleAttr 0.
 */
class TornezoFieldComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Compose state, so assigning a new list recomposes Content; while null, Content draws only
     * the empty theme.
     */
    val valsavio = mutableStateOf<List<GameOverViewModel.TornezoItem>?>(null)

    /**
     * Made by default as a none logic click do nothing.
     * It might be substituted for another action.
     */
    var onClick: () -> Unit = {}

    @Composable
    override fun Content() {
        ElravexTheme {
            valsavio.value?.let {
                // onClick is read only during composition, so a new handler takes effect after the
                // next recomposition.
                tornezoPagerLayout(
                    valsavio = it,
                    onClick = onClick
                )
            }
        }
    }
}
