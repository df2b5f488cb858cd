package com.selvoro.cartolafc.extensions

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The text read as HTML (a title's entities and tags). */
fun String.htmlSpanned(): Spanned? = HtmlCompat.fromHtml(this, HtmlCompat.FROM_HTML_MODE_LEGACY)
