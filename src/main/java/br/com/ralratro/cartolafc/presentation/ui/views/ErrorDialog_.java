/*
 * Subclass of ErrorDialog that keeps a Context: getInstance_ makes a new instance on every call,
 * rebind swaps the stored context, and init_ does nothing.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;

public final class ErrorDialog_
    extends ErrorDialog
{

    private Context context_;

    private ErrorDialog_(Context context) {
        context_ = context;
        init_();
    }

    public static ErrorDialog_ getInstance_(Context context) {
        return new ErrorDialog_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
