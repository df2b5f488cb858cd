/*
 * Reads device identity from android.os.Build once, at object initialization, and builds a display
 * name from manufacturer and model.
 */
package com.selvoro.video.player.device

import android.os.Build
import androidx.annotation.Keep
import java.util.Locale

@Keep
object DeviceData {

    val suggestedName: String = deviceName()

    val osVersion: Int = Build.VERSION.SDK_INT

    val os: String = "android"

    val model: String = Build.MODEL

    val manufacturer: String = Build.MANUFACTURER

    private fun deviceName(): String {
        val manufacturer = Build.MANUFACTURER
        var model = Build.MODEL
        // Case-sensitive: manufacturer "samsung" with model "SM-G960F" gives "samsung SM-G960F".
        if (!model.contains(manufacturer)) {
            model = "$manufacturer $model"
        }
        if (model.isNotEmpty()) {
            val first = model[0]
            // Only the first character is title-cased, so that example becomes "Samsung SM-G960F".
            model = (if (first.isLowerCase()) first.titlecase(Locale.getDefault()) else first.toString()) +
                model.substring(1)
        }
        return model
    }
}
