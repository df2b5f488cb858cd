/*
 * Subclass of RequestsTeamsAdapter that keeps a Context and is only created through getInstance_.
 * init_ is empty, so construction and rebind only store the context.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class RequestsTeamsAdapter_
    extends RequestsTeamsAdapter
{

    private Context context_;

    private RequestsTeamsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static RequestsTeamsAdapter_ getInstance_(Context context) {
        return new RequestsTeamsAdapter_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
