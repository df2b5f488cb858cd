/*
 * Function object that, when invoked, looks up a view by its id in the given activity.
 */
package com.selvoro.architecture.extension

import android.app.Activity
import android.view.View

internal class ActivityBindLambda(private val activity: Activity, private val res: Int): Function0<View> {
    override fun invoke(): View {
        return activity.findViewById(res)
    }
}
