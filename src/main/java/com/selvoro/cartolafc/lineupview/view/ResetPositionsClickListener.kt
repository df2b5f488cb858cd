/*
 * Resets the lineup: every position view returns to default, and the five bench slots in the
 * header's field layout have their status reset.
 */
package com.selvoro.cartolafc.lineupview.view

import android.view.View

internal class ResetPositionsClickListener(
    private val fragment: LineUpFragment
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.positionViews.forEach {
            it.resetToDefault()
        }
        // Safe calls skip the bench resets when the binding is gone.
        fragment.viewBinding?.lineUpHeader?.fieldLayout?.benchPositionTwo?.resetStatus()
        fragment.viewBinding?.lineUpHeader?.fieldLayout?.benchPositionOne?.resetStatus()
        fragment.viewBinding?.lineUpHeader?.fieldLayout?.benchPositionThree?.resetStatus()
        fragment.viewBinding?.lineUpHeader?.fieldLayout?.benchPositionFive?.resetStatus()
        fragment.viewBinding?.lineUpHeader?.fieldLayout?.benchPositionFour?.resetStatus()
    }
}
