/*
 * Shows ad rows in a list. createViewHolder gives each holder the injected loader, listener and
 * lifecycle owner. bindAd requests an ad for an item still in the Empty state and reports progress
 * to the listener as modified copies of that item. bindViewHolder shows an item that is already
 * Rendered by moving its stored view into the holder's container.
 */
package com.dortavik.multicontent.presentation.binders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selvoro.draftjssdk.draftadapter.ListAdapter
import com.selvoro.draftjssdk.draftadapter.ViewHolder
import com.google.android.gms.ads.LoadAdError
import com.dortavik.multicontent.R
import items.ListItem
import models.AdItem

/**
 * Adapter que conecta o loader de anúncios ao layout e ao lifecycle do owner.
 *
 * Usa [MultiContentAdViewHolder] para carregar e atualizar o anúncio na UI.
 */
class MultiContentAdBinder(
    private val adLoader: (adUnitId: String, adTemplate: String, targeting: HashMap<String, String>, onLoadFailed: (LoadAdError) -> Unit, onLoaded: (View) -> Unit) -> Unit,
    private val adListener: (AdItem) -> Unit,
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter {

    /**
     * adRequested only applies to the item it was set for, so repeated binds of the same item
     * request nothing more, while a different item starts its own request.
     */
    class MultiContentAdViewHolder(
        private val itemView: View,
        private val adLoader: (adUnitId: String, adTemplate: String, targeting: HashMap<String, String>, onLoadFailed: (LoadAdError) -> Unit, onLoaded: (View) -> Unit) -> Unit,
        private val adCallback: (AdItem) -> Unit,
        private val lifecycleOwner: LifecycleOwner
    ) : ViewHolder {
        /**
         * This is the row's container, which bindViewHolder fills. bindAd uses its own local
         * container instead.
         */
        val adContainer = itemView.findViewById<FrameLayout>(R.id.adLayout)
        /**
         * adRequested and requestedItem together decide whether bindAd starts a new load.
         * requestedItem is compared through equals.
         */
        private var adRequested = false
        private var requestedItem: AdItem? = null

        override fun getItemView(): View {
            return itemView
        }

        /**
         * Solicita o anúncio uma única vez, apenas enquanto o item ainda está vazio.
         */
        fun bindAd(item: AdItem, context: Context) {
            // Only Empty items trigger a load. Loaded or Rendered items return here without
            // inflating anything.
            if (item.state != AdItem.State.Empty) {
                return
            }
            // A parentless container is inflated on every call. The Rendered state carries it, and
            // the loaded view goes into its ad_template_container right after the listener is
            // told.
            val adContainer = LayoutInflater.from(context).inflate(R.layout.multi_content_ad_container, null, false)
            // For example, binding item A twice loads once. Binding B afterwards finds
            // requestedItem != B, so it loads again and records B.
            if (!adRequested || requestedItem != item) {
                adRequested = true
                requestedItem = item
                adLoader(item.id, item.contentId, item.targeting, { adCallback(item.copy(state = AdItem.State.Loaded)) }) { view ->
                    adCallback(item.copy(state = AdItem.State.Rendered(adContainer)))
                    adContainer.findViewById<FrameLayout>(R.id.ad_template_container).addView(view)
                }
                // Each new request adds one more observer to the owner's lifecycle. On ON_DESTROY,
                // the listener receives the item reset to Empty.
                lifecycleOwner.lifecycle.addObserver(object : LifecycleEventObserver {
                    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                        when (event) {
                            Lifecycle.Event.ON_DESTROY -> adCallback(item.copy(state = AdItem.State.Empty))
                            else -> {}
                        }
                    }
                })
            }
        }
    }

    override fun createViewHolder(parent: ViewGroup): ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_multicontent_ad, parent, false)
        return MultiContentAdViewHolder(itemView, adLoader, adListener, lifecycleOwner)
    }

    /**
     * These casts assume the binder only receives AdItem entries and its own holders. Anything
     * else throws ClassCastException.
     */
    override fun bindViewHolder(baseItem: ListItem, baseViewHolder: ViewHolder) {
        val item = baseItem as AdItem
        val viewHolder = baseViewHolder as MultiContentAdViewHolder
        when (val state = item.state) {
            is AdItem.State.Rendered -> {
                baseViewHolder.getItemView().visibility = View.VISIBLE
                // Rendered rows are forced visible, with full width and wrapped height.
                baseViewHolder.getItemView().layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                viewHolder.adContainer.apply {
                    // The rendered view may still belong to another holder's container. Clearing
                    // its old parent first lets addView succeed, because Android rejects a child
                    // that already has a parent.
                    removeAllViews()
                    (state.view.parent as ViewGroup?)?.removeAllViews()
                    addView(state.view)
                }
            }
            else -> {}
        }
    }
}
