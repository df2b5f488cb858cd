/*
 * Common base of the dashboard holders in this package; it adds nothing to
 * RecyclerView.ViewHolder.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class DashboardBaseViewHolder extends RecyclerView.ViewHolder {

    public DashboardBaseViewHolder(View itemView) {
        super(itemView);
    }
}
