/*
 * Creates HeaderInterceptor instances from a Context. init_ is empty and the context is never
 * read, so rebind only swaps that reference.
 */
package br.com.ralratro.cartolafc.repository;

import android.content.Context;

public final class HeaderInterceptor_
        extends HeaderInterceptor {

    private Context context_;

    private HeaderInterceptor_(Context context) {
        context_ = context;
        init_();
    }

    public static HeaderInterceptor_ getInstance_(Context context) {
        return new HeaderInterceptor_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
