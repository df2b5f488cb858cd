/*
 * Hosts the dashboard news layout inside a classic Android view. Callers set newsState and the
 * three callback fields, and Content draws DashboardNewsLayout under AppTheme only while the state
 * holds a model. Clicks reach the callbacks through lambdas that read the fields when invoked, so
 * a callback reassigned after composition is used on the next click without recomposing.
 */
package com.selvoro.cartolafc.news.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.F0_2
import androidx.compose.runtime.L0_2
import androidx.compose.runtime.ParcelableSnapshotMutableState
import androidx.compose.runtime.g_2
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.platform.AbstractComposeView
import com.selvoro.cartolafc.ui.theme.AppTheme

class DashboardNewsComposeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : AbstractComposeView(context, attrs, defStyleAttr) {

    /**
     * Starts as null, which leaves the view empty; its value is read inside Content, so assigning
     * a model there is what makes the layout appear.
     */
    val newsState: ParcelableSnapshotMutableState<DashboardNewsModel?> = F0_2.f(null, L0_2.a)

    /**
     * The defaults do nothing, so clicks are dropped until a caller assigns a handler.
     */
    var onClickItem: (newsId: String, position: Int) -> Unit = { _, _ -> }
    var onClickShare: (newsId: String, position: Int) -> Unit = { _, _ -> }
    var onClickSeeMoreNews: (newsId: String) -> Unit = { _ -> }

    override fun Content(composer: g_2, key: Int) {
        var t = composer.h(1638729346)
        val composerTrace = ComposerKt.a
        AppTheme(false, a_2.b(t, -61521035, { composer: g_2, key: Int ->
                // Runs the body unless nothing changed and the composer may skip
                if (key and 0b1011 != 0b0010 || !composer.i()) {
                    val composerTrace = ComposerKt.a
                    // Read once per run of this body; a null model draws nothing inside the theme.
                    val newsItem = newsState.value
                    if (newsItem != null) {
                        DashboardNewsLayout(
                            newsItem = newsItem,
                            itemClickListener = { newsId, position ->
                                onClickItem.invoke(
                                    newsId,
                                    position
                                )
                            },
                            shareItemClickListener = { newsId, position ->
                                onClickShare.invoke(
                                    newsId,
                                    position
                                )
                            },
                            seeMoreClickListener = { newsId ->
                                onClickSeeMoreNews.invoke(newsId)
                            },
                            composer, 8, 0)
                    }
                } else {
                    composer.E()
                }
            }), t, 48, 0b0001)
        // Lets the runtime restart this group with the original change flags
        t.Z()?.d = { composer: g_2, _: Int ->
            this.Content(composer, key or 0b0001)
        }
    }

}
