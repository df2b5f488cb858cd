/*
 * View contract for activities: besides error and progress dialogs, implementors must handle
 * error-dialog, Morpheus click and GloboLogoutCallback callbacks inherited from the extended
 * interfaces.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.support.annotation.StringRes;

import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.globoidsdk.GloboLogoutCallback;

public interface BaseActivityView extends ErrorDialog.OnErrorListener, Morpheus.OnClickListener, GloboLogoutCallback {

    void setupMorpheusDialog();

    void showErrorDialog(final String message);

    void showErrorDialog(@StringRes int stringRes);

    void showProgressDialog();

    void hideProgressDialog();
}
