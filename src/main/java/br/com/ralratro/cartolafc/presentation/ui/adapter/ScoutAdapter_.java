/*
 * Instances are created through getInstance_ with a context kept in context_. rebind swaps that
 * context and runs init_ again, which is empty.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class ScoutAdapter_
    extends ScoutAdapter
{

    private Context context_;

    private ScoutAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static ScoutAdapter_ getInstance_(Context context) {
        return new ScoutAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
