/*
 * Fills the footer from a SubstituteHeaderViewModel: the athlete photo and club crest load with
 * their placeholder resources, the nickname becomes the title and the target price the subtitle.
 */
package com.selvoro.cartolafc.market.substitute.view

import androidx.lifecycle.Observer
import com.selvoro.cartolafc.extensions.loadImage
import app.substitute2.SubstituteHeaderViewModel

class PlayerHeaderObserver(val activity: SubstituteMarketActivity) : Observer<Any?> {
    override fun onChanged(athleteHeaderViewModel: Any?) {
        (athleteHeaderViewModel as SubstituteHeaderViewModel).let {
            activity.binding.footerLayout.imageView.loadImage(it.athletePhoto, it.athletePhotoPlaceholderResId, true)
            activity.binding.footerLayout.secondImageView.loadImage(it.athleteClubCrest, it.athleteClubCrestPlaceholderResId)
            activity.binding.footerLayout.titleView.setText(it.athleteNickName)
            activity.binding.footerLayout.subtitleView.setText(it.targetPrice)
            // Screen readers hear the price followed by the currency word, so a targetPrice of
            // 12.5 is read as "12.5 cartoletas".
            activity.binding.footerLayout.subtitleView.contentDescription =
                "${it.targetPrice} cartoletas"
        }
    }
}
