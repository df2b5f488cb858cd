package com.selvoro.cartolafc.notification.settings.controller;

/**
 * Reports through a single boolean query whether notifications are turned on.
 */
public interface NotificationEnabledProvider {
    public boolean isEnabled();

    final class Empty {
    }
}
