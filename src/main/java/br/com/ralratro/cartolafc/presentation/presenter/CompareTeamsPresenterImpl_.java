/*
 * Builds a CompareTeamsPresenterImpl tied to an Android Context and fills its compareTeamsService
 * field with the instance fetched for that same context; rebind swaps the context and fetches the
 * service again.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.CompareTeamsServiceImpl_;

public final class CompareTeamsPresenterImpl_
    extends CompareTeamsPresenterImpl {

    private Context context_;

    /**
     * Private, so getInstance_ is the only way in and the service is assigned before the object is
     * returned.
     */
    private CompareTeamsPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static CompareTeamsPresenterImpl_ getInstance_(Context context) {
        return new CompareTeamsPresenterImpl_(context);
    }

    private void init_() {
        compareTeamsService = CompareTeamsServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
