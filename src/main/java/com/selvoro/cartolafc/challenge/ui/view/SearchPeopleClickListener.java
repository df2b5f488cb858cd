/*
 * Forwards a row click to a callback as the holder's current adapter position, and does nothing
 * when no callback was supplied.
 */
package com.selvoro.cartolafc.challenge.ui.view;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SearchPeopleClickListener implements View.OnClickListener {
    public final Function1 callback;
    public final SearchPeopleViewHolder holder;

    public SearchPeopleClickListener(Function1 function1, SearchPeopleViewHolder searchPeopleViewHolder) {
        this.callback = function1;
        this.holder = searchPeopleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        Function1 function1 = this.callback;
        if (function1 != null) {
            // The position is read at click time, so it reflects moves since binding; RecyclerView
            // returns NO_POSITION (-1) while the holder is being removed.
            function1.invoke(Integer.valueOf(this.holder.getAdapterPosition()));
        }
    }
}
