/*
 * Fills message screens: it picks a status icon by MessageTypeEnum, renders HTML text into
 * TextViews and toggles their visibility, and wires a button to a chatbot, an error callback or a
 * URL opened through setUrlSettings and openUrl.
 */
package com.selvoro.globovendassdk.presenter.scene

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import br.com.ralratro.cartolafc.R
import com.selvoro.globovendassdk.domain.enuns.MessageTypeEnum
import app.ui.extensions.HtmlUtils

fun displayImageByType(imageView: ImageView?, type: MessageTypeEnum?) = imageView?.let {
    // Any type other than SUCCESS or WARNING, including null, falls back to the error icon.
    val drawable = when (type) {
        MessageTypeEnum.SUCCESS -> R.drawable.ic_success
        MessageTypeEnum.WARNING -> R.drawable.ic_warning
        else -> R.drawable.ic_error_icon
    }
    imageView.setImageResource(drawable)
}

fun displayTextWhenValidValue(element: TextView?, text: String?, gone: Boolean) {
    if (!text.isNullOrEmpty()) {
        populateElementWithHtml(element, text)
        element?.setVisibilityVisible()
    } else if (gone) element?.setVisibilityGone() else element?.setVisibilityVisible()
}

fun getFormattedErrorCode(errorCode: String?) =
    if (!errorCode.isNullOrEmpty()) "CÓD. $errorCode" else null

fun populateElementWithHtml(element: TextView?, text: String?) {
    element ?: return
    if (!text.isNullOrEmpty()) {
        element.text = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            HtmlUtils.toSpanned(text)
        } else
            @Suppress("DEPRECATION")
            Html.fromHtml(text)
    }
}

fun setBtnClickListener(
    context: Context,
    button: Button?,
    url: String?,
    label: String?,
    onError: () -> Unit,
    openChatbot: () -> Unit
) {
    button?.setOnClickListener {
        // The label check wins over the URL, so this button opens the chatbot even when a URL is
        // given; a null label never matches.
        if (label.equals("ATENDIMENTO ONLINE", ignoreCase = true)) {
            openChatbot.invoke()
        } else if (url.isNullOrEmpty()) {
            onError.invoke()
        } else {
            url.setUrlSettings().openUrl(context)
        }
    }
}

fun View?.setVisibilityVisible() {
    this?.visibility = View.VISIBLE
}

fun View?.setVisibilityGone() {
    this?.visibility = View.GONE
}

fun displayTextWhenValidValue(element: TextView?, text: String?) {
    element?.let { displayTextWhenValidValue(it, text, false) }
}
