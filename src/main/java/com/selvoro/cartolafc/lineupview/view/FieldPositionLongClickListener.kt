/*
 * On a long press, shrinks and dims every field and bench position view except the pressed one. It
 * marks each of them contracted and resets their extra decorations.
 */
package com.selvoro.cartolafc.lineupview.view

import android.view.View
import android.view.animation.DecelerateInterpolator
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldBenchPositionStatusEnum
import com.selvoro.cartolafc.lineupview.view.footballfield.FieldPositionStatusEnum

class FieldPositionLongClickListener(private val lineUpFragment: LineUpFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        // Views are compared by reference against the pressed view, so a null view excludes
        // nothing and every position is contracted.
        lineUpFragment.positionViews
                .filter { positionView -> positionView != view }
                .forEach {
                    it.status = FieldPositionStatusEnum.CONTRACTED
                    it.apply {
                        // Both loops use the same 100 ms eased animation, down to 75% size and
                        // half opacity.
                        animate()
                                .scaleX(0.75f)
                                .scaleY(0.75f)
                                .alpha(0.5f)
                                .setInterpolator(DecelerateInterpolator())
                                .setDuration(100).start()
                    }
                    it.resetCrestScale()
                    it.fadeOutIndicator()
                    it.fadeOutCaptainSwitch()
                }
        // Bench positions get the same treatment but use their own status enum. Instead of the
        // field resets, they restore the crest and hide the overlay.
        lineUpFragment.benchPositionViews
                .filter { positionView ->
                    positionView != view
                }
                .forEach {
                    it.status = FieldBenchPositionStatusEnum.CONTRACTED
                    it.apply {
                        animate()
                                .scaleX(0.75f)
                                .scaleY(0.75f)
                                .alpha(0.5f)
                                .setInterpolator(DecelerateInterpolator())
                                .setDuration(100).start()
                    }
                    it.restoreCrest()
                    it.hideOverlay()
                }

        // Returning false leaves the long click unconsumed, so the view's default long-click
        // handling can still run.
        return false
    }
}
