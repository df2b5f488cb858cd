/*
 * Splash screen callbacks: move on to the next screen, or show a message.
 */
package com.selvoro.cartolafc.splash.controller;

import org.jetbrains.annotations.NotNull;

public interface SplashView {

    void navigateNext();

    void showMessage(@NotNull String message);

}
