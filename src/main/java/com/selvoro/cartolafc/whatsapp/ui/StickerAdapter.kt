/*
 * Binds a list of stickers to text-and-image rows, loading each image from a URL built out of a
 * string template. The premium flag picks HD or SD quality for every row at bind time. Rows show a
 * placeholder drawable while Glide loads the image.
 */
package com.selvoro.cartolafc.whatsapp.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvoro.cartolafc.whatsapp.Sticker
import viewbinding.TextItemBinding
import app.ui.widget.GlideImageLoader

class StickerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replaced as a whole by callers; the row count follows its size.
     */
    var stickers: List<Sticker> = mutableListOf()

    /**
     * Read during each bind, so rows bound before a change keep their old quality.
     */
    var isPremium: Boolean = false

    override fun getItemCount(): Int = stickers.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates StickerViewHolder.
        with(holder as StickerViewHolder) {
            val sticker = stickers[position]
            val quality =
                itemView.resources.getString(if (isPremium) R.string.whatsapp_quality_hd else R.string.whatsapp_quality_sd)
            val imageUrlTemplate = itemView.resources.getString(R.string.whatsapp_sticker_image_url)

            // The template's placeholders are filled in order, quality first and then the file
            // name, so the template must expect them in that order.
            val imageUrl = String.format(
                imageUrlTemplate,
                quality,
                sticker.imageFileName
            )

            binding.titleView.text = sticker.title
            GlideImageLoader.loadImage(
                imageUrl,
                ContextCompat.getDrawable(itemView.context, R.drawable.figured_black_thumb_bg),
                binding.iconView
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = TextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StickerViewHolder(binding)
    }
}
