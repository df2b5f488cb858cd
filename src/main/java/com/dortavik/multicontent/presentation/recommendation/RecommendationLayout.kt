/*
 * Shows a recommendation list and a see-more text, both set up from recommendationParameters.
 * configure runs the caller's block and applies the text and recycler configurators. It then
 * attaches an adapter built lazily from those parameters, so the parameters must be set before
 * that first adapter access. showRecommendations caps the list at maxItems and appends a see-more
 * entry.
 */
package com.dortavik.multicontent.presentation.recommendation

import adapters.RecommendationAdapter
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import bindings.RecommendationLayoutBinding
import listitems.ListItem
import videos.RecommendedVideo

class RecommendationLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    var recommendationParameters: Recommendation? = null

    private val binding: RecommendationLayoutBinding

    /**
     * The adapter is created once, on first access, so later changes to recommendationParameters
     * do not reach it; null parameters give no-op click handlers and null holder configs.
     */
    private val adapter by lazy {
        RecommendationAdapter(
            onVideoClick = recommendationParameters?.onVideoClick ?: {},
            onSeeMoreClick = recommendationParameters?.onSeeMoreClick ?: {},
            videoViewHolderConfig = recommendationParameters?.videoViewHolder,
            seeMoreViewHolderConfig = recommendationParameters?.seeMoreViewHolder
        )
    }

    init {
        // The inflated view is added as a child rather than merged, so the binding's root is that
        // child.
        val view = LayoutInflater.from(context).inflate(2131558975, this, false)
        addView(view)
        // A missing required child throws NullPointerException naming its resource.
        val recyclerView = g1.b_2.a(2131364107, view) as RecyclerView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364107))
        val seeMore = g1.b_2.a(2131364108, view) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364108))
        binding = RecommendationLayoutBinding(view as LinearLayoutCompat, recyclerView, seeMore)
    }

    fun configure(block: RecommendationLayout.() -> Unit) {
        this.block()
        recommendationParameters?.seeMoreTextConfig?.invoke(binding.seeMore)
        recommendationParameters?.recyclerConfig?.invoke(binding.recyclerView)
        // Unless showRecommendations ran earlier, this first access builds the adapter from the
        // parameters the block just set.
        binding.recyclerView.adapter = adapter
    }

    fun showRecommendations(items: List<ListItem>) {
        val maxItems = recommendationParameters?.maxItems ?: 0
        // maxItems only trims the list when it lies in 1..items.size: with 5 items, maxItems 3
        // keeps 3, while 0 or 7 keeps all 5.
        val presentedItems = (if (maxItems in 1..items.size) items.take(maxItems) else items).toMutableList()
        if (presentedItems.isNotEmpty()) {
            // A trailing "see more" entry points at the first recommended video
            val firstItem = presentedItems.first()
            val lastItem = SeeMoreItem(firstItem as RecommendedVideo)
            presentedItems.add(lastItem)
            adapter.submitList(presentedItems)
        } else {
            // An empty list submits nothing, so the adapter keeps whatever it last showed.
            binding.seeMore.visibility = View.GONE
        }
    }

    /**
     * Equality and the hash use the constant identifier and text plus the wrapped video, so two
     * entries for equal videos compare equal.
     */
    class SeeMoreItem(val recommendedVideo: RecommendedVideo) : ListItem {
        override val uniqueIdentifier = "SeeMore"
        val text = "Mais v\u00eddeos da playlist"

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SeeMoreItem) return false
            if (uniqueIdentifier != other.uniqueIdentifier) return false
            if (text != other.text) return false
            if (recommendedVideo != other.recommendedVideo) return false
            return true
        }

        override fun hashCode(): Int {
            var result = uniqueIdentifier.hashCode()
            result = 31 * result + text.hashCode()
            return 31 * result + recommendedVideo.hashCode()
        }

        override fun toString(): String =
            "SeeMore(uniqueIdentifier=$uniqueIdentifier, text=$text, recommendedVideo=$recommendedVideo)"
    }
}
