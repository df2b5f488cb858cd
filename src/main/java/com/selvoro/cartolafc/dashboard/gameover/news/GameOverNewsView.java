/*
 * Two view callbacks: dismissal, and a click carrying a non-null link string.
 */
package com.selvoro.cartolafc.dashboard.gameover.news;

import org.jetbrains.annotations.NotNull;

public interface GameOverNewsView {
    void onDismiss();

    void onLinkClick(@NotNull String str);
}
