/*
 * Builds a FilterServiceImpl with its bus, elravex and market disk repository taken from a
 * Context; this class overrides no methods, so every call runs on the caller's thread.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.repository.disk.MarketRepositoryDiskImpl_;

/**
 * getInstance_ builds a new instance on every call; bus and elravex are the shared ones.
 */
public final class FilterServiceImpl_
        extends FilterServiceImpl {

    private Context context_;

    private FilterServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static FilterServiceImpl_ getInstance_(Context context) {
        return new FilterServiceImpl_(context);
    }

    private void init_() {
        bus = BusImpl_.getInstance_(context_);
        elravex = Elravex_.getInstance_(context_);
        marketRepositoryDisk = MarketRepositoryDiskImpl_.getInstance_(context_);
    }

    /**
     * Rewires all three fields from the new Context, not just the stored reference.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }
}
