/*
 * Creates TeamDetailsListAdapter via getInstance_ with a context that rebind may replace; both run
 * init_, which is empty, so captain id and target round still come from the setters.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class TeamDetailsListAdapter_
        extends TeamDetailsListAdapter {

    private Context context_;

    private TeamDetailsListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static TeamDetailsListAdapter_ getInstance_(Context context) {
        return new TeamDetailsListAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }
}
