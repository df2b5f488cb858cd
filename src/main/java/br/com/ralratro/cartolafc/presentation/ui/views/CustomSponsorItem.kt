/*
 * Sponsor tile that shows a brand image, an optional highlight star, and a selection mask with a
 * check or remove icon. Callers set editorialVO, type and hasSelectionMode through chainable
 * setters and then call build. The setters alone change nothing on screen, and build applies all
 * of them at once. build loads the image through ImageLoader, greys out and fades disabled items,
 * and plays a single entry animation when the mask becomes visible. cleanUp cancels the image
 * request on imageViewSponsor when the owner releases the item.
 */
package br.com.ralratro.cartolafc.presentation.ui.views

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.annotation.IntDef
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView

import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import com.selvoro.cartolafc.extensions.saturation
import br.com.ralratro.cartolafc.model.entities.EditorialVO

import com.selvoro.cartolafc.common.ImageLoader

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

class CustomSponsorItem @JvmOverloads
constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    // Source retention means the IntDef limits arguments to CHECK or REMOVE only during lint
    // checks. Nothing is checked at runtime.
    @Retention(AnnotationRetention.SOURCE)
    @IntDef(CHECK, REMOVE)
    annotation class Type

    private var editorialVO: EditorialVO? = null
    private val imageViewMask: AppCompatImageView by bindView(R.id.view_holder_sponsor_image_view_mask)

    private val imageViewHighlight: AppCompatImageView by bindView(R.id.view_holder_sponsor_image_view_star)

    private val imageViewSelect: AppCompatImageView by bindView(R.id.view_holder_sponsor_image_view_select)

    private val imageViewSponsor: AppCompatImageView by bindView(R.id.view_holder_sponsor_image_view_sponsor)

    private val imageViewBackground: AppCompatImageView by bindView(R.id.view_holder_sponsor_image_view_background)

    // Resolved once per instance and reused as the placeholder for every download; it can be null.
    private val drawablePlaceholder: Drawable? = AppCompatResources.getDrawable(context, R.drawable.vector_sponsor_placeholder)
    private val animatorSet = AnimatorSet()

    @Type
    private var type = CHECK

    // Starts as true. When it is false, build always hides the mask and the icon, even for
    // selected data.
    private var hasSelectionMode = true

    init {
        LayoutInflater.from(context).inflate(R.layout.custom_view_sponsor_item, this, true)
        setupAnimation()
    }

    fun editorialVO(editorialVO: EditorialVO): CustomSponsorItem {
        this.editorialVO = editorialVO
        return this
    }

    fun type(@Type type: Int): CustomSponsorItem {
        this.type = type
        return this
    }

    fun hasSelectionMode(hasSelectionMode: Boolean): CustomSponsorItem {
        this.hasSelectionMode = hasSelectionMode
        return this
    }

    fun build() {
        // Any value other than CHECK, including REMOVE, gets the remove icon.
        imageViewSelect.setImageResource(if (type == CHECK) R.drawable.vector_check else R.drawable.vector_remove)

        // Without an editorialVO, build only updates the icon, and the rest of the state from the
        // last build stays as it was.
        editorialVO?.let {
            // Set first because the saturation and alpha below read isEnabled.
            isEnabled = it.isEnable

            ImageLoader.downloadImage(
                    it.sponsorBrandImage,
                    drawablePlaceholder,
                    null,
                    false,
                    false,
                    imageViewSponsor)

            // Saturation 0 turns the sponsor, background and highlight images grey. The mask and
            // the select icon are not desaturated.
            val saturation = if (isEnabled) 1f else 0f
            imageViewSponsor.saturation(saturation)
            imageViewBackground.saturation(saturation)
            imageViewHighlight.saturation(saturation)

            // The whole view drops to 40% opacity when disabled, on top of the grey saturation.
            this@CustomSponsorItem.alpha = if (isEnabled) 1f else 0.4f

            imageViewHighlight.visibility = if (it.isHighlight) View.VISIBLE else View.GONE

            if (hasSelectionMode && it.isSelected) {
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

    private fun setupAnimation() {
        // All four animators start together. The mask and icon fade in over 100 ms, while the icon
        // grows from 0 to 1.2 and settles at 1 over 450 ms.
        val maskFadeIn = ObjectAnimator.ofFloat(imageViewMask, "alpha", 0f, 1f).setDuration(100)
        val checkFadeIn = ObjectAnimator.ofFloat(imageViewSelect, "alpha", 0f, 1f).setDuration(100)
        val checkScaleX = ObjectAnimator.ofFloat(imageViewSelect, "scaleX", 0f, 1.2f, 1f).setDuration(450)
        val checkScaleY = ObjectAnimator.ofFloat(imageViewSelect, "scaleY", 0f, 1.2f, 1f).setDuration(450)

        animatorSet.playTogether(maskFadeIn, checkFadeIn, checkScaleX, checkScaleY)
    }

    fun cleanUp() {
        // Called through SponsorViewHolder.cleanUp. It targets only the sponsor image view.
        ImageLoader.cancelDownload(imageViewSponsor)
    }

    companion object {
        const val CHECK = 3122
        const val REMOVE = 2341
    }
}
