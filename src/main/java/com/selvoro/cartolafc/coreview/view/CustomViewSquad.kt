/*
 * Shows a leader team on the left and a partner team on the right, each with a shield image and a
 * name. The constructor inflates the layout and binds its four child views, failing at once if any
 * is absent. Callers set the public leader and partner fields, then call updateViews to push
 * names, text styles and shields into those views. cleanUp clears the image loads on both icons.
 * When inflated from XML outside the layout editor, onFinishInflate runs updateViews once with
 * whatever the fields hold then.
 */
package com.selvoro.cartolafc.coreview.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvoro.cartolafc.coreview.R
import app.binding.layouts.ImageCounterBinding
import drawable.ContextDrawableHelper
import app.ui.widget.GlideImageLoader
import kotlin.jvm.JvmOverloads

open class CustomViewSquad @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Built once in init, and every other method reads views through it, so init must succeed
     * before any of them runs.
     */
    private val binding: ImageCounterBinding

    var leaderShield: String? = null

    var leaderName: String? = null

    /**
     * Picks the title style in updateViews: true gives the bold heading style, false the italic
     * body style; partnerConfirmed does the same for the subtitle.
     */
    var leaderConfirmed = false

    var partnerShield: String? = null

    var partnerName: String? = null

    var partnerConfirmed = false

    /**
     * Fallback shield handed to both image loads; it is resolved on first use and then shared by
     * both icons.
     */
    private val drawableShield: Drawable? by lazy {
        ContextDrawableHelper.from(context, R.drawable.ic_default_shield)
    }

    init {
        // Inflated with attachToRoot false and then added by hand, so the layout root becomes a
        // child of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_image_counter, this, false)
        addView(view)
        // Looks up every required child view and fails with the id of the first missing one
        binding = run {
            var missingId = R.id.image_counter_container
            if (ViewBindings.findChildViewById(view, R.id.image_counter_container) as ConstraintLayout? != null) {
                val layout = view as ConstraintLayout
                missingId = R.id.image_counter_icon_left
                val leftIcon = ViewBindings.findChildViewById(view, R.id.image_counter_icon_left) as AppCompatImageView?
                if (leftIcon != null) {
                    missingId = R.id.image_counter_icon_right
                    val rightIcon = ViewBindings.findChildViewById(view, R.id.image_counter_icon_right) as AppCompatImageView?
                    if (rightIcon != null) {
                        missingId = R.id.image_counter_text_left
                        val title = ViewBindings.findChildViewById(view, R.id.image_counter_text_left) as AppCompatTextView?
                        if (title != null) {
                            missingId = R.id.image_counter_text_right
                            val subtitle = ViewBindings.findChildViewById(view, R.id.image_counter_text_right) as AppCompatTextView?
                            if (subtitle != null) {
                                return@run ImageCounterBinding(layout, leftIcon, rightIcon, title, subtitle)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    fun updateViews() {
        // A null or empty name such as "" falls back to the empty-team label instead of leaving
        // the title blank.
        binding.title.text = if (!leaderName.isNullOrEmpty()) {
            leaderName
        } else {
            context.getString(R.string.empty_team_name_label)
        }

        binding.subtitle.text = if (!partnerName.isNullOrEmpty()) {
            partnerName
        } else {
            context.getString(R.string.empty_team_name_label)
        }

        val titleStyle =
            if (leaderConfirmed) R.style.text_material_h6_bold_light else R.style.text_material_productive_body_italic_light
        binding.title.setTextAppearance(context, titleStyle)

        val subTitleStyle =
            if (partnerConfirmed) R.style.text_material_h6_bold_light else R.style.text_material_productive_body_italic_light
        binding.subtitle.setTextAppearance(context, subTitleStyle)

        // Both sides get the same fallback drawable, and a null shield string is handed to the
        // loader as it is.
        GlideImageLoader.loadImage(leaderShield, drawableShield, binding.leftIcon, false, false, true, false)
        GlideImageLoader.loadImage(partnerShield, drawableShield, binding.rightIcon, false, false, true, false)
    }

    /**
     * Clears what updateViews loaded into both shield icons.
     */
    fun cleanUp() {
        GlideImageLoader.clearImage(binding.leftIcon)
        GlideImageLoader.clearImage(binding.rightIcon)
    }

    public final override fun onFinishInflate() {
        super.onFinishInflate()
        // Skipped in the layout editor preview, so no strings are looked up and no images are
        // loaded there.
        if (!isInEditMode) {
            updateViews()
        }
    }
}
