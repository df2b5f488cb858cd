/*
 * Contract for a store that takes single events with a completion callback and returns up to a
 * limit of events.
 */
package com.selvoro.horizonclient.bus;

import com.selvoro.horizonclient.model.InternalEvent;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface EventStore {

  void publish(@NotNull InternalEvent event, boolean clearIdentifiers, PublishCallback callback);

  @NotNull
  List<InternalEvent> loadEvents(int limit);
}
