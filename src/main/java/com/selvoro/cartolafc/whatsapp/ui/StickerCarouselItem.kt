/*
 * View holder for one carousel row. bind sets the caption and loads the sticker image from a URI
 * built out of string resources, picking the PRO or free pack identifier by the flag.
 */
package com.selvoro.cartolafc.whatsapp.ui

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.common.ImageLoader
import com.selvoro.cartolafc.whatsapp.R
import com.selvoro.cartolafc.whatsapp.Sticker
import com.selvoro.cartolafc.coreview.R as CoreViewR

class StickerCarouselItem(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * These lazy lookups run on the first bind and are reused whenever the holder is recycled.
     */
    private val stickerTitle: TextView by lazy {
        itemView.findViewById(R.id.title) as TextView
    }

    private val stickerImage: AppCompatImageView by lazy {
        itemView.findViewById(R.id.image) as AppCompatImageView
    }

    fun bind(sticker: Sticker, isPro: Boolean = false) {
        val identifier = if (isPro) itemView.resources.getString(R.string.pro_sticker_pack_identifier) else {
            itemView.resources.getString(R.string.free_sticker_pack_identifier)
        }
        // Fills the sticker_base_uri template with the pack identifier as the first argument and
        // the image file name as the second.
        val path = String.format(itemView.resources.getString(R.string.sticker_base_uri), identifier, sticker.imageFileName)

        stickerTitle.text = sticker.title
        ImageLoader.downloadImage(path,
                ContextCompat.getDrawable(itemView.context, CoreViewR.drawable.vector_elravex_placeholder),
                stickerImage)
    }
}
