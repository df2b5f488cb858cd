/*
 * Display callbacks for the providers screen: toggle loading, report an error, or render
 * AssociatedProviderListItem rows. Unlike the accounts view, it has no empty state.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.associatedProviders;

import app.providers.AssociatedProviderListItem;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AssociatedProvidersView {

  void showLoading();

  void hideLoading();

  void showError();

  void showProviders(@NotNull List<AssociatedProviderListItem> list);

}
