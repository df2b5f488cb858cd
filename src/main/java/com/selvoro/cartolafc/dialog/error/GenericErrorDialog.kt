package com.selvoro.cartolafc.dialog.error

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewbinding.ViewBindings
import app.async.BaseDialog
import com.selvoro.cartolafc.coreview.view.button.DefaultGreenButton
import com.selvoro.cartolafc.coreview.view.button.DefaultWhiteButton

/**
 * Both buttons dismiss the dialog; only the green one runs onClickTryAgain first.
 */
class GenericErrorDialog(context: Context) : BaseDialog(context) {

    var onClickTryAgain: () -> Unit

    init {
        val view = LayoutInflater.from(context).inflate(2131558585, null, false)

        // Fails on the first required child view that the layout does not contain
        fun missingView(id: Int) =
            NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val whiteButton = ViewBindings.findChildViewById<DefaultWhiteButton>(view, 2131362733)
            ?: throw missingView(2131362733)
        val greenButton = ViewBindings.findChildViewById<DefaultGreenButton>(view, 2131362736)
            ?: throw missingView(2131362736)
        // Views that are never used are still checked, so a layout that lacks them fails at
        // construction.
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362750)
            ?: throw missingView(2131362750)
        ViewBindings.findChildViewById<ImageView>(view, 2131362757)
            ?: throw missingView(2131362757)
        ViewBindings.findChildViewById<AppCompatTextView>(view, 2131362834)
            ?: throw missingView(2131362834)
        val root = view as LinearLayoutCompat

        // No-op default. The listener reads this property on each click, so a callback assigned
        // after construction still applies.
        onClickTryAgain = {}
        setView(root)

        greenButton.setOnClickListener {
            onClickTryAgain.invoke()
            dismiss()
        }
        whiteButton.setOnClickListener {
            dismiss()
        }
    }
}
