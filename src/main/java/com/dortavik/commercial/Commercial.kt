package com.dortavik.commercial

import android.app.Activity
import java.lang.ref.WeakReference

/**
 * The commercial (ads) SDK's hold on the screen that shows ads: a screen attaches itself when it is
 * created and detaches when it is destroyed. The ads are not rebuilt; this only keeps the screen,
 * weakly, so a closed screen is never kept alive.
 */
object Commercial {
    var activity: WeakReference<Activity>? = null
        private set

    fun attach(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    fun detach() {
        activity = null
    }
}
