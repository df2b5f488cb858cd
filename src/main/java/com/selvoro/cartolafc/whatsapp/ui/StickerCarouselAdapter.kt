/*
 * RecyclerView adapter that shows each Sticker in stickers through a StickerCarouselItem. It
 * passes the shared isProPack flag so every row resolves its image from the same pack.
 */
package com.selvoro.cartolafc.whatsapp.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.whatsapp.R
import com.selvoro.cartolafc.whatsapp.Sticker

class StickerCarouselAdapter : RecyclerView.Adapter<StickerCarouselItem>() {

    var stickers: List<Sticker> = ArrayList()
    var isProPack: Boolean = false

    /**
     * The second argument is the view type, not a position, and it is ignored because every row
     * uses item_carousel.
     */
    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        position: Int
    ): StickerCarouselItem {
        val itemView = LayoutInflater.from(viewGroup.context)
            .inflate(R.layout.item_carousel, viewGroup, false)

        return StickerCarouselItem(itemView)
    }

    override fun getItemCount(): Int = stickers.size

    override fun onBindViewHolder(viewholder: StickerCarouselItem, position: Int) {
        viewholder.bind(stickers[position], isProPack)
    }
}
