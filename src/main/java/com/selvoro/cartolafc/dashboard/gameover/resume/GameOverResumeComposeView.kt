/*
 * Shows a Compose game-over resume card inside a classic Android view hierarchy, picking the
 * layout from the subtype held in resumeState; each layout reaches the view's click callbacks
 * through lambdas that read them at click time.
 */
package com.selvoro.cartolafc.dashboard.gameover.resume

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.dashboard.gameover.resume.view.free.GameOverResumeFreeLayout
import com.selvoro.cartolafc.dashboard.gameover.resume.pro.GameOverResumeProLayout
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class GameOverResumeComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    var onZenveVexClick: () -> Unit = { }
    var onZenveVexClickFree: () -> Unit = { }
    var onResumeClick: () -> Unit = {}

    /**
     * Compose state, so each assignment recomposes Content; null or any subtype other than Pro or
     * Free leaves the view empty.
     */
    val resumeState = mutableStateOf<GameOverResumeViewModel?>(null)

    @Composable
    override fun Content() {
        ElravexTheme {
            when (resumeState.value) {
                is GameOverResumeViewModel.Pro -> {
                    GameOverResumeProLayout({ onZenveVexClick() }, { onResumeClick() })
                }
                is GameOverResumeViewModel.Free -> {
                    // Unlike the Pro branch, the resume callback is passed first here and the
                    // free-tier callback second.
                    GameOverResumeFreeLayout({ onResumeClick() }, { onZenveVexClickFree() })
                }
                else -> Unit
            }
        }
    }
}
