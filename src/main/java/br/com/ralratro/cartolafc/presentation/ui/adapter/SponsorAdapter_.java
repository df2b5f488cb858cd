/*
 * Creates SponsorAdapter through getInstance_ only, since the constructor is private; the stored
 * context is set there and replaced by rebind, and both steps end in init_, which does nothing.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

import br.com.ralratro.cartolafc.model.entities.EditorialVO;

public final class SponsorAdapter_
        extends SponsorAdapter {

    private Context context_;

    /**
     * removeAt(int) hands off to the parent's removeAt and returns its result as is.
     */
    @Override
    public EditorialVO removeAt(int index) {
        return super.removeAt(index);
    }

    private SponsorAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static SponsorAdapter_ getInstance_(Context context) {
        return new SponsorAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }
}
