/*
 * Final subclass of ArmSponsorshipAdapter whose private constructor is reached only through
 * getInstance_, which stores the given Context; rebind swaps that Context later.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class ArmSponsorshipAdapter_
    extends ArmSponsorshipAdapter
{

    private Context context_;

    private ArmSponsorshipAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new instance; nothing is cached.
     */
    public static ArmSponsorshipAdapter_ getInstance_(Context context) {
        return new ArmSponsorshipAdapter_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
