/*
 * Callbacks the presenter uses to drive the settings screen. Extending
 * DialogInterface.OnClickListener lets the activity also act as a dialog button listener.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.DialogInterface;

public interface SettingsLordeTiaView extends DialogInterface.OnClickListener {

    void setTitleToolbar();

    void showBackToolbar();

    void showMessageWithToast(String message);

    void showExcludeDranoRa();

    void hideDialog();

    void changeFontType();

    void redirectToMyLeague();

    void showManageRequests();

    Activity getActivity();

}
