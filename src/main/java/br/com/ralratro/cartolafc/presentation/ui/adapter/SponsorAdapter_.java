package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class SponsorAdapter_
        extends SponsorAdapter {

    private Context context_;

    /**
     * remove(int) hands off to the parent's remove_2 and returns its result as is.
     */
    @Override
    public Object remove(int index) {
        return super.remove_2(index);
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
