/*
 * Shows a reusable row that pairs a photo and a shield icon with title and description text. The
 * constructor reads the text, sizes, colors and the single-line and pro flags from XML attributes.
 * It then inflates the row layout as a child and looks up its views into a binding.
 * onFinishInflate runs bindViews, which pushes the current fields into those views; fields set
 * from code show only after the next bindViews call. The fields are saved to and restored from a
 * Bundle, and cleanUp clears the image loads on both icons.
 */
package com.selvoro.cartolafc.coreview.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvoro.cartolafc.coreview.AttrIds
import com.selvoro.cartolafc.coreview.R
import com.selvoro.cartolafc.extensions.saturation
import app.binding.layouts.ImageTextGroupBinding
import drawable.ContextDrawableHelper
import app.ui.widget.GlideImageLoader

open class CustomViewProfile @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Assigned once in init through bindLayout; bindViews and cleanUp depend on it.
     */
    private val binding: ImageTextGroupBinding

    var shield: String? = null
    var shieldResource: Int = 0
    var photo: String? = null
    /**
     * When true, bindViews shows the title text at half opacity and passes saturation 0 instead of
     * 1 to both icons.
     */
    var alpha: Boolean = false

    /**
     * Use this variable when the component should use bigger photos on shield and photo
     */
    var biggerMode: Boolean = false

    /**
     * Applied to the text view that shows description; the default is single line.
     */
    var descriptionSingleline: Boolean = true

    /**
     * Placeholder drawables are created lazily, on first use during an image load in bindViews.
     */
    private val drawableShieldLazy: Lazy<Drawable> = lazy { ContextDrawableHelper.getDrawable(context, R.drawable.shield_placeholder) }
    private val drawableShield: Drawable by drawableShieldLazy
    private val drawableUserLazy: Lazy<Drawable> = lazy { ContextDrawableHelper.getDrawable(context, R.drawable.icon_placeholder) }
    private val drawableUser: Drawable by drawableUserLazy

    var title: String? = null
    var titleTextSize: Float = 0f
    var titleTextColor: Int = 0
    var description: String? = null
    var descriptionTextSize: Float = 0f
    var descriptionTextColor: Int = 0
    /**
     * When true, bindViews puts the pro icon before the description text.
     */
    private var pro: Boolean = false

    init {
        // Attribute indexes must match the order of AttrIds.fifthAttrIds.
        val attr = context.obtainStyledAttributes(attrs, AttrIds.fifthAttrIds, defStyle, 0)

        title = attr.getString(6)
        // getDimension returns pixels. A value of 0 means unset, and bindViews then keeps the
        // layout's own size.
        titleTextSize = attr.getDimension(8, 0f)
        titleTextColor = attr.getColor(7, 0)
        description = attr.getString(2)
        descriptionTextSize = attr.getDimension(4, 0f)
        descriptionTextColor = attr.getColor(3, 0)
        descriptionSingleline = attr.getBoolean(1, true)
        pro = attr.getBoolean(5, false)

        attr.recycle()

        // The layout is inflated without attaching and then added, which keeps the root reference
        // available for bindLayout.
        val root = LayoutInflater.from(context).inflate(R.layout.image_text_group, this, false)
        addView(root)
        // Throws if any required child view is missing, so construction fails instead of binding
        // partially.
        binding = bindLayout(root)
    }

    // Looks up the child views of the inflated layout, failing on the first required one that is missing
    private fun bindLayout(root: View): ImageTextGroupBinding {
        // missingId always holds the ID being checked, so the exception names the first missing
        // view. The checks run in this order: left icon, layout, right icon, divider, title,
        // subtitle.
        var missingId = R.id.image_text_group_left_icon
        val leftIcon: AppCompatImageView? = ViewBindings.findChildViewById(root, missingId)
        if (leftIcon != null) {
            missingId = R.id.image_text_group_layout
            if (ViewBindings.findChildViewById<ConstraintLayout>(root, missingId) != null) {
                val layout = root as ConstraintLayout
                missingId = R.id.image_text_group_right_icon
                val rightIcon: AppCompatImageView? = ViewBindings.findChildViewById(root, missingId)
                if (rightIcon != null) {
                    missingId = R.id.image_text_group_divider
                    val divider: View? = ViewBindings.findChildViewById(root, missingId)
                    if (divider != null) {
                        missingId = R.id.image_text_group_title
                        val titleText: AppCompatTextView? = ViewBindings.findChildViewById(root, missingId)
                        if (titleText != null) {
                            missingId = R.id.image_text_group_subtitle
                            val subtitleText: AppCompatTextView? = ViewBindings.findChildViewById(root, missingId)
                            if (subtitleText != null) {
                                return ImageTextGroupBinding(layout, leftIcon, rightIcon, divider, titleText, subtitleText)
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the full package:type/name form of the ID.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    fun setPro(pro: Boolean) {
        // Only stores the flag; the icon appears on the next bindViews call.
        this.pro = pro
    }

    /**
     * bindViews loads both images again.
     */
    fun cleanUp() {
        with(binding) {
            GlideImageLoader.clearImage(rightIcon)
            GlideImageLoader.clearImage(leftIcon)
        }
    }

    fun bindViews() {
        with(binding) {
            // The title field is shown in the binding's subtitle view. A null or empty title hides
            // that view.
            if ((this@CustomViewProfile.title ?: "").isNotEmpty()) {
                subtitle.text = this@CustomViewProfile.title
                // The size is applied in pixels because it was read with getDimension.
                if (titleTextSize > 0f) {
                    subtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize)
                }
                // A color of 0 counts as unset, so the layout's color stays.
                if (titleTextColor != 0) {
                    subtitle.setTextColor(titleTextColor)
                }
                subtitle.visibility = View.VISIBLE
            } else {
                subtitle.visibility = View.GONE
            }

            if ((description ?: "").isNotEmpty()) {
                // The description field is shown in the binding's title view.
                title.apply {
                    text = description
                    isSingleLine = descriptionSingleline
                    if (descriptionTextSize > 0f) {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, descriptionTextSize)
                    }
                    if (descriptionTextColor != 0) {
                        setTextColor(descriptionTextColor)
                    }
                    // When pro is false, no drawable is set, so any icon added by an earlier call
                    // stays.
                    if (pro) {
                        val startDrawable = ContextDrawableHelper.getDrawable(context, R.drawable.icon_pro_streak_score)
                        setCompoundDrawablesWithIntrinsicBounds(startDrawable, null, null, null)
                    }
                    visibility = View.VISIBLE
                }
            } else {
                title.visibility = View.GONE
            }

            // A nonzero shieldResource takes priority over the shield string, which is loaded with
            // drawableShield as the placeholder.
            if (shieldResource != 0) {
                rightIcon.setImageResource(shieldResource)
            } else {
                GlideImageLoader.loadImage(shield, drawableShield, rightIcon, false, false, true, false)
            }
            GlideImageLoader.loadImage(photo, drawableUser, leftIcon, false, false, true, true)

            // For example, alpha true gives the title 0.5 opacity and passes saturation 0 to both
            // icons; alpha false gives 1.0 and 1.
            val titleAlpha = if (alpha) 0.5f else 1.0f
            subtitle.alpha = titleAlpha

            val saturation = if (alpha) 0f else 1f
            val iconList = arrayListOf(rightIcon, leftIcon)
            for (icon in iconList) {
                icon.saturation(saturation)
            }

            // In bigger mode the right icon loses its maximum size and gets at least size_l, while
            // the left icon is capped at size_m. When the mode is off, nothing here resets earlier
            // settings.
            if (biggerMode) {
                rightIcon.maxHeight = Int.MAX_VALUE
                rightIcon.maxWidth = Int.MAX_VALUE
                rightIcon.minimumHeight = resources.getDimensionPixelSize(R.dimen.size_l)
                rightIcon.minimumWidth = resources.getDimensionPixelSize(R.dimen.size_l)
                leftIcon.maxWidth = resources.getDimensionPixelSize(R.dimen.size_m)
                leftIcon.maxHeight = resources.getDimensionPixelSize(R.dimen.size_m)
            }
        }
    }

    /**
     * Declared final so subclasses cannot skip the initial binding.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()
        if (!isInEditMode) {
            bindViews()
        }
    }

    final override fun onRestoreInstanceState(state: Parcelable) {
        // Expects the Bundle built by onSaveInstanceState; any other Parcelable fails the cast.
        val superState = (state as Bundle).getParcelable<Parcelable>("instanceState")
        shield = state.getString(SHIELD_KEY)
        shieldResource = state.getInt(SHIELD_RESOURCE_KEY)
        photo = state.getString(PHOTO_KEY)
        title = state.getString(TITLE_KEY)
        description = state.getString(DESCRIPTION_KEY)
        alpha = state.getBoolean(ALPHA_KEY)
        pro = state.getBoolean(IS_PRO_KEY)
        titleTextSize = state.getFloat(TITLE_TEXT_SIZE_KEY)
        titleTextColor = state.getInt(TITLE_TEXT_COLOR_KEY)
        descriptionTextSize = state.getFloat(DESCRIPTION_TEXT_SIZE_KEY)
        descriptionTextColor = state.getInt(DESCRIPTION_TEXT_COLOR_KEY)
        // The key named DESCRIPTION_MULTILINE holds descriptionSingleline. A missing key reads as
        // false.
        descriptionSingleline = state.getBoolean(DESCRIPTION_MULTILINE)
        // Restoring the fields does not refresh the views; that happens on the next bindViews
        // call.
        super.onRestoreInstanceState(superState)
    }

    final override fun onSaveInstanceState(): Parcelable {
        // The parent's state is nested under "instanceState" so that onRestoreInstanceState can
        // pass it back to the parent.
        val superState = super.onSaveInstanceState()
        val savedState = Bundle()
        savedState.putParcelable("instanceState", superState)
        savedState.putString(SHIELD_KEY, shield)
        savedState.putInt(SHIELD_RESOURCE_KEY, shieldResource)
        savedState.putString(PHOTO_KEY, photo)
        savedState.putString(TITLE_KEY, title)
        savedState.putString(DESCRIPTION_KEY, description)
        savedState.putBoolean(ALPHA_KEY, alpha)
        savedState.putBoolean(IS_PRO_KEY, pro)
        savedState.putFloat(TITLE_TEXT_SIZE_KEY, titleTextSize)
        savedState.putInt(TITLE_TEXT_COLOR_KEY, titleTextColor)
        savedState.putFloat(DESCRIPTION_TEXT_SIZE_KEY, descriptionTextSize)
        savedState.putInt(DESCRIPTION_TEXT_COLOR_KEY, descriptionTextColor)
        savedState.putBoolean(DESCRIPTION_MULTILINE, descriptionSingleline)
        return savedState
    }

    /**
     * Save and restore both use these keys, so changing a key on one side alone loses that field.
     */
    companion object {
        private const val SHIELD_KEY = "SHIELD_KEY"
        private const val SHIELD_RESOURCE_KEY = "SHIELD_RESOURCE_KEY"
        private const val PHOTO_KEY = "PHOTO_KEY"
        private const val TITLE_KEY = "TITLE_KEY"
        private const val DESCRIPTION_KEY = "DESCRIPTION_KEY"
        private const val ALPHA_KEY = "ALPHA_KEY"
        private const val IS_PRO_KEY = "IS_PRO_KEY"

        private const val TITLE_TEXT_SIZE_KEY = "TITLE_TEXT_SIZE_KEY"
        private const val TITLE_TEXT_COLOR_KEY = "TITLE_TEXT_COLOR_KEY"
        private const val DESCRIPTION_TEXT_SIZE_KEY = "DESCRIPTION_TEXT_SIZE_KEY"
        private const val DESCRIPTION_TEXT_COLOR_KEY = "DESCRIPTION_TEXT_COLOR_KEY"
        private const val DESCRIPTION_MULTILINE = "DESCRIPTION_MULTILINE"
    }
}
