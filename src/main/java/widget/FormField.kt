package widget

import android.content.Context
import androidx.appcompat.widget.AppCompatEditText

/**
 * The formulary's text input. The renderer passes the node's style resource for both numbers,
 * as it does for its TextView; the field keeps the theme's edit-text look, and the layout applier
 * reads the style's margins, paddings and colours onto it.
 */
class FormField(context: Context, defStyleAttr: Int, defStyleRes: Int) : AppCompatEditText(context)
