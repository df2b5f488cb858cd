/*
 * Base for dialogs that supply their own layout on a transparent window. The layout is inflated
 * and attached while the dialog is constructed, and the window background is cleared when the
 * dialog is created.
 */
package com.selvoro.cartolafc.dialog

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

abstract class TransparentBGDialog(context: Context) : AlertDialog(context) {

    /**
     * This runs inside the base constructor, so a subclass's getLayoutId and onCreateView run
     * before that subclass's own property initializers.
     */
    init {
        val dialogLayout = LayoutInflater
            .from(context)
            .inflate(getLayoutId(), null, false)
        setView(dialogLayout)
        onCreateView(dialogLayout)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The cleared background stops the default dialog frame from showing around the custom
        // layout.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    abstract fun getLayoutId(): Int

    abstract fun onCreateView(dialogLayout: View)
}
