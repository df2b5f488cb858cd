package br.com.ralratro.cartolafc.presentation.ui.fonts;

import android.graphics.Typeface;

import org.androidannotations.annotations.EBean;

/**
 * Each font family in the weight the screens ask for, from the families the device has: the two
 * sans families as its sans-serif, the slab family as its serif.
 */
@EBean(scope = EBean.Scope.Singleton)
public class FontTypeImpl implements FontType {

    private final Typeface sansRegular = Typeface.create("sans-serif", Typeface.NORMAL);
    private final Typeface sansBold = Typeface.create("sans-serif", Typeface.BOLD);
    private final Typeface sansBlack = Typeface.create("sans-serif-black", Typeface.NORMAL);
    private final Typeface serifBold = Typeface.create("serif", Typeface.BOLD);

    @Override
    public Typeface getOpenSansRegular() {
        return sansRegular;
    }

    @Override
    public Typeface getOpenSansBold() {
        return sansBold;
    }

    @Override
    public Typeface getProximaNovaRegular() {
        return sansRegular;
    }

    @Override
    public Typeface getProximaNovaBold() {
        return sansBold;
    }

    @Override
    public Typeface getProximaNovaExtraBold() {
        return sansBlack;
    }

    @Override
    public Typeface getProximaNovaBlack() {
        return sansBlack;
    }

    @Override
    public Typeface getRobotoSlabBold() {
        return serifBold;
    }
}
