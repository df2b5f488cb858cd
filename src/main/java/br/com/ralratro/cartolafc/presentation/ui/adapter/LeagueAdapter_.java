/*
 * Subclass of LeagueAdapter created only through getInstance_, which keeps the given context;
 * rebind replaces that context and runs the empty init_ again.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class LeagueAdapter_
        extends LeagueAdapter
{

    private Context context_;

    private LeagueAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static LeagueAdapter_ getInstance_(Context context) {
        return new LeagueAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
