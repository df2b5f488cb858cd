/*
 * Ties full-screen mode to device orientation. enterFullScreen and exitFullScreen only request an
 * orientation. The configuration change that follows is what calls the subclass hooks and hides or
 * shows the system bars. Subclasses supply the two abstract hooks and are told about full-screen
 * changes only through that orientation path.
 */
package com.selvoro.cartolafc.player.view

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity

abstract class FullScreenBehaviorActivity : AppCompatActivity() {

    abstract fun onActivityEnterFullScreen()
    abstract fun onActivityExitFullScreen()

    /**
     * Each hook runs before the bar visibility changes. An orientation other than portrait or
     * landscape (for example undefined) matches neither branch, so nothing is called.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        when (newConfig.orientation) {
            Configuration.ORIENTATION_PORTRAIT -> {
                onActivityExitFullScreen()
                showSystemUI()
            }
            Configuration.ORIENTATION_LANDSCAPE -> {
                onActivityEnterFullScreen()
                hideSystemUI()
            }
        }
    }

    /**
     * IMMERSIVE_STICKY lets a swipe show the bars briefly before they hide again. The LAYOUT flags
     * keep content laid out behind the bars, so it does not resize when they come and go.
     */
    private fun hideSystemUI() {
        // Enables sticky immersive mode.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Hide the "bottom" system bar.
                or View.SYSTEM_UI_FLAG_FULLSCREEN) // Hide notification bar
        // The window-level FLAG_FULLSCREEN is set here alongside the decor-view flags, and
        // showSystemUI clears it again.
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    private fun showSystemUI() {
        // Shows the system bars again, keeping only a stable layout.
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
        window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }

    /**
     * USER_LANDSCAPE allows either landscape direction the sensor picks, as far as the user's
     * rotation setting permits.
     */
    open fun enterFullScreen() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
    }

    open fun exitFullScreen() {
        // Forces portrait first, then releases the orientation back to the user after a delay.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        // After 1000 ms the orientation goes back to USER, so the user can rotate freely again,
        // and turning to landscape will call onActivityEnterFullScreen once more.
        Handler(Looper.getMainLooper()).postDelayed({
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
        }, 1000L)
    }

    /**
     * This sets the same portrait lock as exitFullScreen but never releases it on its own. Only
     * releaseOrientationOnSmartphone or a later orientation request undoes it.
     */
    fun lockPortraitOnSmartphone() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
    }

    fun releaseOrientationOnSmartphone() {
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER
    }
}
