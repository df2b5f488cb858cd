/*
 * Wraps a caller-supplied view as a RecyclerView row holder, adding no fields or behaviour of its
 * own.
 */
package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.Nullable;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public SimpleViewHolder(@Nullable View view) {
        super(view);
    }
}
