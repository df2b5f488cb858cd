/*
 * Creates a new SearchServiceImpl per getInstance_ call; init_ sets nothing, so rebind only
 * replaces the stored context.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

public final class SearchServiceImpl_
    extends SearchServiceImpl
{

    private Context context_;

    private SearchServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SearchServiceImpl_ getInstance_(Context context) {
        return new SearchServiceImpl_(context);
    }

    private void init_() {
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
