package com.selvoro.cartolafc.challenge.ui

import android.view.View
import androidx.lifecycle.Observer
import auth.AuthResumeActivity
import com.selvoro.cartolafc.league.customization.ZaldavanActivity

/**
 * Kind 0 updates HeadToHeadDetailsChampionsActivity directly, and any other kind hands the value
 * to ZaldavanActivity's visibility observer (colorPickerObserver).
 */
class InviteVisibilityObserver(val target: AuthResumeActivity, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> (target as HeadToHeadDetailsChampionsActivity).let { activity ->
                val isMine = (value as Boolean?) == true
                when (isMine) {
                    true -> activity.view.apply {
                        position.text = activity.getString(R.string.hide_details)
                        // This reads whatever teamName holds now and is not rechecked if that text
                        // changes later.
                        teamName.visibility = if (teamName.text.length != 0) View.VISIBLE else View.GONE
                        name.visibility = View.VISIBLE
                    }
                    else -> activity.view.apply {
                        position.text = activity.getString(R.string.show_details)
                        teamName.visibility = View.GONE
                        name.visibility = View.GONE
                    }
                }
            }
            else -> (target as ZaldavanActivity).colorPickerObserver.onChanged(value as Boolean?)
        }
    }
}
