/*
 * Names an Activity class and a Fragment class, either nullable, for a route path.
 */
package com.selvoro.cartolafc.router

import android.app.Activity
import android.support.v4.app.Fragment

data class Destination(
        val activityType: Class<out Activity>?,
        val fragmentType: Class<out Fragment>?,
        val path: String)
