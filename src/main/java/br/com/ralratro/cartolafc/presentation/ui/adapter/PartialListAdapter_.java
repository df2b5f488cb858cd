/*
 * Subclass of PartialListAdapter that keeps a Context and is only created through getInstance_.
 * init_ is empty, so construction and rebind only store the context.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class PartialListAdapter_
    extends PartialListAdapter
{

    private Context context_;

    private PartialListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static PartialListAdapter_ getInstance_(Context context) {
        return new PartialListAdapter_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
