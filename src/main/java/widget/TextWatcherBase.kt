package widget

import android.text.Editable
import android.text.TextWatcher

/**
 * A TextWatcher whose subclasses only react once the text has changed.
 */
abstract class TextWatcherBase : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
