/*
 * Renders one sponsor tile. It inflates editorial_item_view into itself, and bind() reads the
 * editorial field to load the brand logo through GlideImageLoader, grey out and fade a disabled
 * item, show or hide the highlight image, and show the selection mask and check. Callers set
 * editorial and selectionState before calling bind(); with editorial null, only the check icon
 * changes. One AnimatorSet built in init is replayed each time a selected item's mask goes from
 * hidden to shown.
 */
package br.com.ralratro.cartolafc.sponsor.leave

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.EditorialVO
import app.ui.widget.GlideImageLoader
import com.selvoro.cartolafc.extensions.saturation

class CustomSponsorItem @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    private val imageViewMask by lazy { findViewById<AppCompatImageView>(R.id.image_view_mask) }
    private val imageViewHighlight by lazy { findViewById<AppCompatImageView>(R.id.image_view_highlight) }
    private val imageViewSelect by lazy { findViewById<AppCompatImageView>(R.id.image_view_select) }
    private val imageViewSponsor by lazy { findViewById<AppCompatImageView>(R.id.image_view_sponsor) }
    private val imageViewBackground by lazy { findViewById<AppCompatImageView>(R.id.image_view_background) }

    private val drawablePlaceholder by lazy { ContextCompat.getDrawable(context, R.drawable.sponsor_image_placeholder_drawable) }
    private val animatorSet by lazy { AnimatorSet() }

    // Selection style code; 3122 shows the default check icon
    var selectionState = 3122
    val selectionEnabled = true
    var editorial: EditorialVO? = null

    init {
        LayoutInflater.from(context).inflate(R.layout.editorial_item_view, this, true)
        // The mask and check fade in over 100 ms while the check grows from 0 to 1.2 and settles
        // back to 1 over 450 ms, so it overshoots before it rests.
        animatorSet.playTogether(ObjectAnimator.ofFloat(imageViewMask, "alpha", 0f, 1f).setDuration(100L),
            ObjectAnimator.ofFloat(imageViewSelect, "alpha", 0f, 1f).setDuration(100L),
            ObjectAnimator.ofFloat(imageViewSelect, "scaleX", 0f, 1.2f, 1f).setDuration(450L),
            ObjectAnimator.ofFloat(imageViewSelect, "scaleY", 0f, 1.2f, 1f).setDuration(450L))
    }

    fun bind() {
        // Any value other than 3122 picks the black round check.
        imageViewSelect.setImageResource(if (selectionState == 3122) R.drawable.ic_check else R.drawable.ic_check_black_round)
        editorial?.run {
            // A null editorial or a false isEnable both count as disabled.
            isEnabled = editorial?.isEnable == true
            GlideImageLoader.loadImage(this.sponsorBrandImage,
                drawablePlaceholder,
                imageViewSponsor, false, false, true, false)
            imageViewSponsor.saturation(if (this@CustomSponsorItem.isEnabled) 1f else 0f)
            imageViewBackground.saturation(if (this@CustomSponsorItem.isEnabled) 1f else 0f)
            imageViewHighlight.saturation(if (this@CustomSponsorItem.isEnabled) 1f else 0f)
            alpha = if (this@CustomSponsorItem.isEnabled) 1f else 0.4f
            imageViewHighlight.visibility = if (isHighlight) View.VISIBLE else View.GONE
            if (selectionEnabled && isSelected) {
                // The animation runs only when the mask was hidden, so rebinding an item that is
                // already selected does not replay it.
                if (imageViewMask.visibility != View.VISIBLE) {
                    animatorSet.start()
                }
                imageViewMask.visibility = View.VISIBLE
                imageViewSelect.visibility = View.VISIBLE
            } else {
                imageViewMask.visibility = View.GONE
                imageViewSelect.visibility = View.GONE
            }
        }
    }

    /**
     * Only the sponsor logo view goes to the loader's clear call, and the other image views are
     * left as they are.
     */
    fun clearSponsorImage() {
        GlideImageLoader.clearImage(imageViewSponsor)
    }
}
