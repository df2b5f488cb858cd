/*
 * Lets a classic Android view hierarchy show a Compose news section: callers fill newsList and set
 * the click callbacks, and Content draws GameOverNewsLayout in the app theme.
 */
package com.selvoro.cartolafc.dashboard.gameover.news

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.ElravexTheme

class GameOverNewsComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    val newsList = mutableStateOf<List<ItemNewsGameOverViewModel>?>(null)

    var onClickNewsGameOver: (String, Int) -> Unit = { _, _ -> }
    var onClickSeeMoreNewsGameOver: () -> Unit = { }

    @Composable
    override fun Content() {
        ElravexTheme {
            // Nothing is drawn while newsList is null, and the wrapping lambdas read the callback
            // properties at click time, so callbacks reassigned later still take effect.
            newsList.value?.let { news ->
                GameOverNewsLayout(news, { link, position -> onClickNewsGameOver(link, position) }, { onClickSeeMoreNewsGameOver() })
            }
        }
    }
}
