/*
 * Loads the set of notification tags through a suspending call, and subscribes or unsubscribes one
 * tag by its string name; both of those calls return Kotlin's Unit.
 */
package com.selvoro.cartolafc.notification.settings.controller;

import com.selvoro.cartolafc.notification.tags.NotificationTag;

import java.util.Set;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface NotificationTagsSource {
    Object loadTags(@NotNull Continuation<? super Set<? extends NotificationTag>> continuation);

    Unit subscribeTag(@NotNull String tag);

    Unit unsubscribeTag(@NotNull String tag);
}
