/*
 * Final subclass of FilterListAdapter made only via getInstance_, which keeps the given Context;
 * rebind swaps the Context and reruns the empty init_.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class FilterListAdapter_
    extends FilterListAdapter
{

    private Context context_;

    private FilterListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static FilterListAdapter_ getInstance_(Context context) {
        return new FilterListAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
