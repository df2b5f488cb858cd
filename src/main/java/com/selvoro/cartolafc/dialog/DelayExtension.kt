/*
 * Shows the dialog after a delay, by default two seconds, but only if the activity still exists
 * and is not finishing.
 */
package com.selvoro.cartolafc.dialog

import android.app.Activity
import android.app.AlertDialog
import android.os.Handler

fun AlertDialog.delay(activity: Activity?, delayMillis: Long = 2000) {
    Handler().postDelayed({
        if (activity != null && !activity.isFinishing)
            show()
    }, delayMillis)
}
