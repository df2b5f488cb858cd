/*
 * Measures a RecyclerView with an AT_MOST height cap taken from the cast_device_list_max_height
 * dimension, so a long device list scrolls inside its container instead of growing.
 */
package tv.com.selvoro.globocastsdk.view.commons

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import tv.com.selvoro.globocastsdk.R

internal class LimitedHeightRecyclerView(context: Context, attr: AttributeSet?) :
    RecyclerView(context, attr) {
    // Caps the height at the configured maximum when an app context is available
    override fun onMeasure(widthSpec: Int, heightSpec: Int) {
        val height = castutils.AppContextHolder.contextRef?.get()
            ?.resources?.getDimension(R.dimen.cast_device_list_max_height)
        // getDimension returns pixels as a Float, which toInt truncates.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(height?.toInt() ?: heightSpec, MeasureSpec.AT_MOST))
    }
}
