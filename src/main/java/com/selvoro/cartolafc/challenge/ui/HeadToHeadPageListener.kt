/*
 * Keeps the create-head-to-head screen's title and step indicator in line with the selected
 * ViewPager page. Pages 0 to 2 show the creation title and move the indicator to that step's
 * layout. Page 3 shows the details title and hides the indicator. Other positions change nothing.
 */
package com.selvoro.cartolafc.challenge.ui

import android.view.View
import androidx.viewpager.widget.ViewPager
import com.selvoro.cartolafc.challenge.R

class HeadToHeadPageListener(private val activity: CreateHeadToHeadActivity) : ViewPager.OnPageChangeListener {

    /**
     * Only page selection matters here, so the scroll callbacks do nothing.
     */
    override fun onPageScrollStateChanged(state: Int) = Unit

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) = Unit

    override fun onPageSelected(position: Int) {
        with(activity) {
            when (position) {
                0 -> {
                    title = getString(R.string.create_head_to_head_title)
                    viewBinding.stepIndicator.transitionToLayout(R.layout.elravex_create_h2h_step_indicator_1)
                }

                1 -> {
                    title = getString(R.string.create_head_to_head_title)
                    viewBinding.stepIndicator.transitionToLayout(R.layout.elravex_create_h2h_step_indicator_2)
                }

                2 -> {
                    title = getString(R.string.create_head_to_head_title)
                    viewBinding.stepIndicator.transitionToLayout(R.layout.elravex_create_h2h_step_indicator_3)
                    // Only this branch makes the indicator visible again after page 3 hid it.
                    // Pages 0 and 1 leave its visibility as they find it.
                    viewBinding.stepIndicator.visibility = View.VISIBLE
                }

                3 -> {
                    title = getString(R.string.details_title)
                    viewBinding.stepIndicator.visibility = View.GONE
                }
            }
        }
    }
}
