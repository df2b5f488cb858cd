/*
 * Wraps a CustomViewAdvertising in a list item. The layout is inflated on construction, and bind
 * does nothing. The ad is configured only when a caller invokes build with the page type, an
 * optional size and optional margin dimension resources.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder

import android.content.Context
import androidx.annotation.DimenRes
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.extensions.bindView
import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising
import com.selvoro.core.AdPageType
import com.selvoro.domain.AdvertisementSizeEntity

class AdvertisingViewHolder<T>(context: Context) : BaseViewHolder<T>(context) {

    private val customViewAdvertising by bindView<CustomViewAdvertising>(R.id.view_holder_advertising_root)

    init {
        inflate(context, R.layout.view_holder_advertising, this)
    }

    /**
     * Binding the item's data leaves the ad untouched, so an ad appears only after build is
     * called.
     */
    override fun bind(data: T, position: Int) {}

    /**
     * Generates Java overloads for the trailing default parameters, so Java callers may pass only
     * the leading arguments.
     */
    @JvmOverloads
    fun build(
        adPageType: AdPageType,
        @DimenRes marginTopResId: Int? = null,
        @DimenRes marginBottomResId: Int? = null,
        @DimenRes marginStartResId: Int? = null,
        @DimenRes marginEndResId: Int? = null,
        advertisementSizeEntity: AdvertisementSizeEntity? = null,
        tvgPos: String? = null
    ) {
        // The ad is requested first, and then the size and margins are applied to the same view.
        customViewAdvertising.loadAd(adPageType, tvgPos)
        // Each margin resource id becomes pixels, truncated by toInt. For example, 12.7 becomes
        // 12. A null id passes through as null.
        customViewAdvertising.build(
            advertisementSizeEntity,
            marginTopResId?.let { context.resources.getDimension(it).toInt() },
            marginBottomResId?.let { context.resources.getDimension(it).toInt() },
            marginStartResId?.let { context.resources.getDimension(it).toInt() },
            marginEndResId?.let { context.resources.getDimension(it).toInt() }
        )
    }
}
