/*
 * Shows a banner that reports a bottom-navigation screen view when it enters composition and
 * renders ElravexProLayout. goToTouchPoint first sends a click action event with the
 * touchpoint-pro category, bottom-navigation action and want-to-be-pro label. It then starts
 * LandingPageActivity, passing the bottom-navigation banner origin id as an extra.
 */
package com.selvoro.cartolafc.touchpointpro.banner.view

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.selvoro.cartolafc.touchpointpro.banner.analytics.BottomNavigationBannerAnalyticsController
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import app.analytics.Event2
import events.TrackingEvent

@Composable
fun ElravexProComposeFragment(
    modifier: Modifier = Modifier,
) {
    // The controller is read only inside the effect below, so it is built when that effect first
    // runs.
    val screenAnalyticsController by lazy { BottomNavigationBannerAnalyticsController.make() }
    // With the Unit key, the screen view is sent once each time this enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        screenAnalyticsController.tracker.track(TrackingEvent.ScreenView("#!/nav-bar/bottom-navigation"))
    }
    // The context is read during composition so that a later click can still start an activity
    // with it.
    val context = LocalContext.current

    ElravexProLayout(
        modifier = modifier,
        onClick = { goToTouchPoint(context) }
    )
}

private fun goToTouchPoint(context: Context) {
    val tracker = Tracker.Factory.getTracker()
    val builder = Event2.Builder()
    builder.category = Category.TOUCHPOINT_PRO.value
    builder.action = Action.BOTTOM_NAVIGATION.value
    builder.label = Label.WANT_TO_BE_PRO.value
    tracker.trackAction(builder.build())

    val originId = TouchPointOrigins.BANNER_BOTTOM_NAVIGATION.originId
    val intent = Intent(context, LandingPageActivity::class.java)
    // The origin id travels under the string key ORIGIN_ID_EXTRA, so any reader of this intent
    // must use the same key.
    intent.putExtra("ORIGIN_ID_EXTRA", originId)
    context.startActivity(intent)
}
