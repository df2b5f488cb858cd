/*
 * Shows an error screen with a title, message, illustration and retry button, chosen by an integer
 * error type. The constructor inflates the layout, binds its four child views, and fills them for
 * the default type. setType stores a new type and refills the views. Only the no-connection type
 * shows the retry button that setRetryClickListener wires up.
 */
package com.selvoro.cartolafc.coreview.view.error

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import androidx.constraintlayout.widget.ConstraintLayout
import com.selvoro.cartolafc.challenge.ui.MultiActionClickListener
import com.selvoro.cartolafc.coreview.view.button.CustomButton
import androidx.core.content.res.ResourcesCompat
import app.binding.layouts.CustomButtonLayoutBinding

class CustomErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    @JvmField
    val binding: CustomButtonLayoutBinding
    /**
     * The default of 7000 makes a newly built view show the no-connection content.
     */
    @JvmField
    var errorType: Int = 7000

    init {
        // Inflated without attaching and then added by hand, so the layout's root becomes a child
        // of this view.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_button_layout, this, false)
        addView(view)
        val root = view as ConstraintLayout
        // Resolve the layout's child views, failing with the id of the first missing one
        binding = run {
            // The views are looked up in this order, and missingId always holds the id being
            // looked up, so the exception names the first one that is absent.
            var missingId = R.id.custom_button_layout_subtitle
            val subtitle = ViewBindings.findChildViewById(view, missingId) as TextView?
            if (subtitle != null) {
                missingId = R.id.custom_button_layout_icon
                val icon = ViewBindings.findChildViewById(view, missingId) as ImageView?
                if (icon != null) {
                    missingId = R.id.custom_button_layout_action_button
                    val actionButton = ViewBindings.findChildViewById(view, missingId) as CustomButton?
                    if (actionButton != null) {
                        missingId = R.id.custom_button_layout_title
                        val title = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (title != null) {
                            return@run CustomButtonLayoutBinding(root, subtitle, icon, actionButton, title)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Fills the views for the default type as soon as they are bound.
        updateTexts()
    }

    fun setRetryClickListener(clickListener: (View) -> Unit) {
        binding.actionButton.setOnClickListener(MultiActionClickListener(clickListener, 1))
    }

    /**
     * Accepts any integer: only 429 and 7000 have their own content, and every other value shows
     * the generic error.
     */
    fun setType(type: Int) {
        errorType = type
        updateTexts()
    }

    private fun setTitle(resourceID: Int) {
        binding.title.text = context.getString(resourceID)
    }

    private fun setImage(resourceID: Int) {
        binding.icon.setImageDrawable(ResourcesCompat.getDrawable(resources, resourceID, null))
    }

    private fun setDescription(resourceID: Int) {
        binding.subtitle.text = context.getString(resourceID)
    }

    /**
     * Maps 429 to too-many-requests, 7000 to no-connection and anything else to generic; only 7000
     * makes the retry button visible.
     */
    fun updateTexts() {
        when (errorType) {
            429 -> {
                setTitle(R.string.error_view_too_many_requests_title)
                setDescription(R.string.error_view_too_many_requests_message)
                setImage(R.drawable.il_error_too_many_requests)
                binding.actionButton.visibility = View.GONE
            }
            7000 -> {
                setTitle(R.string.error_view_no_connection_title)
                setDescription(R.string.error_view_no_connection)
                setImage(R.drawable.il_error_no_connection)
                binding.actionButton.visibility = View.VISIBLE
            }
            else -> {
                setTitle(R.string.error_view_generic_title)
                setDescription(R.string.error_view_generic_message)
                setImage(R.drawable.il_error_generic)
                binding.actionButton.visibility = View.GONE
            }
        }
    }

    companion object {
        /**
         * Zero matches neither special case, so updateTexts shows the generic content for it.
         */
        const val UNKNOWN_ERROR = 0
    }
}
