package widget

import android.content.Context
import android.widget.ArrayAdapter
import app.state.KeyedValue

/**
 * The formulary spinner's adapter over its options. updating is set while the renderer refills it
 * and restores the selection, so the selection listener emits nothing meanwhile.
 */
class SelectAdapter(context: Context, itemLayout: Int) : ArrayAdapter<KeyedValue>(context, itemLayout) {
    @JvmField
    var updating = false
}
