/*
 * View contract switching between a loading state and content built from one MatchViewModel.
 */
package com.selvoro.cartolafc.dashboard.matches.view;

import org.jetbrains.annotations.NotNull;

public interface MatchesView {
    void showContent(@NotNull MatchViewModel matchViewModel);

    void showLoading();
}
