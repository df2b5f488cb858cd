/*
 * A report card view: the caller fills its public properties, then calls build(), which copies the
 * non-empty texts into the inflated layout, starts the image download and sets visibility and
 * colours. The type decides whether the title or the lucky number is shown, and the action link is
 * shown, in the accent colour, only when both its text and its URL are present. cleanUp() cancels
 * the image download started by build().
 */
package br.com.ralratro.cartolafc.presentation.ui.views

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import com.selvoro.cartolafc.common.ImageLoader

class CustomViewReport @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A source-retained marker on Int fields that should hold one of the companion constants; it
     * has no effect on which values are accepted.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class Type

    private val textViewTitle: AppCompatTextView by bindView(this, R.id.custom_view_report_text_view_title)
    private val textViewDescription: AppCompatTextView by bindView(this, R.id.custom_view_report_text_view_description)
    private val textViewLuckyNumber: AppCompatTextView by bindView(this, R.id.custom_view_report_text_view_lucky_number)
    private val textViewAction: AppCompatTextView by bindView(this, R.id.custom_view_report_action)
    private val imageView: AppCompatImageView by bindView(this, R.id.custom_view_report_image)
    /**
     * Loaded once at construction and handed to ImageLoader on every build(); it is nullable
     * because the resource lookup can return null.
     */
    private val drawablePlaceholder: Drawable? =
        AppCompatResources.getDrawable(context, R.drawable.vector_placeholder_report)

    var title: String? = null
    var description: String? = null
    var luckyNumber: String? = null
    var actionText: String? = null
    var actionUrl: String? = null
    var imageUrl: String? = null
    @Type var type: Int = WARN
    /**
     * Only used when the action has both text and a URL; if it is null, the orange resource colour
     * is used instead.
     */
    var textColor: Int? = null

    init {
        // The bound child views live in this inflated layout, so it is attached here before
        // build() or setActionListener() can reach them.
        LayoutInflater.from(context).inflate(R.layout.custom_view_report, this, true)
    }

    fun setActionListener(actionListener: View.OnClickListener) {
        textViewAction.setOnClickListener(actionListener)
    }

    fun build() {
        // A null or empty value leaves the view's current text unchanged, so a second build() does
        // not clear text set earlier.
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

        // The download runs on every build(), whatever imageUrl holds, and the placeholder goes
        // along with it.
        ImageLoader.downloadImage(imageUrl, drawablePlaceholder, imageView)

        manageComponentsVisibility()

        // With actionText "Ver", a non-empty actionUrl and a null textColor, the title and action
        // turn orange and the action is shown; if either value is missing, both turn black and the
        // action is hidden.
        val textColor = recoverFormattedTextColor()
        textViewTitle.setTextColor(textColor)
        textViewAction.setTextColor(textColor)
        textViewAction.visibility = if (hasTextAndUrl()) View.VISIBLE else View.GONE
    }

    private fun manageComponentsVisibility() {

        // Any type other than RAFFLE shows the title and description; RAFFLE swaps the title for
        // the lucky number.
        if (type != RAFFLE) {
            textViewTitle.visibility = View.VISIBLE
            textViewDescription.visibility = View.VISIBLE
            textViewLuckyNumber.visibility = View.GONE
        } else {
            textViewTitle.visibility = View.GONE
            textViewDescription.visibility = View.VISIBLE
            textViewLuckyNumber.visibility = View.VISIBLE
        }
    }

    private fun recoverFormattedTextColor(): Int {
        return if (hasTextAndUrl()) textColor ?: ContextCompat.getColor(context, R.color.orange_01_100)
        else ContextCompat.getColor(context, android.R.color.black)
    }

    private fun hasTextAndUrl() = !actionUrl.isNullOrEmpty() && !actionText.isNullOrEmpty()

    /**
     * Cancels any pending download into imageView, so a late image is not written into a view that
     * is no longer in use.
     */
    fun cleanUp() {
        ImageLoader.cancelDownload(imageView)
    }

    companion object {
        const val SURVEY = 1111
        const val WARN = 1010
        const val HIGHLIGHT_LEAGUE = 1414
        const val BECOME_PRO = 1515
        const val RAFFLE = 1212
        const val ENDGAME = 1313
    }
}
