/*
 * Builds a FilterPresenterImpl for a Context and fills its filterService with the instance fetched
 * for that context; rebind swaps in the new context and fetches the service again, leaving the
 * stored view untouched.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.FilterServiceImpl_;

public final class FilterPresenterImpl_
    extends FilterPresenterImpl {

    private Context context_;

    private FilterPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static FilterPresenterImpl_ getInstance_(Context context) {
        return new FilterPresenterImpl_(context);
    }

    private void init_() {
        filterService = FilterServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
