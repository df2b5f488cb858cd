/*
 * Subclass whose static factory builds a new instance on every call and keeps the given Context.
 * rebind swaps that Context and reruns init_, which assigns nothing here.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

public final class AVCServiceImpl_
    extends AVCServiceImpl
{

    private Context context_;

    private AVCServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static AVCServiceImpl_ getInstance_(Context context) {
        return new AVCServiceImpl_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
