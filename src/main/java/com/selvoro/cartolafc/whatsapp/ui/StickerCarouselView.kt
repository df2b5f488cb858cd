/*
 * A card that shows a pack's stickers in a RecyclerView, with an action button and a lock image.
 * Callers set stickerPack, buttonAction, lockerAction and actionLocked and then call updateViews.
 * Setting these properties alone changes nothing on screen.
 */
package com.selvoro.cartolafc.whatsapp.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.selvoro.cartolafc.whatsapp.StickerPack
import com.google.android.material.card.MaterialCardView
import viewbinding.CardItemBinding

class StickerCarouselView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyle: Int = DEFAULT_VALUE
) : ConstraintLayout(context, attrs, defStyle) {

    companion object {
        internal const val DEFAULT_VALUE = 0
    }

    /**
     * Created lazily, but first touched in init when it is attached to the list.
     */
    private val stickerAdapter by lazy { StickerAdapter() }
    val binding: CardItemBinding

    init {
        // The view is inflated without attaching and then added by hand, so view refers to the
        // layout root itself. The cast below then needs that root to be a MaterialCardView.
        val view = LayoutInflater.from(context).inflate(R.layout.view_sticker_carousel, this, false)
        addView(view)

        // Each child view is required; the first one missing is reported by its resource name
        val actionButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.sticker_carousel_action)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sticker_carousel_action)
            )
        val imageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sticker_carousel_locker)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sticker_carousel_locker)
            )
        val stickersRecyclerview = ViewBindings.findChildViewById<RecyclerView>(view, R.id.sticker_carousel_list)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.sticker_carousel_list)
            )
        binding = CardItemBinding(view as MaterialCardView, actionButton, imageView, stickersRecyclerview)

        binding.stickersRecyclerview.adapter = stickerAdapter
    }

    var stickerPack: StickerPack? = null

    var buttonAction: ((View) -> Unit)? = null

    var lockerAction: ((View) -> Unit)? = null

    var actionLocked: Boolean = false

    /**
     * A null action passes a null listener, which removes any earlier click handler. Call this
     * again after each property change.
     */
    fun updateViews() {
        binding.actionButton.setOnClickListener(buttonAction?.let { View.OnClickListener(it) })
        binding.imageView.setOnClickListener(lockerAction?.let { View.OnClickListener(it) })

        binding.imageView.visibility = if (actionLocked) {
            View.VISIBLE
        } else {
            View.GONE
        }

        // A null pack leaves the adapter's previous stickers and premium flag in place.
        // notifyDataSetChanged rebinds every item.
        this.stickerPack?.let {
            stickerAdapter.stickers = it.stickers
            stickerAdapter.isPremium = it.isProPack
            stickerAdapter.notifyDataSetChanged()
        }

    }
}
