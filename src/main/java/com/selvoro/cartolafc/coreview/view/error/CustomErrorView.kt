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

/**
 * Error panel whose title, description, image and retry button visibility follow errorType.
 */
class CustomErrorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    @JvmField
    val binding: CustomButtonLayoutBinding
    @JvmField
    var errorType: Int = 7000

    init {
        // Inflated unattached and then added, so the root cast requires the layout's root to be a
        // ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(2131558534, this, false)
        addView(view)
        val root = view as ConstraintLayout
        // Resolve the layout's child views, failing with the id of the first missing one
        binding = run {
            // missingId moves ahead before each lookup, so the exception names the first absent
            // view.
            var missingId = 2131363026
            val subtitle = ViewBindings.findChildViewById(view, 2131363026) as TextView?
            if (subtitle != null) {
                missingId = 2131363036
                val icon = ViewBindings.findChildViewById(view, 2131363036) as ImageView?
                if (icon != null) {
                    missingId = 2131363027
                    val actionButton = ViewBindings.findChildViewById(view, 2131363027) as CustomButton?
                    if (actionButton != null) {
                        missingId = 2131363028
                        val title = ViewBindings.findChildViewById(view, 2131363028) as TextView?
                        if (title != null) {
                            return@run CustomButtonLayoutBinding(root, subtitle, icon, actionButton, title)
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }

        // Filled at construction so the default type renders without calling setType.
        updateTexts()
    }

    fun setRetryClickListener(clickListener: (View) -> Unit) {
        binding.actionButton.setOnClickListener(MultiActionClickListener(clickListener, 1))
    }

    fun setType(type: Int) {
        // Setting the type re-renders immediately.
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

    fun updateTexts() {
        when (errorType) {
            // 429 hides retry. Any value other than 429 and 7000, UNKNOWN_ERROR included, gets the
            // generic texts and no retry.
            429 -> {
                setTitle(2132018136)
                setDescription(2132018137)
                setImage(2131232559)
                binding.actionButton.visibility = View.GONE
            }
            7000 -> {
                setTitle(2132018547)
                setDescription(2132017757)
                setImage(2131232606)
                binding.actionButton.visibility = View.VISIBLE
            }
            else -> {
                setTitle(2132018481)
                setDescription(2132018870)
                setImage(2131231685)
                binding.actionButton.visibility = View.GONE
            }
        }
    }

    companion object {
        const val UNKNOWN_ERROR = 0
    }
}
