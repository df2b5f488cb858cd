/*
 * Collects optional configuration through mutable properties, then turns it into a Recommendation
 * in a single build call. Unset binders become empty lambdas, and each view holder is created only
 * when its builder was assigned.
 */
package com.dortavik.multicontent.presentation.recommendation.builder

import model.RecommendedVideo
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dortavik.multicontent.presentation.recommendation.Recommendation
import com.dortavik.multicontent.presentation.recommendation.RecommendationLayout
import com.dortavik.multicontent.presentation.recommendation.SeeMoreViewHolder
import com.dortavik.multicontent.presentation.recommendation.VideoViewHolder

internal class RecommendationBuilder  {

  var headerBinder: ((TextView) -> Unit)? = null
  var listBinder: ((RecyclerView) -> Unit)? = null
  /**
   * Shared by both view holders built below; stays null if never set.
   */
  internal var themeRes: Int? = null
  /**
   * If left null, build passes a null item view holder rather than a default one. Only its
   * cardBinder and imageBinder are carried over.
   */
  var videoViewHolder: VideoViewHolderBuilder? = null
  /**
   * Likewise, null here yields a null see-more view holder; only cardBinder is taken from it.
   */
  var seeMoreViewHolder: SeeMoreViewHolderBuilder? = null
  var itemBinder: ((RecommendedVideo) -> Unit)? = null
  var layoutBinder: ((RecommendationLayout.SeeMoreItem)-> Unit)? = null
  /**
   * Passed to Recommendation unchanged; 4 unless reassigned before build.
   */
  var spanCount: Int = 4

  // Binders that were never set fall back to no-op lambdas.
  internal fun build(): Recommendation {
    return Recommendation(
      headerBinder = headerBinder ?: {},
      listBinder = listBinder ?: {},
      itemViewHolder = videoViewHolder?.let { videoViewHolderBuilder ->
        VideoViewHolder(
          themeRes = themeRes,
          cardBinder = videoViewHolderBuilder.cardBinder ?: {},
          imageOptionBinder = {},
          itemTitleBinder = {},
          itemAttributeBinder = {},
          progressBarBinder = {},
          imageBinder = videoViewHolderBuilder.imageBinder ?: {}
        )
      },
      seeMoreViewHolder = seeMoreViewHolder?.let { seeMoreViewHolderBuilder ->
        SeeMoreViewHolder(
          themeRes = themeRes,
          cardBinder = seeMoreViewHolderBuilder.cardBinder ?: {},
          iconBinder = {},
          textBinder = {},
          imageBinder = {}
        )
      },
      itemBinder = itemBinder ?: {},
      layoutBinder = layoutBinder ?: {},
      spanCount = spanCount
    )
  }
}
