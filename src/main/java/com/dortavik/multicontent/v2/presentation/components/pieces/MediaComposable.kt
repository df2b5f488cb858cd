/*
 * Shows a media post in a WebView embedded in Compose, with DOM storage, JavaScript and a Chrome
 * client turned on. It loads an HTML string built from an optional asset, with the Instagram
 * script put in place of the placeholder text. The surrounding pinnable container is pinned on
 * first composition and released once the factory has started the load.
 */
package com.dortavik.multicontent.v2.presentation.components.pieces

import android.content.Context
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LocalPinnableContainer
import androidx.compose.ui.viewinterop.AndroidView

import com.dortavik.multicontent.v2.data.entity.BlockData.MediaPost
import com.dortavik.multicontent.v2.data.enums.MediaType

import java.io.IOException
import java.util.Scanner

@Composable
fun renderMedia(item: MediaPost, modifier: Modifier = Modifier) {
    // Keeps the item pinned until its WebView has been created
    val pinnedHandle = LocalPinnableContainer.current.let { container -> remember(container) { container?.pin() } }
    // The factory runs only when the view is created and no update block is given, so a later
    // recomposition with a different item does not reload the page.
    AndroidView(
        modifier = modifier,
        factory = { context: Context ->
            WebView(context).apply {
                this.settings.domStorageEnabled = true
                this.settings.javaScriptEnabled = true
                this.webChromeClient = WebChromeClient()

                // No HTML asset and no placeholder are set for media items
                val (html, css) = Pair<String?, String?>(null, null)
                // Only Instagram items get a script: the text after the last "/" of item.url, so
                // "a/b/XYZ" gives "XYZ".
                val script = if (item.media == MediaType.INSTAGRAM) item.url.orEmpty().split("/").last() else null

                var htmlContent: String? = null

                html?.let {
                    try {
                        // The \A delimiter matches only the start of input, so next() returns the
                        // whole asset as one string.
                        htmlContent = context.assets.open(it).use { inputStream ->
                            Scanner(inputStream).useDelimiter("\\A").next()
                        }
                    } catch (e: IOException) {
                        // A failed read leaves htmlContent null.
                        e.printStackTrace()
                    }
                }

                val formattedHTML = htmlContent.orEmpty().replace(css.orEmpty(), "$script")

                loadDataWithBaseURL(
                    "", formattedHTML, "text/html; charset=utf-8", "utf-8", ""
                )
                // The handle is null when there is no pinnable container.
                pinnedHandle?.release()
            }
        },
    )
}
