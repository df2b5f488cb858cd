/*
 * Hosts the onboarding layout inside the app theme. When the user presses continue, it records one
 * finish-onboarding event through two tracking paths and then closes itself. The tracking
 * controller is built lazily, so it is created on the first click and never if the user leaves
 * without pressing. A private preview renders the layout with its default arguments.
 */
package com.selvoro.cartolafc.gamification.onboarding

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview
import app.analytics.Event2
import app.horizon.SessionManager
import analytics.tracking.TrackingController
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import com.selvoro.cartolafc.ui.theme.ElravexTheme
import com.selvoro.core.AppInfoProvider
import org.koin.java.KoinJavaComponent.inject

class GamificationOnboardingActivity : AppCompatActivity() {

    /**
     * The Koin inject delegate resolves the instance on first access, not at construction.
     */
    val core: AppInfoProvider by inject(AppInfoProvider::class.java)

    /**
     * lazy defers the build until first use, which in the shown code is the click handler. By then
     * applicationContext, which the session builder needs, is available.
     */
    private val analyticsController: TrackingController by lazy {
        val config = TrackingController.ConfigHolder()
        config.config = SessionManager.SessionManagerBuilder().apply {
            context = applicationContext
        }.build()

        TrackingController(
            Tracker.Factory.getTracker(),
            config.config
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ElravexTheme {

                // rounds is not passed, so the screen shows the default of 10.
                GamificationNewsLayout(onClick = {
                    val controller = analyticsController
                    val event = Event2.Builder().apply {
                        // The same category, action and label values are passed to both tracking
                        // calls below, so both record the same event.
                        category = Category.GAMIFICATION.value
                        action = Action.FINISH_ONBOARD.value
                        label = Label.GAMIFICATION_ONBOARDING_MISSIONS.value
                    }.build()
                    controller.tracker.trackAction(event)
                    controller.config.trackEvent(
                        Category.GAMIFICATION.value,
                        Action.FINISH_ONBOARD.value,
                        null,
                        Label.GAMIFICATION_ONBOARDING_MISSIONS.value
                    )
                    finish()
                })
            }
        }
    }
}

@Preview
@Composable
private fun GamificationNewsPreview() {
    ElravexTheme {
        GamificationNewsLayout()
    }
}
