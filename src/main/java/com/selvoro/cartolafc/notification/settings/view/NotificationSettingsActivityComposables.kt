/*
 * Composables that each render one lazy-list item of the notification settings screen: a progress
 * indicator, the group title, or the disabled-notifications layout. Each takes the item scope, but
 * only the disabled item uses it.
 */
package com.selvoro.cartolafc.notification.settings.view

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.N_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.selvoro.cartolafc.notification.settings.view.layout.NotificationDisabledLayout
import com.selvoro.cartolafc.notification.settings.view.layout.NotificationGroupTitle

@Composable
fun NotificationSettingsProgressItem(
    item: LazyItemScope
) {
    N_2.a(1, 0.0f, 390, 10, 0L, currentComposer, SizeKt.a)
}

@Composable
fun NotificationSettingsTitleItem(item: LazyItemScope) {
    NotificationGroupTitle(
        titleText = "NOTIFICA\u00c7\u00d5ES DO ELRAVEX"
    )
}

@Composable
fun NotificationSettingsDisabledItem(
    item: LazyItemScope
){

    NotificationDisabledLayout(
        modifier = item.c(1.0f)
    )
}
