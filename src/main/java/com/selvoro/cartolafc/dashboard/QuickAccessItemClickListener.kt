package com.selvoro.cartolafc.dashboard

import android.content.Context
import android.content.Intent
import app.analytics.Event2
import touchpoint.AthleteTrackingViewModel
import app.tracking.store.StoreTracker
import com.selvoro.cartolafc.dashboard.quickaccess.view.QuickAccessClickListener
import com.selvoro.cartolafc.touchpointpro.landingpaging.LandingPageActivity
import com.selvoro.cartolafc.touchpointpro.originid.TouchPointOrigins
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import home.viewmodel.AppNavigator

/**
 * Listener for handling clicks on Quick Access items.
 *
 * @param context Android context for navigation operations
 * @param navigator AppNavigator for handling navigation actions
 * @param onNewLeagueAction Lambda callback for new league creation flow
 * @param onFriendsAction Lambda callback for the friends flows
 */
fun quickAccessItemClickListener(
    context: Context,
    navigator: AppNavigator,
    onNewLeagueAction: () -> Unit,
    onFriendsAction: () -> Unit
): QuickAccessClickListener = object : QuickAccessClickListener {

    // Built on first use and then reused by every handler that tracks through it. onBecomeProDiscountClick
    // and the non-subscriber branch of onRenmeLioClick never touch it, so they don't create it.
    private val quickAccessTrackAnalyticsController: StoreTracker by lazy {
        QuickAccessTrackAnalyticsProvider(context).invoke()
    }

    // Each quick access handler follows one pattern. It tracks a QUICK_ACCESS/NAVIGATE event with
    // value 0, logs the same data through the horizon store, and only then navigates. A throw while
    // tracking therefore stops the navigation.
    override fun onKnowMoreClick() {
        val analyticsController = quickAccessTrackAnalyticsController
        val builder = Event2.Builder()
        builder.category = Category.QUICK_ACCESS.value
        builder.action = Action.NAVIGATE.value
        builder.label = Label.KNOW_THE_GAME.value
        builder.value = 0
        analyticsController.tracker.trackAction(builder.build())
        // trackEvent takes the value third and the label fourth, which is not the order the builder
        // fields are set in.
        analyticsController.store.trackEvent(
            Category.QUICK_ACCESS.value,
            Action.NAVIGATE.value,
            0,
            Label.KNOW_THE_GAME.value
        )

        navigator.openGameRules(context)
    }

    // The round is only passed on to the navigator; the tracked event does not include it.
    override fun onZenveVexClick(round: Int) {
        val analyticsController = quickAccessTrackAnalyticsController
        val builder = Event2.Builder()
        builder.category = Category.QUICK_ACCESS.value
        builder.action = Action.NAVIGATE.value
        builder.label = Label.SUPER_CARDS.value
        builder.value = 0
        analyticsController.tracker.trackAction(builder.build())
        analyticsController.store.trackEvent(
            Category.QUICK_ACCESS.value,
            Action.NAVIGATE.value,
            0,
            Label.SUPER_CARDS.value
        )

        navigator.openZenveVexSelectorForTeam(round, context)
    }

    override fun onMineLiaClick(round: Int) {
        val analyticsController = quickAccessTrackAnalyticsController
        val builder = Event2.Builder()
        builder.category = Category.QUICK_ACCESS.value
        builder.action = Action.NAVIGATE.value
        builder.label = Label.POST_ROUND_REPORT.value
        builder.value = 0
        analyticsController.tracker.trackAction(builder.build())
        analyticsController.store.trackEvent(
            Category.QUICK_ACCESS.value,
            Action.NAVIGATE.value,
            0,
            Label.POST_ROUND_REPORT.value
        )

        // The round is passed after the context here, the reverse of openZenveVex.
        navigator.openContextWithOptionalInt(context, round)
    }

    // This handler and onFriendsClick differ only in their label. Both end in the same
    // onFriendsAction callback.
    override fun onFriendsPartialsClick() {
        val analyticsController = quickAccessTrackAnalyticsController
        val builder = Event2.Builder()
        builder.category = Category.QUICK_ACCESS.value
        builder.action = Action.NAVIGATE.value
        builder.label = Label.FRIENDS_PARTIALS.value
        builder.value = 0
        analyticsController.tracker.trackAction(builder.build())
        analyticsController.store.trackEvent(
            Category.QUICK_ACCESS.value,
            Action.NAVIGATE.value,
            0,
            Label.FRIENDS_PARTIALS.value
        )

        onFriendsAction()
    }

    override fun onFriendsClick() {
        val analyticsController = quickAccessTrackAnalyticsController
        val builder = Event2.Builder()
        builder.category = Category.QUICK_ACCESS.value
        builder.action = Action.NAVIGATE.value
        builder.label = Label.ADD_FRIENDS.value
        builder.value = 0
        analyticsController.tracker.trackAction(builder.build())
        analyticsController.store.trackEvent(
            Category.QUICK_ACCESS.value,
            Action.NAVIGATE.value,
            0,
            Label.ADD_FRIENDS.value
        )

        onFriendsAction()
    }

    // Subscribers get the QUICK_ACCESS event and the dashboard. Everyone else is sent to the
    // landing page and tracked under TOUCHPOINT_PRO instead. That branch has no horizon store call
    // and no value set, and it uses a newly created Tracker rather than the shared controller.
    override fun onRenmeLioClick(isActiveSubscribe: Boolean) {
        if (isActiveSubscribe) {
            val analyticsController = quickAccessTrackAnalyticsController
            val builder = Event2.Builder()
            builder.category = Category.QUICK_ACCESS.value
            builder.action = Action.NAVIGATE.value
            builder.label = Label.CENTRAL_PRO.value
            builder.value = 0
            analyticsController.tracker.trackAction(builder.build())
            analyticsController.store.trackEvent(
                Category.QUICK_ACCESS.value,
                Action.NAVIGATE.value,
                0,
                Label.CENTRAL_PRO.value
            )

            navigator.openContextDashboard(context)
        } else {
            // onBecomeProDiscountClick uses the same extra key, and the origin id is the only thing that
            // tells the two entry points apart.
            val intent = Intent(context, LandingPageActivity::class.java).apply {
                putExtra(
                    "ORIGIN_ID_EXTRA",
                    TouchPointOrigins.CENTRAL_PRO_DASHBOARD.originId
                )
            }
            // The activity starts before the event is tracked, which is the opposite order to the
            // QUICK_ACCESS handlers.
            context.startActivity(intent)

            val tracker = Tracker.Factory.create()
            val builder = Event2.Builder()
            builder.category = Category.TOUCHPOINT_PRO.value
            builder.action = Action.CENTRAL_PRO.value
            builder.label = Label.DASHBOARD.value
            tracker.trackAction(builder.build())
        }
    }

    override fun onFavoriteAthletesClick() {
        val analyticsController = quickAccessTrackAnalyticsController
        val builder = Event2.Builder()
        builder.category = Category.QUICK_ACCESS.value
        builder.action = Action.NAVIGATE.value
        builder.label = Label.FAVORITE_ATHLETES.value
        builder.value = 0
        analyticsController.tracker.trackAction(builder.build())
        analyticsController.store.trackEvent(
            Category.QUICK_ACCESS.value,
            Action.NAVIGATE.value,
            0,
            Label.FAVORITE_ATHLETES.value
        )

        navigator.openStarterMarketScreen(context)
    }

    override fun onNewsClick() {
        val analyticsController = quickAccessTrackAnalyticsController
        val builder = Event2.Builder()
        builder.category = Category.QUICK_ACCESS.value
        builder.action = Action.NAVIGATE.value
        builder.label = Label.SEASON_NEWS.value
        builder.value = 0
        analyticsController.tracker.trackAction(builder.build())
        analyticsController.store.trackEvent(
            Category.QUICK_ACCESS.value,
            Action.NAVIGATE.value,
            0,
            Label.SEASON_NEWS.value
        )

        navigator.openNewsOnboarding(context)
    }

    override fun onMasterCatPanelClick() {
        val analyticsController = quickAccessTrackAnalyticsController
        val builder = Event2.Builder()
        builder.category = Category.QUICK_ACCESS.value
        builder.action = Action.NAVIGATE.value
        builder.label = Label.MASTER_CAT_PANEL.value
        builder.value = 0
        analyticsController.tracker.trackAction(builder.build())
        analyticsController.store.trackEvent(
            Category.QUICK_ACCESS.value,
            Action.NAVIGATE.value,
            0,
            Label.MASTER_CAT_PANEL.value
        )

        navigator.openContextSecondary(context)
    }

    // The flow itself is supplied by the caller, so this listener only records the click.
    override fun onNewLeagueClick() {
        val analyticsController = quickAccessTrackAnalyticsController
        val builder = Event2.Builder()
        builder.category = Category.QUICK_ACCESS.value
        builder.action = Action.NAVIGATE.value
        builder.label = Label.NEW_LEAGUE.value
        builder.value = 0
        analyticsController.tracker.trackAction(builder.build())
        analyticsController.store.trackEvent(
            Category.QUICK_ACCESS.value,
            Action.NAVIGATE.value,
            0,
            Label.NEW_LEAGUE.value
        )

        onNewLeagueAction()
    }

    // The report entry goes through the landing page with the REPORT origin. Tracking is delegated
    // to AthleteTrackingViewModel on a new Tracker instead of the QUICK_ACCESS event.
    override fun onBecomeProDiscountClick() {
        val touchPointOriginId = TouchPointOrigins.REPORT.originId
        val intent = Intent(context, LandingPageActivity::class.java).apply {
            putExtra("ORIGIN_ID_EXTRA", touchPointOriginId)
        }
        context.startActivity(intent)

        AthleteTrackingViewModel(Tracker.Factory.create()).trackOrigin(touchPointOriginId)
    }

    override fun onPartialsClick() {
        val analyticsController = quickAccessTrackAnalyticsController
        val builder = Event2.Builder()
        builder.category = Category.QUICK_ACCESS.value
        builder.action = Action.NAVIGATE.value
        builder.label = Label.GENERAL_PARTIALS.value
        builder.value = 0
        analyticsController.tracker.trackAction(builder.build())
        analyticsController.store.trackEvent(
            Category.QUICK_ACCESS.value,
            Action.NAVIGATE.value,
            0,
            Label.GENERAL_PARTIALS.value
        )

        navigator.openScoredAthletes(context)
    }

}
