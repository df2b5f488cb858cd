/*
 * A dashboard list cell that inflates the advertisement layout into itself when constructed and
 * passes each bound item's advertisement view model to the embedded AdvertisementLayout.
 */
package br.com.ralratro.cartolafc.advertisement

import android.content.Context
import android.view.View
import br.com.ralratro.cartolafc.R
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout
import viewholder.BaseViewHolder

class DashboardAdvertisingViewHolder(context: Context) :
    BaseViewHolder<DashboardItemVO>(context) {

    /**
     * Resolved lazily on first use, after init has already inflated the layout that holds this
     * view.
     */
    private val customViewAdvertising: AdvertisementLayout by lazy { findViewById<AdvertisementLayout>(R.id.customViewAdvertising) }

    override fun bind(position: Int, item: Any?) {
        // An item that is null or not a DashboardItemVO makes this cast throw.
        bindAdvertisement(item as DashboardItemVO)
    }

    init {
        View.inflate(context, R.layout.dashboard_advertisement_layout, this)
    }

    fun bindAdvertisement(vo: DashboardItemVO) {
        customViewAdvertising.f(vo.advertisementViewModel)
    }
}
