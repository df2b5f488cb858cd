/*
 * Lists the callbacks a home screen offers: progress and empty-state toggles, content, error,
 * retry, login navigation and finishing.
 */
package com.selvoro.obderix.connect.mobile.accountManagement.home;

public interface HomeView {
    void showProgress();

    void hideProgress();

    void showEmptyState();

    void hideEmptyState();

    void onRetry();

    void showContent();

    void showError();

    void navigateToLogin();

    void finishScreen();
}
