package ui.click;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

/**
 * The row that shows the knockout leagues the team was eliminated from.
 */
public final class ShowMoreViewHolder extends RecyclerView.ViewHolder {
    public ShowMoreViewHolder(@NotNull LinearLayout view) {
        super(view);
    }
}
