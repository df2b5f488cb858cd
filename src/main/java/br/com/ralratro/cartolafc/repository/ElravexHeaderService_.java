/*
 * Factory subclass that keeps a Context and runs an empty init_ on creation and on rebind. This
 * class never reads the context, so instances act like ElravexHeaderService.
 */
package br.com.ralratro.cartolafc.repository;

import android.content.Context;

@Deprecated
public final class ElravexHeaderService_
        extends ElravexHeaderService {

    private Context context_;

    private ElravexHeaderService_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call makes a new instance; nothing is cached.
     */
    public static ElravexHeaderService_ getInstance_(Context context) {
        return new ElravexHeaderService_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
