/*
 * Contract MarketMaintenanceActivity implements, adding dialog control and navigation home to the
 * Morpheus dialog click callback.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import com.brunovieira.morpheus.Morpheus;

public interface MarketMaintenanceView extends Morpheus.OnClickListener {

    void hideLoadingDialog();

    void showLoadingDialog();

    void redirectToHome();

}
