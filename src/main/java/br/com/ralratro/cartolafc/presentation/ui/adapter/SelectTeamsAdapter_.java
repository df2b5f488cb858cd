/*
 * Instances are created through getInstance_ with a context kept in context_. rebind replaces that
 * context and runs init_ again, which is empty.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class SelectTeamsAdapter_
    extends SelectTeamsAdapter
{

    private Context context_;

    private SelectTeamsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static SelectTeamsAdapter_ getInstance_(Context context) {
        return new SelectTeamsAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
