package com.selvoro.cartolafc.tornezo.splash

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.coroutineScope
import com.selvoro.cartolafc.ui.theme.ElravexFCTheme
import com.selvoro.core.RemoteConfig
import home.viewmodel.AppNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

internal class TornezoInitiatingScreenActivity : ComponentActivity() {
    private val navigator by inject<AppNavigator>()
    private val remoteConfig by inject<RemoteConfig>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ElravexFCTheme {
                TornezoSplashScreenLayout(
                    navigateToTornezoCenter = this::navigateToTornezoCenter,
                    enableSponsor = remoteConfig.isSponsorEnabled()
                )
            }
        }
    }

    // Keeps the splash visible for a moment before opening the tornezo center.
    private fun navigateToTornezoCenter() {
        // Tied to the activity's lifecycle, so destroying the activity during the wait cancels the
        // job and the tornezo center is never opened from it.
        lifecycle.coroutineScope.launch {
            // A recreated activity composes again and restarts this 1500 ms wait.
            delay(1500)
            // the tornezo center: the navigator's is the dralelio home, whose error screen names it so
            navigator.openComponentActivity(this@TornezoInitiatingScreenActivity)
        }
    }
}
