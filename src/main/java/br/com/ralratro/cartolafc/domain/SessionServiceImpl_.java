/*
 * Fills a SessionServiceImpl's version HTTP repository and session disk repository from a Context.
 * rebind replaces the context and repeats both lookups.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.repository.disk.SessionRepositoryDiskImpl_;
import br.com.ralratro.cartolafc.repository.http.ApplicationVersionControlRepositoryHttpImpl_;

public final class SessionServiceImpl_
    extends SessionServiceImpl
{

    private Context context_;

    private SessionServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Nothing is cached: two calls give two instances, each with its own repository lookups.
     */
    public static SessionServiceImpl_ getInstance_(Context context) {
        return new SessionServiceImpl_(context);
    }

    private void init_() {
        applicationVersionControlRepositoryHttp = ApplicationVersionControlRepositoryHttpImpl_.getInstance_(context_);
        sessionRepositoryDisk = SessionRepositoryDiskImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
