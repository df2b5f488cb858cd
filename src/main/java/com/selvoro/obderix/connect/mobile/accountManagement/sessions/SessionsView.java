/*
 * Display callbacks for the sessions screen: showing an error, hiding progress, showing grouped
 * items and toggling the empty state.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import session.SessionGroupListItem;

public interface SessionsView {
    void showError();

    void hideProgress();

    void showItems(@NotNull List<SessionGroupListItem> list);

    void showEmptyState();

    void hideEmptyState();
}
