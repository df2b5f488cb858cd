/*
 * Final subclass of DashboardAdapter that can only be made through getInstance_, which keeps the
 * given Context; rebind swaps in a new Context and reruns init_, whose body is empty.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class DashboardAdapter_
    extends DashboardAdapter
{

    private Context context_;

    private DashboardAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static DashboardAdapter_ getInstance_(Context context) {
        return new DashboardAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
