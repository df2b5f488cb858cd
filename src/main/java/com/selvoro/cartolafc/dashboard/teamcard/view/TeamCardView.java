/*
 * View states a team card can show: a team, loading, empty, error or hidden.
 */
package com.selvoro.cartolafc.dashboard.teamcard.view;

public interface TeamCardView {

    void showTeam(int nameRes);

    void showLoading();

    void showEmpty();

    void showError();

    void hideTeam();
}
