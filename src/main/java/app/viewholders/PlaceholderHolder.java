/*
 * Holder with no bound data, used for index rows whose layout needs no binding.
 */
package app.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class PlaceholderHolder extends RecyclerView.ViewHolder {
    public PlaceholderHolder(View itemView) {
        super(itemView);
    }
}
