package br.com.ralratro.cartolafc.presentation.ui.fonts;

import android.graphics.Typeface;

/**
 * The typefaces the older screens set on their texts and buttons.
 */
public interface FontType {

    Typeface getOpenSansRegular();

    Typeface getOpenSansBold();

    Typeface getProximaNovaRegular();

    Typeface getProximaNovaBold();

    Typeface getProximaNovaExtraBold();

    Typeface getProximaNovaBlack();

    Typeface getRobotoSlabBold();
}
