/*
 * Binds a RecyclerView row by installing a click handler on its touch point that notifies the
 * listener according to the view model's isPro flag.
 */
package com.selvoro.cartolafc.market.starter.view.pointstovaluetouchpoint

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PointsTouchPointBinding

class PointsToValueTouchPointProViewHolder(val binding: PointsTouchPointBinding) :
    RecyclerView.ViewHolder(binding.firstTouchPoint) {
    fun bind(
        pointsToValueTouchPointProViewModel: PointsToValueTouchPointProViewModel,
        pointsToValueTouchpointClickListener: PointsToValueTouchPointListener?
    ) {
        // The lambda reads isPro when tapped, not when bound. With a null listener a tap does
        // nothing. PRO users trigger onPointsToValueHidden, and others trigger
        // onPointsToValueShown.
        binding.secondTouchPoint.click = {
            if (pointsToValueTouchPointProViewModel.isPro) {
                pointsToValueTouchpointClickListener?.onPointsToValueHidden()
            } else {
                pointsToValueTouchpointClickListener?.onPointsToValueShown()
            }
        }
    }
}
