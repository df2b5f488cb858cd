/*
 * Maps NewsView callbacks onto the master cat tips section. Each callback sends one event to both
 * the app tracker and the TrackerConfig's settings tracker, then navigates. onItemClick shares the
 * tip text, showEmpty opens the tips screen, and onItemShare opens the tip text as a URL.
 */
package com.selvoro.cartolafc.dashboard

import app.analytics.Event2
import android.content.Context
import com.selvoro.cartolafc.dashboard.news.view.NewsView
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import com.selvoro.cartolafc.tracker.entity.event.Label
import home.viewmodel.AppNavigator

/**
 * Handles the clicks on the master cat tips section.
 */
class SelvoVelClickListener(
    private val context: Context,
    private val navigator: AppNavigator
) : NewsView {

    /**
     * This is created on first use, and the provider builds both trackers from this listener's
     * context.
     */
    private val analyticsController by lazy(SelvoVelAnalyticsControllerProvider(context))

    override fun onItemClick(position: Int, news: String) {
        analyticsController.apply {
            tracker.trackAction(
                Event2.Builder().apply {
                    category = Category.MASTER_CAT_TIPS.value
                    action = Action.SHARE.value
                    label = news
                    // The item position is sent as the event value, so clicks on different slots
                    // can be told apart.
                    value = position
                }.build()
            )
            // The arguments are category, action, value and label, so the position goes third as
            // the value.
            settings.trackEvent(
                Category.MASTER_CAT_TIPS.value,
                Action.SHARE.value,
                position,
                news
            )
        }
        navigator.openContextWithTwoStrings(context, news, "Confira a dica do Gato Mestre.")
    }

    override fun showEmpty() {
        analyticsController.apply {
            tracker.trackAction(
                Event2.Builder().apply {
                    category = Category.MASTER_CAT_TIPS.value
                    action = Action.ACCESS.value
                    label = Label.SEE_ALL_MASTER_CAT_TIPS.value
                }.build()
            )
            // No item is involved here, so the value argument is null and the fixed see-all label
            // is used.
            settings.trackEvent(
                Category.MASTER_CAT_TIPS.value,
                Action.ACCESS.value,
                null,
                Label.SEE_ALL_MASTER_CAT_TIPS.value
            )
        }
        navigator.openGatoMestre(context)
    }

    override fun onItemShare(position: Int, news: String) {
        analyticsController.apply {
            tracker.trackAction(
                Event2.Builder().apply {
                    category = Category.MASTER_CAT_TIPS.value
                    action = Action.ACCESS.value
                    // This uses the same ACCESS action as showEmpty, but the label is the tip text
                    // instead of the see-all label.
                    label = news
                    value = position
                }.build()
            )
            settings.trackEvent(
                Category.MASTER_CAT_TIPS.value,
                Action.ACCESS.value,
                position,
                news
            )
        }
        navigator.openUrl(context, news)
    }
}
