/*
 * Subclass that wires the bus, athlete service and date helper from an Android Context.
 * getInstance_ builds a new instance each time, and rebind re-resolves all three dependencies for
 * a new Context.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.Context;

import br.com.ralratro.cartolafc.common.Bus_;
import br.com.ralratro.cartolafc.common.DateTime_;

public final class SortServiceImpl_
    extends SortServiceImpl
{

    private Context context_;

    private SortServiceImpl_(Context context) {
        context_ = context;
        init_();
    }

    public static SortServiceImpl_ getInstance_(Context context) {
        return new SortServiceImpl_(context);
    }

    /**
     * Must run before sorting, since sortMatchInfoByDate needs dateTime and recoverSortItems needs
     * bus.
     */
    private void init_() {
        bus = Bus_.getInstance_(context_);
        athleteService = AthleteServiceImpl_.getInstance_(context_);
        dateTime = DateTime_.getInstance_(context_);
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
