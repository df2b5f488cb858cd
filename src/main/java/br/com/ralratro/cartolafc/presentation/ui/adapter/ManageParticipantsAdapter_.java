/*
 * Subclass of ManageParticipantsAdapter reachable only through getInstance_, which keeps the
 * passed context; rebind replaces that context and calls init_ again, whose body is empty.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class ManageParticipantsAdapter_
        extends ManageParticipantsAdapter
{

    private Context context_;

    private ManageParticipantsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ManageParticipantsAdapter_ getInstance_(Context context) {
        return new ManageParticipantsAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
