/*
 * Shows one report as a card. init inflates view_report into this FrameLayout, and callers set the
 * public properties and then call bind. bind copies the properties into the child views, loads the
 * image with a placeholder, and sets visibility and colors. Child views are found lazily on first
 * use, which comes after init has inflated the layout. Changing a property has no effect until
 * bind runs again.
 */
package br.com.ralratro.cartolafc.report

import imageloader.clear
import imageloader.loadImage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import br.com.ralratro.cartolafc.R

class CustomViewReport @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_report, this, true)
    }

    private val textViewTitle by lazy { findViewById<AppCompatTextView>(R.id.textViewTitle) }
    private val textViewDescription by lazy { findViewById<AppCompatTextView>(R.id.textViewDescription) }
    private val textViewLuckyNumber by lazy { findViewById<AppCompatTextView>(R.id.textViewLuckyNumber) }
    private val textViewAction by lazy { findViewById<AppCompatTextView>(R.id.textViewAction) }
    private val imageView by lazy { findViewById<AppCompatImageView>(R.id.imageView) }

    var title: String? = null
    var description: String? = null
    var luckyNumber: String? = null
    var actionText: String? = null
    var actionUrl: String? = null
    var imageUrl: String? = null
    var textColor: Int? = null
    var type: Int = 1010 // Type 1212 hides the title and shows the lucky number.

    private val drawablePlaceholder by lazy { AppCompatResources.getDrawable(context, R.drawable.ic_default_full) }

    fun bind() {
        // A null or empty value skips the assignment and leaves the text the view already had, so
        // a reused view can keep text from an earlier bind.
        if (!title.isNullOrEmpty()) {
            textViewTitle.text = title
        }

        if (!description.isNullOrEmpty()) {
            textViewDescription.text = description
        }

        if (!luckyNumber.isNullOrEmpty()) {
            textViewLuckyNumber.text = luckyNumber
        }

        if (!actionText.isNullOrEmpty()) {
            textViewAction.text = actionText
        }

        loadImage(imageUrl, drawablePlaceholder, imageView)

        // Description is visible in both branches. Only the title and the lucky number swap, and
        // any type other than 1212 shows the title.
        if (type == 1212) {
            textViewTitle.isVisible = false
            textViewDescription.isVisible = true
            textViewLuckyNumber.isVisible = true
        } else {
            textViewTitle.isVisible = true
            textViewDescription.isVisible = true
            textViewLuckyNumber.isVisible = false
        }
        // The local name shadows the property, hence this.textColor. When actionUrl and actionText
        // are both non-empty, the color is textColor, or iconic_green_1 if textColor is null;
        // otherwise it is black. Example: actionText "Open" with an empty actionUrl gives black
        // and hides the action.
        val textColor = when {
            !actionUrl.isNullOrEmpty() && !actionText.isNullOrEmpty() -> this.textColor ?: ContextCompat.getColor(context, R.color.iconic_green_1)
            else -> ContextCompat.getColor(context, android.R.color.black)
        }
        textViewTitle.setTextColor(textColor)
        textViewAction.setTextColor(textColor)
        textViewAction.isVisible = !actionUrl.isNullOrEmpty() && !actionText.isNullOrEmpty()
    }

    fun clearImage() {
        imageView.clear()
    }

    /**
     * The listener can receive clicks only while bind has left the action text visible.
     */
    fun setActionListener(actionListener: View.OnClickListener) {
        textViewAction.setOnClickListener(actionListener)
    }
}
