/*
 * Subclass of ClubsAdapter that can only be built through getInstance_, which returns a new
 * instance on each call; rebind swaps the held context and reruns init_, which sets nothing up.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class ClubsAdapter_
    extends ClubsAdapter
{

    private Context context_;

    private ClubsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ClubsAdapter_ getInstance_(Context context) {
        return new ClubsAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
