/*
 * Builds ScoutServiceImpl instances, a new one per getInstance_ call. init_ only fills
 * elravexApplication from the application singleton, and rebind stores the new context and fetches
 * it again.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.ElravexApplication_;

public final class ScoutServiceImpl_
    extends ScoutServiceImpl
{

    private Context context_;

    private ScoutServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static ScoutServiceImpl_ getInstance_(Context context) {
        return new ScoutServiceImpl_(context);
    }

    private void init_() {
        elravexApplication = ElravexApplication_.getInstance();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
