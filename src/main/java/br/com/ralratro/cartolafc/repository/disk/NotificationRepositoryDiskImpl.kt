package br.com.ralratro.cartolafc.repository.disk

import br.com.ralratro.cartolafc.ElravexApplication_
import br.com.ralratro.cartolafc.common.PreferencesLoader_

class NotificationRepositoryDiskImpl {

    private val preferencesLoader: PreferencesLoader_ =
        PreferencesLoader_.getInstance_(ElravexApplication_.getInstance().applicationContext)

    /**
     * Reads the unread count last saved through saveLastNotificationUnreadCount.
     */
    fun recoverLastNotificationUnreadCount(): Int = preferencesLoader.preferences.lastNotificationUnreadCount().get()

    fun saveLastNotificationUnreadCount(unreadCount: Int) {
        preferencesLoader.preferences.lastNotificationUnreadCount().put(unreadCount)
    }

}
