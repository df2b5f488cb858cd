package widget

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

/**
 * The formulary's text input. The renderer passes the node's explicit width for both numbers; a
 * positive one is kept as the field's minimum width.
 */
class FormField(context: Context, minWidth: Int, minHeight: Int) : AppCompatEditText(context) {
    init {
        if (minWidth > 0) setMinWidth(minWidth)
        if (minHeight > 0) setMinHeight(minHeight)
    }
}
