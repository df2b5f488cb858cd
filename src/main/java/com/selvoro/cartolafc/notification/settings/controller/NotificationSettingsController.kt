/*
 * A ViewModel that loads the notification tags together with the enabled state, hands both to the
 * view, and subscribes or unsubscribes single tags. The constructor stores the concrete store and
 * repository only through the NotificationEnabledProvider and NotificationTagsSource types.
 * Analytics is fixed to NoOpTagAnalytics.
 */
package com.selvoro.cartolafc.notification.settings.controller

import android.content.Context
import androidx.lifecycle.ViewModel
import com.selvoro.cartolafc.notification.tags.NotificationTagRepositoryImpl
import com.selvoro.core.asyncInScope
import com.selvoro.core.launchInScope
import app.notification2.NotificationSettingsStore
import notifications.NoOpTagAnalytics
import notifications.TagAnalytics

class NotificationSettingsController(
    private val view: NotificationSettingsController2,
    preferences: NotificationSettingsStore,
    tagRepository: NotificationTagRepositoryImpl,
) : ViewModel() {
    private val preferences: NotificationEnabledProvider = preferences
    private val analytics: TagAnalytics = NoOpTagAnalytics
    private val tagRepository: NotificationTagsSource = tagRepository

    /**
     * Each async block is awaited at once, so the enabled check ends before tag loading begins,
     * and the view gets both results in one updateTags call.
     */
    fun fetchItems() = launchInScope {
        val isEnabled = asyncInScope { preferences.isEnabled() }.await()
        val tags = asyncInScope { tagRepository.loadTags() }.await()
        view.updateTags(tags, isEnabled)
    }

    /**
     * Tracking runs only after the repository call returns. The async result is dropped, so
     * callers get no completion or failure signal.
     */
    fun setTag(tagName: String, enabled: Boolean) {
        asyncInScope {
            if (enabled) {
                tagRepository.subscribeTag(tagName)
                analytics.trackTagSubscribed(tagName)
            } else {
                tagRepository.unsubscribeTag(tagName)
                analytics.trackTagUnsubscribed(tagName)
            }
        }
    }

    class SettingsView {
        var view: NotificationSettingsController2? = null
        var context: Context? = null
    }
}
