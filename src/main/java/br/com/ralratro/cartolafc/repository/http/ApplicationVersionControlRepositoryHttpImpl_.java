/*
 * Constructs ApplicationVersionControlRepositoryHttpImpl with a Context, a new object per
 * getInstance_ call. init_ sets nothing, since the collaborators come from BaseRepositoryHttp's
 * field initializers, so rebind only replaces context_.
 */
package br.com.ralratro.cartolafc.repository.http;

import android.content.Context;

public final class ApplicationVersionControlRepositoryHttpImpl_ extends ApplicationVersionControlRepositoryHttpImpl {

    private Context context_;

    private ApplicationVersionControlRepositoryHttpImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static ApplicationVersionControlRepositoryHttpImpl_ getInstance_(Context context) {
        return new ApplicationVersionControlRepositoryHttpImpl_(context);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }
}
