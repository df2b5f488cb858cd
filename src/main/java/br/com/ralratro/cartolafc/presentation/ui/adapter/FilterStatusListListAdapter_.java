/*
 * Final subclass of FilterStatusListListAdapter created only by getInstance_, which stores the
 * given Context; rebind swaps that Context and reruns the empty init_ hook.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class FilterStatusListListAdapter_
    extends FilterStatusListListAdapter
{

    private Context context_;

    private FilterStatusListListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static FilterStatusListListAdapter_ getInstance_(Context context) {
        return new FilterStatusListListAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
