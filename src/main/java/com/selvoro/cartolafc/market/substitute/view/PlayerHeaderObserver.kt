package com.selvoro.cartolafc.market.substitute.view

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.extensions.loadImage
import app.substitute2.SubstituteHeaderViewModel

class PlayerHeaderObserver(val activity: SubstituteMarketActivity) : Observer<Any?> {
    override fun onChanged(athleteHeaderViewModel: Any?) {
        (athleteHeaderViewModel as SubstituteHeaderViewModel).let {
            activity.binding.footerLayout.athletePhoto.loadImage(it.athletePhoto, it.athletePhotoPlaceholderResId, true)
            activity.binding.footerLayout.clubCrest.loadImage(it.athleteClubCrest, it.athleteClubCrestPlaceholderResId)
            activity.binding.footerLayout.nickName.setText(it.athleteNickName)
            activity.binding.footerLayout.targetPrice.setText(it.targetPrice)
            // Spoken text carries the currency unit after the price for accessibility.
            activity.binding.footerLayout.targetPrice.contentDescription =
                "${it.targetPrice} cartoletas"
        }
    }
}
