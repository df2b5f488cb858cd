/*
 * Wraps a Compose feedback banner in an Android View that stays hidden until show() is called.
 * show() sets a state flag, which makes AnimatedVisibility expand the banner from the center after
 * a one-second delay. While the flag is true, a LaunchedEffect waits five seconds, clears the flag
 * to play the shrink animation, and two seconds later calls onFinished.
 */
package com.selvoro.cartolafc.lineupview.gamification.feedback.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import androidx.compose.ui.unit.dp
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class GamificationFeedbackComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {
    /**
     * neverEqualPolicy makes every write count as a change, even setting true while it is already
     * true, so each write invalidates whatever reads it.
     */
    private val isVisible = mutableStateOf(false, neverEqualPolicy())
    /**
     * Read only when the final delay ends, so the callback set at that moment is the one invoked;
     * if it is null, nothing is called.
     */
    var onFinished: (() -> Unit)? = null

    /** Shows the banner: it hides itself after a while, then calls [onFinished]. */
    fun show() {
        isVisible.value = true
    }

    @Composable
    override fun Content() {
        ElravexTheme {
            // The enter tween waits 1000 ms before expanding; the exit uses the default shrink
            // spec with no delay.
            AnimatedVisibility(
                visible = isVisible.value,
                modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
                enter = expandHorizontally(
                    animationSpec = tween(delayMillis = 1000),
                    expandFrom = Alignment.CenterHorizontally
                ),
                exit = shrinkHorizontally(shrinkTowards = Alignment.CenterHorizontally),
                content = {
                    GamificationFeedbackLayout()
                }
            )
        }
        // This scope belongs to Content's composition, not to the effect below, so coroutines
        // launched in it survive the effect leaving composition.
        val scope = rememberCoroutineScope()
        // The effect exists only while the flag is true; clearing the flag removes it from
        // composition and cancels its coroutine.
        if (isVisible.value) {
            // Hides the feedback after a while and notifies once the exit animation had time to play.
            LaunchedEffect(Unit) {
                // Timeline from show(): the banner starts expanding at 1000 ms, is hidden at 5000
                // ms, and onFinished runs at 7000 ms.
                delay(5000)
                isVisible.value = false
                // Launched in the outer scope because setting the flag false just above cancels
                // this effect, which would otherwise also cancel the pending callback.
                scope.launch {
                    delay(2000)
                    onFinished?.invoke()
                }
            }
        }
    }
}
