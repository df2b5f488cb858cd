/*
 * Hosts RecommendationVideoLayout inside ElravexTheme as an Android view. The chained setters
 * store the view model and two callbacks, and a new view model triggers recomposition. Clicks from
 * the layout go through private forwarders that read the callback stored at that moment. So the
 * setters work whether they are called before or after the content is first shown.
 */
package com.selvoro.cartolafc.videos.recommendation.dropdown.view

import android.content.Context
import android.util.AttributeSet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.platform.AbstractComposeView
import app.experiments.GloboABChosenExperiment
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import kotlin.jvm.JvmOverloads

class RecommendationVideoComposeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0
) : AbstractComposeView(context, attrs, defStyle) {

    /**
     * neverEqualPolicy counts every setItems call as a change, even with an equal or identical
     * object, so each call recomposes.
     */
    private val state: MutableState<RecommendationVideosViewModel?> = mutableStateOf(
            null,
            neverEqualPolicy()
    )

    /**
     * This is a no-op until setOnClickExpand replaces it.
     */
    private var onClickExpand: (Boolean) -> Unit = {}

    private var onClickItem: (Int, Int, GloboABChosenExperiment?) -> Unit =
            { _: Int, _: Int, _: GloboABChosenExperiment? -> }

    @Composable
    override fun Content() {
        ElravexTheme {
            // When the state is null, only the theme is composed and no layout is drawn.
            state.value?.apply {
                RecommendationVideoLayout(
                        items = this,
                        onClickItem = ::onClick,
                        onClickExpand = { expanded -> onClickExpand(expanded) }
                )
            }
        }
    }

    private fun onClickExpand(expanded: Boolean) {
        onClickExpand.invoke(expanded)
    }

    private fun onClick(videoId: Int, index: Int, experimentVideoRecommendation: GloboABChosenExperiment?) {
        onClickItem.invoke(videoId, index, experimentVideoRecommendation)
    }

    fun setItems(items: RecommendationVideosViewModel?) = apply {
        state.value = items
    }

    fun setOnClick(onClick: (videoId: Int, index: Int, experimentVideoRecommendation: GloboABChosenExperiment?) -> Unit) =
            apply {
                onClickItem = onClick
            }

    fun setOnClickExpand(onClick: (expanded: Boolean) -> Unit) = apply {
        onClickExpand = onClick
    }
}
