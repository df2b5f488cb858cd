/*
 * Contract for the sponsor registration screen: besides the base view duties, it takes sponsor
 * selections and clicks and shows or hides content, errors and loading.
 */
package br.com.ralratro.cartolafc.sponsor.register;

import android.view.View;

import mvp.BaseView;

public interface SponsorRegistrationView extends BaseView, CustomViewSponsorChooser.SponsorSelectionListener, View.OnClickListener {

    void hideContent();

    void hideError();

    void showLoading();

    void hideLoading();
}
