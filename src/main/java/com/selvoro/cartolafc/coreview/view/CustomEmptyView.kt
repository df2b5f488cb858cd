/*
 * Shows an empty-state panel whose image, title, message and action button each appear only when
 * their value is set. The constructor reads these values from XML attributes and inflates the
 * panel layout into this view. onFinishInflate then calls bindViews, which fills each child view
 * and makes it visible. Values changed from code take effect only on the next bindViews call, and
 * bindViews only ever reveals views; it never hides one that an earlier call showed.
 */
package com.selvoro.cartolafc.coreview.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.selvoro.cartolafc.coreview.AttrIds
import com.selvoro.cartolafc.coreview.R

class CustomEmptyView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyle: Int = 0
) : LinearLayoutCompat(context, attrs, defStyle) {

    var imageResource: Int = 0
    var title: String? = null
    var message: String? = null
    var buttonText: String? = null
    var listener: View.OnClickListener? = null
    var buttonBackground: Int = 0

    init {
        // Values are read by index from the styled-attribute array, so each index must match the
        // order of AttrIds.secondAttrIds.
        val styledAttributes = context.obtainStyledAttributes(attrs, AttrIds.secondAttrIds, defStyle, 0)
        imageResource = styledAttributes.getResourceId(2, 0)
        title = styledAttributes.getString(4)
        message = styledAttributes.getString(3)
        buttonText = styledAttributes.getString(1)
        buttonBackground = styledAttributes.getResourceId(0, 0)
        // All reads must come before recycle, because the TypedArray must not be used after it is
        // returned to the pool.
        styledAttributes.recycle()

        // Attaching the inflated layout to this view makes its children reachable by the
        // findViewById calls in bindViews.
        LayoutInflater.from(context)
                .inflate(R.layout.component_custom_empty_view, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Layout previews skip binding and show the layout as inflated.
        if (!isInEditMode) {
            bindViews()
        }
    }

    fun bindViews() {
        if (title != null && title!!.isNotEmpty()) {
            val txtTitle = findViewById<TextView>(com.selvoro.cartolafc.R.id.custom_empty_view_title)
            txtTitle.text = title
            txtTitle.contentDescription = title
            txtTitle.visibility = View.VISIBLE
        }
        if (message != null && message!!.isNotEmpty()) {
            val txtMessage = findViewById<TextView>(com.selvoro.cartolafc.R.id.custom_empty_view_message)
            txtMessage.text = message
            txtMessage.contentDescription = message
            txtMessage.visibility = View.VISIBLE
        }
        if (imageResource != 0) {
            val image = findViewById<ImageView>(com.selvoro.cartolafc.R.id.custom_empty_view_image)
            image.setImageResource(imageResource)
            image.visibility = View.VISIBLE
        }
        // The button needs both non-empty text and a nonzero background resource; text alone
        // leaves it hidden.
        if (buttonText != null && buttonText!!.isNotEmpty() && buttonBackground != 0) {
            val btnAction = findViewById<Button>(com.selvoro.cartolafc.R.id.custom_empty_view_buttonAction)
            // A null listener leaves any click listener already on the button in place.
            if (listener != null) {
                btnAction.setOnClickListener(listener)
            }
            btnAction.setBackgroundResource(buttonBackground)
            btnAction.text = buttonText
            btnAction.visibility = View.VISIBLE
        }
    }
}
