/*
 * Extends MainErrorEvent with a Context. getInstance_ builds a new object on every call, and
 * rebind swaps the Context and runs init_ again.
 */
package br.com.ralratro.cartolafc.model.event;

import android.content.Context;

public final class MainErrorEvent_
    extends MainErrorEvent
{

    private Context context_;

    private MainErrorEvent_(Context context) {
        context_ = context;
        init_();
    }

    public static MainErrorEvent_ getInstance_(Context context) {
        return new MainErrorEvent_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Empty, so construction and rebind only store the Context.
     */
    private void init_() {
    }

}
