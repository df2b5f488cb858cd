/*
 * Subclass of FriendsAdapter created only through getInstance_, which stores the given context;
 * rebind later swaps that context and runs init_ again, whose body is empty.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class FriendsAdapter_
        extends FriendsAdapter
{

    private Context context_;

    private FriendsAdapter_(Context context) {
        context_ = context;
        init_();
    }

    public static FriendsAdapter_ getInstance_(Context context) {
        return new FriendsAdapter_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
