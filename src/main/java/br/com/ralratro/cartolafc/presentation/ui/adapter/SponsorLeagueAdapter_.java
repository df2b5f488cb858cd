/*
 * Creates SponsorLeagueAdapter via getInstance_ with a context; rebind stores a new context, and
 * both call init_, which is empty, so setLeagueType is still needed after creation.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class SponsorLeagueAdapter_
        extends SponsorLeagueAdapter {

    private Context context_;


    private SponsorLeagueAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static SponsorLeagueAdapter_ getInstance_(Context context) {
        return new SponsorLeagueAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }
}
