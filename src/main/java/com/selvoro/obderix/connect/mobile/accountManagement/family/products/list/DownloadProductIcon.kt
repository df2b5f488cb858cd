package com.selvoro.obderix.connect.mobile.accountManagement.family.products.list

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.selvoro.obderix.connect.core.view.components.ImageDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun FamilyProductListViewHolder.downloadProductIcon(url: String) {
    try {
        // The download runs on the IO dispatcher, and the bitmap is set back on the caller's
        // context.
        val bitmap = withContext(Dispatchers.IO) {
            imageDownloader.downloadImage(url)
        }
        val icon = view.findViewById<ImageView>(R.id.familyProductIcon)
        if (icon.tag == url) icon.setImageBitmap(bitmap)
    } catch (ex: ImageDownloader.ImageDownloaderException) {
        // A failed download shows the default family icon. Other exceptions propagate.
        val icon = view.findViewById<ImageView>(R.id.familyProductIcon)
        if (icon.tag == url) icon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_family))
    }
}

// Starts the icon download in the holder's scope, for the Java adapter that binds the row.
fun FamilyProductListViewHolder.launchProductIconDownload(url: String) {
    // The icon is tagged with the bound URL so a download for an earlier bind is discarded.
    view.findViewById<ImageView>(R.id.familyProductIcon).tag = url
    scope.launch { downloadProductIcon(url) }
}
