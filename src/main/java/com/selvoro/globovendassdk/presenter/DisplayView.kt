/*
 * Provides helpers for message screens: wiring button actions, picking an icon by message type,
 * filling TextViews with HTML and toggling visibility. The visibility helpers do nothing for a
 * null view, and the text helpers rely on that.
 */
package com.selvoro.globovendassdk.presenter

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.selvoro.globovendassdk.R
import com.selvoro.globovendassdk.domain.remote.enuns.MessageTypeEnum
import app.ui.extensions.HtmlUtils

fun setBtnClickListener(
    context: Context,
    button: Button?,
    url: String?,
    label: String,
    onError: () -> Unit,
    openChatbot: () -> Unit
) {
    button?.setOnClickListener {
        when {
            // The label check wins over the URL, so this label opens the chat even when a URL is
            // present. With neither, onError runs.
            label.equals("ATENDIMENTO ONLINE", ignoreCase = true) -> openChatbot.invoke()
            !url.isNullOrEmpty() -> url.setUrlSettings().openUrl(context)
            else -> onError.invoke()
        }
    }
}

fun Button?.setBtnClickListenerV2(
    action: String?,
    onNotify: () -> Unit,
    onBrowser: () -> Unit,
    onChat: () -> Unit,
    onClose: () -> Unit,
) {
    if (this != null) {
        setOnClickListener {
            // A null or unrecognised action falls through to onClose. A null button calls onClose
            // at once rather than on a click.
            when (action) {
                "NOTIFY_BACKEND" -> onNotify()
                "OPEN_BROWSER" -> onBrowser()
                "OPEN_CHATBOT" -> onChat()
                else -> onClose()
            }
        }
    } else onClose()
}

fun displayImageByType(imageView: ImageView?, type: MessageTypeEnum?) =
    type.run {
        // A null type, or any type other than WARNING and SUCCESS, shows the error icon.
        fun getImageResId() = when (this) {
            MessageTypeEnum.WARNING -> R.drawable.ic_warning_smiley
            MessageTypeEnum.SUCCESS -> R.drawable.ic_success_smiley
            else -> R.drawable.ic_error_smiley
        }
        imageView?.setImageResource(getImageResId())
    }

fun displayTextWhenValidValue(element: TextView?, text: String?) {
    if (element == null) return
    displayTextWhenValidValue(element, text, false)
}

fun displayTextWhenValidValue(element: TextView?, text: String?, gone: Boolean) =
    if (text.isNullOrEmpty()) {
        if (gone) element.setVisibilityGone()
        else element.setVisibilityVisible()
    } else {
        populateElementWithHtml(element, text)
        element.setVisibilityVisible()
    }

fun populateElementWithHtml(element: TextView?, text: String?) {
    element?.let { view ->
        fun populateElement() =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                view.setText(HtmlUtils.toSpanned(text))
            } else {
                view.setText(Html.fromHtml(text))
            }
        if (!text.isNullOrEmpty()) populateElement()
    }
}

fun getFormattedErrorCode(errorCode: String?) =
    if (!errorCode.isNullOrEmpty()) {
        "CÓD. ${errorCode.orEmpty()}"
    } else null

fun View?.setVisibilityVisible() {
    this?.let { it.visibility = View.VISIBLE }
}

fun View?.setVisibilityGone() {
    this?.let { it.visibility = View.GONE }
}
