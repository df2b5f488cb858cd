/*
 * Renders one inbox message row. Init reads styled attributes to pick a checkable or plain layout,
 * inflates it, applies the title and date text appearances and derives normal and bold typefaces
 * from the title. updateMessage then fills each bound MessageItem's title, date, read-state
 * styling and icon, so it relies on init having found the views. Highlighting adds a custom
 * drawable state, activation ticks the checkbox, and clicks on the icon or checkbox go to
 * messageSelectionListener.
 */
package com.urbanairship.messagecenter

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.format.DateFormat
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.ui.widget.GlideImageLoader
import inbox.MessageItem
import inbox.MessageItemStyleable
import java.util.Date

class CustomMessageItemView @JvmOverloads constructor(context: Context, attrS: AttributeSet? = null) :
    MessageItemView(context, attrS, R.attr.messageStyle) {
    // Looked up in init, once the layout is inflated.
    private val titleView: TextView
    private val dateView: TextView
    /**
     * Null when the inflated layout has no view with that id, which the null checks below guard
     * against.
     */
    private val iconView: AppCompatImageView?
    val checkBox: CheckBox?
    private var normalTypeface: Typeface? = null
    private var boldTypeface: Typeface? = null
    private var highlighted = false
    /**
     * Read at click time, so it can be set after construction; while null, clicks do nothing.
     */
    @JvmField
    var messageSelectionListener: View.OnClickListener? = null
    override fun updateMessage(item: MessageItem, position: Int, selected: Boolean) {
        titleView.text = item.title
        // Date(long) takes epoch milliseconds, so item.date is read in that unit and shown as
        // day/month/year digits.
        dateView.text = DateFormat.format("dd/MM/yyyy", Date(item.date))
        if (!item.read) {
            titleView.typeface = normalTypeface
            titleView.setTextColor(ContextCompat.getColor(context, R.color.white))
        } else {
            titleView.typeface = boldTypeface
            titleView.setTextColor(ContextCompat.getColor(context, R.color.gray_60))
        }
        if (checkBox != null) {
            checkBox.isChecked = checkBox.isActivated
        }
        // Only layouts that include an icon view load an image; the gold trophy drawable is passed
        // along with the icon URL.
        if (iconView != null) {
            GlideImageLoader.loadImage(
                item.iconUrl(),
                ContextCompat.getDrawable(context, R.drawable.trophy_gold),
                iconView
            )
        }
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        val drawableState: IntArray
        // One extra slot is reserved so mergeDrawableStates can append state_highlighted without
        // overflowing the array.
        if (highlighted) {
            drawableState = super.onCreateDrawableState(extraSpace + 1)
            mergeDrawableStates(drawableState, highlightedStateSet)
        } else {
            drawableState = super.onCreateDrawableState(extraSpace)
        }
        return drawableState
    }

    override fun setActivated(activated: Boolean) {
        // The parent call passes the activated flag down to child views, so the checkbox's own
        // flag now equals the argument and the tick follows it.
        super.setActivated(activated)
        if (checkBox != null) {
            checkBox.isChecked = checkBox.isActivated
        }
    }

    public override fun setHighlighted(highlighted: Boolean) {
        // refreshDrawableState runs only on a change and makes Android call onCreateDrawableState
        // again.
        if (this.highlighted != highlighted) {
            this.highlighted = highlighted
            refreshDrawableState()
        }
    }

    fun setMessageSelectionListener(messageSelectionListener: View.OnClickListener) {
        this.messageSelectionListener = messageSelectionListener
    }

    companion object {
        private val highlightedStateSet = intArrayOf(R.attr.state_highlighted)
    }

    init {
        val a = context.theme.obtainStyledAttributes(
            attrS,
            MessageItemStyleable.attrs,
            R.attr.messageStyle,
            R.style.Widget_UrbanAirship_Message
        )
        // Indices point into MessageItemStyleable.attrs; this one chooses between the checkable
        // and plain layouts.
        val checkable = a.getBoolean(5, false)
        val layoutResourceId: Int
        layoutResourceId = if (checkable) {
            R.layout.v1_checkable_message_item
        } else {
            R.layout.v1_message_item
        }
        val titleTextAppearance = a.getResourceId(7, -1)
        val dateTextAppearance = a.getResourceId(4, -1)
        val itemBackground = a.getResourceId(3, -1)
        // Only positive ids are applied, so the -1 default leaves the background unchanged.
        if (itemBackground > 0) {
            setBackgroundResource(itemBackground)
        }
        // Recycled once every value is read; the TypedArray must not be used after this.
        a.recycle()
        // Attaches the chosen layout under this view, so the lookups below find its children.
        inflate(context, layoutResourceId, this)
        titleView = findViewById<TextView>(R.id.message_title)
        dateView = findViewById<TextView>(R.id.message_date)
        iconView = findViewById<AppCompatImageView>(R.id.icon)
        checkBox = findViewById<CheckBox>(R.id.checkbox)
        if (titleTextAppearance != 0) {
            // setTextAppearance(int) exists from API 23; older versions need the Context overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                titleView.setTextAppearance(titleTextAppearance)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                titleView.setTextAppearance(context, titleTextAppearance)
            } else {
                titleView.setTextAppearance(titleTextAppearance)
            }
        }
        normalTypeface = Typeface.DEFAULT
        boldTypeface = Typeface.DEFAULT_BOLD
        // Runs after the text appearance so both typefaces reflect it; for example, an italic
        // style (2) ORed with BOLD (1) gives bold italic (3).
        if (titleView.typeface != null) {
            normalTypeface = titleView.typeface
            boldTypeface = Typeface.create(
                titleView.typeface,
                titleView.typeface.style or Typeface.BOLD
            )
        }
        if (dateTextAppearance != 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dateView.setTextAppearance(dateTextAppearance)
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                dateView.setTextAppearance(context, dateTextAppearance)
            } else {
                dateView.setTextAppearance(dateTextAppearance)
            }
        }
        if (iconView != null) {
            // Hands the whole item view, not the icon, to the listener.
            iconView.setOnClickListener { messageSelectionListener?.onClick(this) }
        }
        if (checkBox != null) {
            checkBox.setOnClickListener { messageSelectionListener?.onClick(this) }
        }
    }
}
