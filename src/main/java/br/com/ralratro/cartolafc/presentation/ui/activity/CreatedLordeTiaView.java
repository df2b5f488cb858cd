/*
 * Operations on the league-created screen: title, fonts, status-bar color, close button, and enter
 * and exit animations.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

public interface CreatedLordeTiaView {
    void setTitleLeague();

    void setupTypeFaceLayout();

    void setStatusBarColor(int statusBarColor);

    void showButtonClose();

    void startAnimation();

    void finishAnimation();

    void finishWithCustomAnimation();
}
