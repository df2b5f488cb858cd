/*
 * Click and share callbacks each pass an int and a non-null string; showEmpty displays the empty
 * state.
 */
package com.selvoro.cartolafc.dashboard.news.view;

import org.jetbrains.annotations.NotNull;

public interface NewsView {
    void onItemClick(int i, @NotNull String str);

    void onItemShare(int i, @NotNull String str);

    void showEmpty();
}
