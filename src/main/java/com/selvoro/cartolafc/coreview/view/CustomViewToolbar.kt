/*
 * Implements a toolbar that shows either a title or a search field, with optional left and right
 * icons and an optional divider. The constructor reads styled XML attributes into public
 * properties, then inflates the search toolbar layout and binds its child views, failing with the
 * id of the first one missing. Nothing reaches the views until applyState runs, so callers set or
 * change properties and then call applyState, which can be called again to reapply them. The
 * search field is also reachable directly through searchEditText.
 */
package com.selvoro.cartolafc.coreview.view

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBindings
import androidx.core.view.isVisible
import compat.ContextColors
import com.selvoro.cartolafc.coreview.AttrIds
import com.selvoro.cartolafc.coreview.R
import app.binding.layouts.SearchToolbarBinding
import drawable.ContextDrawableHelper
import kotlin.jvm.JvmOverloads

class CustomViewToolbar @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0,
) : Toolbar(context, attributeSet, defStyleAttr) {

    private val binding: SearchToolbarBinding

    /**
     * Selects the branch applyState takes: NORMAL shows the title and hides the search field,
     * SEARCH does the opposite.
     */
    var type: Type = Type.NORMAL

    var titleText: String? = null

    var titleAlpha: Float = 1f

    var searchHint: String? = null

    /**
     * Drawable resource id; 0 makes applyState hide the right icon instead of setting it.
     */
    var actionIconRight = 0

    /**
     * Tint for the right icon; 0 applies no filter, so any filter already on the icon stays.
     */
    var actionIconRightColor = 0

    var contentDescriptionDrawableRight: String? = null

    var actionIconLeft = 0

    var actionIconLeftColor = 0

    var contentDescriptionDrawableLeft: String? = null

    /**
     * Set as the background on every applyState call; a view built in code keeps 0, which Android
     * draws as transparent.
     */
    var toolbarColor = 0

    var titleColor = 0

    var contentDescriptionTitle: String? = null

    /**
     * Text size in pixels, not sp; 0 leaves the layout's own size in place.
     */
    var titleSize = 0f

    var showDivider = false

    var clickLeftListener: OnClickListener? = null

    var clickRightListener: OnClickListener? = null

    var focusListener: OnFocusChangeListener? = null

    var searchListener: SearchEditText.SearchListener? = null

    /**
     * The search input exists for both types but is visible only when type is SEARCH.
     */
    val searchEditText: SearchEditText
        get() = binding.searchInput

    init {
        // Attributes are read only when the view comes from XML; a view built in code keeps the
        // property defaults above.
        attributeSet?.let {
            val annotationsArray: TypedArray =
                context.obtainStyledAttributes(it, AttrIds.sixthAttrIds, defStyleAttr, 0)
            annotationsArray?.apply {
                actionIconLeftColor = getColor(1, 0)
                actionIconRightColor = getColor(4, 0)
                toolbarColor = getColor(
                    12,
                    ContextColors.getColor(context, android.R.color.white)
                )
                titleColor = getColor(
                    9,
                    ContextColors.getColor(context, R.color.watermelon)
                )
                // The fallback of 20sp is turned into pixels here, e.g. 40px at a scaled density
                // of 2, to match the pixel unit that applyState uses.
                titleSize = getDimension(10, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20f, context.resources.displayMetrics))
                titleAlpha = getFloat(8, 1f)
                actionIconLeft = getResourceId(0, 0)
                actionIconRight = getResourceId(3, 0)
                // The attribute is an ordinal: 0 gives NORMAL, 1 gives SEARCH, and any other value
                // throws when the enum array is indexed.
                type = Type.values()[getInt(13, 0)]
                titleText = getString(11)
                contentDescriptionDrawableRight =
                    getString(5)
                contentDescriptionDrawableLeft =
                    getString(2)
                searchHint = getString(6)
                showDivider = getBoolean(7, true)
                recycle()
            }
        }
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.layout_search_toolbar, this, false)
        addView(view)
        // Looks up every required child view and fails with the id of the first missing one
        binding = run {
            // The layout root must itself be a Toolbar, or this cast throws.
            val toolbar = view as Toolbar
            var missingId = R.id.divider
            val divider = ViewBindings.findChildViewById<View>(view, R.id.divider)
            if (divider != null) {
                missingId = R.id.left_action_icon
                val backIcon = ViewBindings.findChildViewById(view, R.id.left_action_icon) as AppCompatImageView?
                if (backIcon != null) {
                    missingId = R.id.right_action_icon
                    val searchIcon = ViewBindings.findChildViewById(view, R.id.right_action_icon) as AppCompatImageView?
                    if (searchIcon != null) {
                        missingId = R.id.search_input
                        val searchInput = ViewBindings.findChildViewById(view, R.id.search_input) as SearchEditText?
                        if (searchInput != null) {
                            missingId = R.id.title_text
                            val title = ViewBindings.findChildViewById(view, R.id.title_text) as AppCompatTextView?
                            if (title != null) {
                                return@run SearchToolbarBinding(toolbar, divider, backIcon, searchIcon, searchInput, title)
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }

    fun applyState() {
        setBackgroundColor(toolbarColor)
        // showDivider is true from XML when its attribute is absent, but false for a view built in
        // code.
        binding.divider.isVisible = showDivider

        // An icon is set up only for a non-zero drawable id, and its description and click
        // listener are set only when present, so nulling them later leaves the earlier ones on the
        // view.
        if (actionIconLeft != 0) {
            binding.backIcon.run {
                setImageDrawable(ContextDrawableHelper.from(this@CustomViewToolbar.context, actionIconLeft))
                visibility = View.VISIBLE
                if (actionIconLeftColor != 0) {
                    setColorFilter(actionIconLeftColor)
                }
                contentDescriptionDrawableLeft?.let {
                    contentDescription = it
                }
                clickLeftListener?.let {
                    setOnClickListener(it)
                }
            }
        } else {
            binding.backIcon.visibility = View.GONE
        }
        if (actionIconRight != 0) {
            binding.searchIcon.run {
                setImageDrawable(ContextDrawableHelper.from(this@CustomViewToolbar.context, actionIconRight))
                visibility = View.VISIBLE
                if (actionIconRightColor != 0) {
                    setColorFilter(actionIconRightColor)
                }
                contentDescriptionDrawableRight?.let {
                    contentDescription = it
                }
                clickRightListener?.let {
                    setOnClickListener(it)
                }
            }
        } else {
            binding.searchIcon.visibility = View.GONE
        }

        // Only the visible branch's view is updated, so the hidden one keeps whatever was set on
        // it before.
        when (type) {
            Type.NORMAL -> {
                binding.searchInput.isVisible = false
                binding.titleText.run {
                    isVisible = true
                    alpha = titleAlpha
                    titleText?.let {
                        text = it
                    }
                    contentDescriptionTitle?.let {
                        contentDescription = it
                    }
                    // titleSize already holds pixels, hence COMPLEX_UNIT_PX; the sp unit here
                    // would scale the size a second time.
                    if (titleSize != 0f) {
                        setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize)
                    }
                    if (titleColor != 0) {
                        setTextColor(titleColor)
                    }
                }
            }
            Type.SEARCH -> {
                binding.searchInput.run {
                    isVisible = true
                    searchHint?.let {
                        hint = it
                    }
                    // Each listener is attached only when non-null, so a null property leaves the
                    // field's previous listener in place.
                    searchListener?.let {
                        onSearchListener = it
                    }
                    focusListener?.let {
                        onFocusChangeListener = it
                    }
                }
                binding.titleText.isVisible = false
            }
        }

    }

    /**
     * Order matters, since the XML attribute picks a constant by its position in this enum.
     */
    enum class Type {
        NORMAL, SEARCH
    }
}
