/*
 * Final subclass of FriendsListAdapter whose private constructor is reached only through
 * getInstance_, which stores the given Context; rebind swaps that Context later.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

public final class FriendsListAdapter_
    extends FriendsListAdapter
{

    private Context context_;

    private FriendsListAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new instance; nothing is cached.
     */
    public static FriendsListAdapter_ getInstance_(Context context) {
        return new FriendsListAdapter_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
