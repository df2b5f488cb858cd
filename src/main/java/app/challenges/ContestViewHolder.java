/*
 * A RecyclerView holder that only keeps the item view passed to its constructor.
 */
package app.challenges;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class ContestViewHolder extends RecyclerView.ViewHolder
{
    public ContestViewHolder(View itemView)
    {
        super(itemView);
    }
}
