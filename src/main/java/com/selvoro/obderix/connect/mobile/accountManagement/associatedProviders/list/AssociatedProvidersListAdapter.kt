/*
 * Binds a fixed list of associated-provider items to rows built from a single layout, so every
 * holder is an AssociatedProviderViewHolder. onCreateViewHolder must run before any bind: it
 * records the parent's context and hands the adapter's scope to the holder. Each bind sets the
 * texts right away and attaches an expand toggle. It then starts a coroutine on the holder's scope
 * that downloads the icon on the IO dispatcher. The result is applied only if the row is still
 * tagged with the same item.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders.list

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.recyclerview.widget.RecyclerView

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater

import app.competition.menu.ExpandToggleListener

import com.selvoro.obderix.connect.core.view.components.ImageDownloader
import com.selvoro.obderix.connect.mobile.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import app.providers.AssociatedProviderListItem

/**
 * Item count and positions come straight from items, so the adapter shows exactly that list in its
 * order.
 */
internal class AssociatedProvidersListAdapter(
    private val items: List<AssociatedProviderListItem>,
    private val scope: LifecycleCoroutineScope
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only builds
        // AssociatedProviderViewHolder, so this cast holds while the adapter has a single
        // view type.
        val providerHolder = holder as AssociatedProviderViewHolder
        val item = items[position]
        val itemView = providerHolder.rowView
        // A new listener is attached on every bind, replacing the one a recycled row had for its
        // previous item.
        itemView.setOnClickListener(ExpandToggleListener(item, 1, providerHolder, itemView))
        val url = item.imageUrl
        // The icon is tagged with the bound item so a download for an earlier bind is discarded.
        val icon = providerHolder.rowView.findViewById<ImageView>(R.id.provider_icon)
        icon.tag = item
        // Nothing here cancels this job when the row is recycled; the tag comparison below is what
        // keeps a late result off the wrong row.
        providerHolder.scope.launch {
            try {
                // The blocking download runs on the IO pool; the rest of the block resumes on the
                // scope's own dispatcher, where touching views is allowed.
                val bitmap = withContext(Dispatchers.IO) {
                    providerHolder.imageDownloader.downloadImage(url)
                }
                // Reference identity on the tag: if a row bound to item A is rebound to item B
                // before A's download ends, the tag is B and A's bitmap is dropped.
                if (icon.tag === item) {
                    providerHolder.rowView.findViewById<ImageView>(R.id.provider_icon).setImageBitmap(bitmap)
                }
            } catch (e: ImageDownloader.ImageDownloaderException) {
                // Falls back to a placeholder icon when the download fails
                if (icon.tag === item) {
                    providerHolder.rowView.findViewById<ImageView>(R.id.provider_icon).setImageDrawable(
                        ContextCompat.getDrawable(providerHolder.context, R.drawable.gid_ic_provider_placeholder))
                }
            }
        }
        // The texts are set without waiting for the icon, so a row shows its name, message and
        // date while the image loads.
        itemView.findViewById<AppCompatTextView>(R.id.provider_name).text = item.name
        itemView.findViewById<TextView>(R.id.provider_label).text = item.message
        itemView.findViewById<TextView>(R.id.provider_associated_date).text =
            providerHolder.context.getString(R.string.associated_provider_date, item.associationDate)
    }

    /**
     * Overwritten with the parent's context on every onCreateViewHolder; reading it before the
     * first call throws, since it is lateinit.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = ViewInflater.inflate2(parent, R.layout.item_associated_providers, parent, false)
        context = parent.getContext()
        return AssociatedProviderViewHolder(context, view, scope)
    }
}
