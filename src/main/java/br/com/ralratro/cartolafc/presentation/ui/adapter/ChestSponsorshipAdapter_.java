/*
 * Final subclass of ChestSponsorshipAdapter whose private constructor is reached only through
 * getInstance_, which stores the given Context; rebind swaps that Context later.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class ChestSponsorshipAdapter_
    extends ChestSponsorshipAdapter
{

    private Context context_;

    private ChestSponsorshipAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new instance; nothing is cached.
     */
    public static ChestSponsorshipAdapter_ getInstance_(Context context) {
        return new ChestSponsorshipAdapter_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
