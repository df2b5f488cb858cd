/*
 * Shows a circular avatar image with an uppercase letter as a placeholder. The constructor
 * inflates the layout and applies XML attributes for the letter text, letter color, background
 * color, text size and font. Setting text picks the letter and derives the background color from
 * it. Setting imageUrl registers this view as the image view's load listener, and onLoaded then
 * hides the letter. The scope property is passed straight through to the image view.
 */
package com.selvoro.obderix.connect.core.view.components

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import avatar.AvatarColorHelper
import compat.ContextColors
import androidx.core.content.res.ResourcesCompat
import app.connect.ipc.StyleableIds
import java.util.Locale
import kotlinx.coroutines.CoroutineScope

class UserAvatarImageView : RelativeLayout, CircularImageView.ImageLoadListener {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflate(context, R.layout.view_profile_avatar, this)
        // Attribute indices 0–4 refer to positions in StyleableIds.View. Text (2) is read
        // before the background (4) because the default background color is derived from the
        // letter.
        context.theme.obtainStyledAttributes(attrs, StyleableIds.View, 0, 0).apply {
            try {
                getString(2)?.let {
                    text = it
                }

                // A color of 0 counts as unset, so the letter falls back to the light default
                // color.
                getColor(1, 0).let {
                    if (it == 0) {
                        findViewById<AppCompatTextView>(R.id.letter).setTextColor(
                            ContextColors.getColor(
                                context, R.color.IDConnect_White_EEEEEE
                            )
                        )
                    } else {
                        findViewById<AppCompatTextView>(R.id.letter).setTextColor(it)
                    }
                }

                // This runs after the text attribute, so the default color is computed from the
                // letter already set; an explicit non-zero color overrides it.
                getColor(4, 0).let {
                    if (it == 0) {
                        findViewById<CircularImageView>(R.id.avatar).backgroundImageColor =
                            AvatarColorHelper.colorFor(
                                context, findViewById<AppCompatTextView>(R.id.letter).text.toString()
                            )
                    } else {
                        findViewById<CircularImageView>(R.id.avatar).backgroundImageColor = it
                    }
                }

                getDimensionPixelSize(0, 0).let {
                    findViewById<AppCompatTextView>(R.id.letter).setTextSize(
                        TypedValue.COMPLEX_UNIT_PX, it.toFloat()
                    )
                }

                getResourceId(3, 0).let {
                    // Fonts are loaded only outside the layout editor preview.
                    if (it != 0 && !isInEditMode) {
                        findViewById<AppCompatTextView>(R.id.letter).typeface =
                            ResourcesCompat.getFont(context, it)
                    }
                }
            } finally {
                // A TypedArray must be recycled, even when reading an attribute throws.
                recycle()
            }
        }
    }

    override fun onLoaded() {
        findViewById<AppCompatTextView>(R.id.letter).visibility = View.GONE
    }

    var text: String = ""
        set(value) {
            // Only the first character is shown, uppercased with the root locale so the result
            // does not depend on device language. For example, "blue" shows B, and the background
            // color is derived from "B".
            findViewById<AppCompatTextView>(R.id.letter).text = value.first().toString()
                .uppercase(Locale.ROOT)
            findViewById<CircularImageView>(R.id.avatar).backgroundImageColor =
                AvatarColorHelper.colorFor(
                    context, findViewById<AppCompatTextView>(R.id.letter).text.toString()
                )
            field = value
        }

    var textVisibility: Int = 0
        set(value) {
            // Writing this can show the letter again after onLoaded has hidden it.
            findViewById<AppCompatTextView>(R.id.letter).visibility = value
            field = value
        }

    var imageUrl: String = ""
        set(value) {
            // The listener is set before the URL, so this view is already registered when the
            // image view receives the address.
            findViewById<CircularImageView>(R.id.avatar).listener = this
            findViewById<CircularImageView>(R.id.avatar).imageUrl = value
            field = value
        }

    var scope: CoroutineScope? = null
        set(value) {
            findViewById<CircularImageView>(R.id.avatar).scope = value
            field = value
        }
}
