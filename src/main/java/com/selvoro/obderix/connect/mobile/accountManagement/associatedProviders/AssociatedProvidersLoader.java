/*
 * Suspending contract that yields a list of AssociatedProviderListItem entries. It returns either
 * the list or the coroutine suspension marker to the caller.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders;

import app.providers.AssociatedProviderListItem;

import java.util.List;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;

public interface AssociatedProvidersLoader {

  Object loadProviders(@NotNull Continuation<? super List<AssociatedProviderListItem>> continuation);

}
