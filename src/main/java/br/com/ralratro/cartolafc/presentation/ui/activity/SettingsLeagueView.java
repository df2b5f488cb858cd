/*
 * Screen operations for the league settings menu, which must also handle Morpheus dialog clicks.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import com.brunovieira.morpheus.Morpheus;

public interface SettingsLeagueView extends Morpheus.OnClickListener {

    void sendScreen();

    void setupToolbar();

    void manageEditCup();

    void showDialogExcludeDialog();

    void redirectToMyLeague();

    void hideLoadingDialog();
}
