package app.ui.actions

import android.content.Context
import app.async.BaseDialog

/** The leave ("chicken out") confirmation: confirming runs onActionClick; either button closes it. */
class ActionPanel(context: Context) : BaseDialog(context) {
    var onActionClick: () -> Unit = {}

    init {
        setButton(BUTTON_POSITIVE, context.getString(android.R.string.ok)) { _, _ -> onActionClick() }
        setButton(BUTTON_NEGATIVE, context.getString(android.R.string.cancel)) { _, _ -> dismiss() }
    }
}
