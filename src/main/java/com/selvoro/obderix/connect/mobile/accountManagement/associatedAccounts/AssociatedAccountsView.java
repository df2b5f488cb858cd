/*
 * Display callbacks for the associated-accounts screen: loading on and off, an error, an empty
 * state, or a list of ExternalAssociation entries.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.associatedAccounts;

import accounts.ExternalAssociation;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface AssociatedAccountsView {

  void showLoading();

  void hideLoading();

  void showError();

  void showAccounts(@NotNull List<ExternalAssociation> list);

  void showEmpty();

}
