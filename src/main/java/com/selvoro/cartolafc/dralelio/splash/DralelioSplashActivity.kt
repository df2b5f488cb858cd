/*
 * Shows a themed Compose splash screen and, when its finish callback runs, waits 1.5 seconds
 * before asking the injected navigator to open the next activity. Whether the logo is hidden comes
 * from the injected settings' first-run check.
 */
package com.selvoro.cartolafc.dralelio.splash

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.lifecycle.coroutineScope
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.core.AppInfoProvider
import home.viewmodel.AppNavigator
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class DralelioSplashActivity : ComponentActivity() {

    /**
     * Resolved lazily; both properties are read only on the main thread, from onCreate and the
     * main-dispatched lifecycle coroutine.
     */
    private val navigator: AppNavigator by inject()

    private val appSettings: AppInfoProvider by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContent {
            ElravexTheme {
                DralelioSplashScreenLayout(
                    onFinish = ::navigateToDralelioHome,
                    hideLogo = appSettings.isFirstRun()
                )
            }
        }
    }

    private fun navigateToDralelioHome() {
        // The lifecycle scope cancels this coroutine if the activity is destroyed during the
        // delay, so navigation then never happens; each call launches its own delayed navigation.
        lifecycle.coroutineScope.launch {
            delay(1500)
            navigator.openComponentActivity(this@DralelioSplashActivity)
        }
    }
}
