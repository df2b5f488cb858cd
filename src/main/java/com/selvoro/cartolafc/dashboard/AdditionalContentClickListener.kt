/*
 * Click callback for an additional-content item: it opens the item's URL through the navigator,
 * then sends one dashboard event whose label is taken from the item.
 */
package com.selvoro.cartolafc.dashboard

import additionalcontent.AdditionalContentViewModel
import app.analytics.Event2
import android.content.Context
import com.selvoro.cartolafc.tracker.Tracker
import com.selvoro.cartolafc.tracker.entity.event.Action
import com.selvoro.cartolafc.tracker.entity.event.Category
import home.viewmodel.AppNavigator

/**
 * Opens the clicked additional content and tracks the click.
 */
internal class AdditionalContentClickListener(
    private val navigator: AppNavigator,
    private val context: Context
) : (AdditionalContentViewModel) -> Unit {

    override fun invoke(content: AdditionalContentViewModel) {
        navigator.openUrl(context, content.url)
        Tracker.Factory.getTracker()
            .trackAction(
                Event2.Builder().apply {
                    category = Category.DASHBOARD.value
                    action = Action.POST_SEASON.value
                    // The label comes from the clicked item, so each item shows up separately in
                    // analytics.
                    label = content.label.value
                }.build()
            )
    }
}
