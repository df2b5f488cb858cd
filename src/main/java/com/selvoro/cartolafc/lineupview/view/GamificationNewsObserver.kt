/*
 * Shows or hides the fragment's gamification news view. A true value inflates errorStub into that
 * view on first use, makes it visible and attaches a click listener. False or null only hides a
 * view that already exists.
 */
package com.selvoro.cartolafc.lineupview.view

import android.view.View
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.lineupview.gamification.news.view.LineUpGamificationNewsComposeView

internal class GamificationNewsObserver(
    private val fragment: LineUpFragment
) : Observer<Boolean?> {
    override fun onChanged(shouldShowNews: Boolean?) {
        with(fragment) {
            if (shouldShowNews == true) {
                if (gamificationNewsView == null)
                    gamificationNewsView =
                        (viewBinding?.errorStub?.inflate() as LineUpGamificationNewsComposeView?)
                gamificationNewsView?.visibility = View.VISIBLE
                gamificationNewsView?.onClick = GamificationNewsOnClickListener(fragment = this)
            } else {
                gamificationNewsView?.visibility = View.GONE
            }
        }
    }
}
