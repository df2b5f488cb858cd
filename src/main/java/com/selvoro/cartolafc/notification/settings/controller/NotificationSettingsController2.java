/*
 * Exposes the notification settings screen's state as LiveData: the settings item, the enabled
 * flag, the notifications-enabled flag and the tag list. Tag changes come in through updateTags.
 */
package com.selvoro.cartolafc.notification.settings.controller;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Set;

import notification.NotificationItem;
import notification.NotificationItemViewModel;

import org.jetbrains.annotations.NotNull;

public interface NotificationSettingsController2 {
    int DEFAULT_VALUE = 0;

    /**
     * Takes a raw Set of tags and the enabled flag; the signature does not fix the set's element
     * type.
     */
    void updateTags(@NotNull final Set currentTags, boolean isEnabled);

    @NotNull
    MutableLiveData<NotificationItem> getSettingsState();

    @NotNull
    MutableLiveData<Boolean> getEnabledState();

    @NotNull
    MutableLiveData<Boolean> isNotificationsEnabled();

    @NotNull
    MutableLiveData<List<NotificationItemViewModel>> getTagItems();

}
