/*
 * Screen operations the maintenance activity implements: status bar color, fonts and opening
 * animation.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

public interface MaintenanceView {

    void setStatusBarColor(int color);

    void setTypeFace();

    void startAnimation();

}
