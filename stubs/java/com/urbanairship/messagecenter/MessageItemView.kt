// Stand-in for Airship message center's MessageItemView (Airship is not served): the row base that
// CustomMessageItemView extends, a FrameLayout that binds one message and can be highlighted; its
// selection listener is handed the row itself.
package com.urbanairship.messagecenter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import inbox.MessageItem

abstract class MessageItemView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    var selectionListener: View.OnClickListener? = null

    abstract fun updateMessage(item: MessageItem, position: Int, selected: Boolean)

    open fun setHighlighted(highlighted: Boolean) {
    }
}
