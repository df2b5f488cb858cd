/*
 * Handles two unrelated values by kind. Kind 0 toggles the detail labels of a partials fragment
 * from a Boolean, and any other kind shows a one-time message from a ConsumableEvent as a custom
 * toast at the bottom of a BaseActivity. A mismatched target type throws ClassCastException when a
 * value arrives.
 */
package com.selvoro.cartolafc.challenge.ui

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.Observer
import com.selvoro.cartolafc.coreview.BaseActivity
import com.selvoro.cartolafc.coreview.ConsumableEvent

class PartialsObserver(val target: Any, val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            // A null value counts as false and hides the details, and the safe calls skip every
            // step when the fragment has no binding.
            0 -> (target as HeadToHeadPartialsFragment).let { fragment ->
                val isMine = (value as Boolean?) == true
                when (isMine) {
                    true -> {
                        fragment.binding?.infoView?.text = fragment.getString(R.string.hide_details)
                        fragment.binding?.subtitleView?.apply {
                            val teamName = fragment.binding?.subtitleView?.text
                            // Hidden only when the text is known to be empty
                            visibility = if (teamName == null || teamName.length != 0) View.VISIBLE else View.GONE
                        }
                        fragment.binding?.titleView?.visibility = View.VISIBLE
                    }
                    else -> {
                        fragment.binding?.infoView?.text = fragment.getString(R.string.show_details)
                        fragment.binding?.subtitleView?.visibility = View.GONE
                        fragment.binding?.titleView?.visibility = View.GONE
                    }
                }
            }
            else -> (target as BaseActivity).let { activity ->
                @Suppress("UNCHECKED_CAST")
                (value as ConsumableEvent<String>?)?.getContentIfNotHandled()?.let { message ->
                    activity.layoutInflater.inflate(
                        R.layout.view_alert_toast,
                        activity.findViewById<ViewGroup>(android.R.id.content),
                        false
                    ).let { view ->
                        view.findViewById<TextView>(R.id.alert_toast_message)?.let { it.text = message }

                        // The inflated alert layout goes into a new Toast built on the application
                        // context, placed at the bottom with the alert_toast_bottom_offset
                        // dimension and shown for the long duration.
                        with(Toast(activity.applicationContext)) {
                            setGravity(
                                Gravity.BOTTOM,
                                0,
                                activity.resources.getDimensionPixelSize(R.dimen.alert_toast_bottom_offset)
                            )
                            duration = Toast.LENGTH_LONG
                            // The message TextView is filled before the view is attached, and a
                            // layout without that id keeps its default text.
                            setView(view)
                            show()
                        }
                    }
                }
            }
        }
    }
}
