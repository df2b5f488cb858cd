package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

/**
 * Subclass of PendingInvitesAdapter reachable only through getInstance_, which keeps the passed
 * context; rebind replaces that context and reruns init_, whose body is empty.
 */
public final class PendingInvitesAdapter_
        extends PendingInvitesAdapter
{

    private Context context_;

    private PendingInvitesAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static PendingInvitesAdapter_ getInstance_(Context context) {
        return new PendingInvitesAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
