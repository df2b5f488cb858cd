package com.selvoro.cartolafc.home

import android.app.Activity
import android.content.Intent

/**
 * Where home goes once the user has signed out: the app starts over from its launcher, with the
 * screens of the signed-out session cleared.
 */
class ExitNavigator {

    fun exit(activity: Activity) {
        val intent = activity.packageManager.getLaunchIntentForPackage(activity.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        activity.startActivity(intent)
    }
}
