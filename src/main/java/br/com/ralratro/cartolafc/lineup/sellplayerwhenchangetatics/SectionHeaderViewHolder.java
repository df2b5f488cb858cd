/*
 * Keeps the title view of a section header row and the row's context, which the adapter uses to
 * set the header's plural title.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;

public final class SectionHeaderViewHolder extends RecyclerView.ViewHolder {

    public final Context context;

    public final AppCompatTextView title;

    public SectionHeaderViewHolder(View itemView) {
        super(itemView);

        this.context = itemView.getContext();
        this.title = itemView.findViewById(R.id.section_title);
    }
}
