/*
 * Visual states a session row can switch between, plus a request to remove it.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.sessions.list.list;

public interface SessionRowActions {

    void showError();

    void showIdle();

    void showLoading();

    void removeItem();
}
