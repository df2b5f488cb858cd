/*
 * Final subclass of FilterClubListListAdapter built only through getInstance_, which stores the
 * given Context; rebind replaces that Context and reruns init_, which does nothing.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class FilterClubListListAdapter_
    extends FilterClubListListAdapter
{

    private Context context_;

    private FilterClubListListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static FilterClubListListAdapter_ getInstance_(Context context) {
        return new FilterClubListListAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
