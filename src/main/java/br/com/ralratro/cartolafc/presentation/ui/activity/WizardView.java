package br.com.ralratro.cartolafc.presentation.ui.activity;

import androidx.viewpager.widget.ViewPager;

import com.selvoro.globoidsdk.GloboLoginCallback;

/**
 * Receives pager page changes and ObdeRix login callbacks.
 */
public interface WizardView extends ViewPager.OnPageChangeListener, GloboLoginCallback {

    void setupViewPager();

    void setupActionButtons();

    void sendScreen();

}
