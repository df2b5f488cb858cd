package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.content.Context;

/**
 * Overrides remove(int) so it calls remove_2.
 */
public final class AthleteAdapter_
    extends AthleteAdapter
{

    private Context context_;

    @Override
    public Object remove(int index) {
        return super.remove_2(index);
    }

    private AthleteAdapter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call builds a new adapter; instances are not shared.
     */
    public static AthleteAdapter_ getInstance_(Context context) {
        return new AthleteAdapter_(context);
    }

    /**
     * Swaps the held context and runs init_ again, which does nothing.
     */
    public void rebind(Context context) {
        context_ = context;
        init_();
    }

    private void init_() {
    }

}
