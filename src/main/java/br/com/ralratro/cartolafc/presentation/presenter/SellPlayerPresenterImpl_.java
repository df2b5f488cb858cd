/*
 * Binds SellPlayerPresenterImpl to an Android Context. Each getInstance_ call builds a new
 * presenter. init_ fills both service fields from their Impl_ factories, and rebind swaps the
 * context and refills them.
 */
package br.com.ralratro.cartolafc.presentation.presenter;

import android.content.Context;

import br.com.ralratro.cartolafc.domain.SellPlayerServiceImpl_;
import br.com.ralratro.cartolafc.domain.TeamServiceImpl_;

public final class SellPlayerPresenterImpl_
        extends SellPlayerPresenterImpl {
    private Context context_;

    private SellPlayerPresenterImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SellPlayerPresenterImpl_ getInstance_(Context context) {
        return new SellPlayerPresenterImpl_(context);
    }

    private void init_() {
        sellPlayerService = SellPlayerServiceImpl_.getInstance_(context_);
        // Both services are obtained with the same context, and rebind replaces both at once.
        teamService = TeamServiceImpl_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
