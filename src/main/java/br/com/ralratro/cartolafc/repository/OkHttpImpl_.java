/*
 * Creates an OkHttpImpl from a Context and sets headerInterceptor to a new HeaderInterceptor_
 * before afterInject builds the client.
 */
package br.com.ralratro.cartolafc.repository;

import android.content.Context;

public final class OkHttpImpl_
        extends OkHttpImpl {

    private Context context_;

    private OkHttpImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static OkHttpImpl_ getInstance_(Context context) {
        return new OkHttpImpl_(context);
    }

    private void init_() {
        headerInterceptor = HeaderInterceptor_.getInstance_(context_);
        afterInject();
    }

    /**
     * Builds a new interceptor and a whole new client, replacing the previous ones.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
