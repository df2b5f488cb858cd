/*
 * Base adapter that shows a header list and a body list as at most two rows: one header row when
 * the header list is non-empty and one body row when the body list is non-empty. Presence is
 * tested with size(), so both lists must be set before the RecyclerView asks for the count or the
 * view types. The view types from getItemViewType route creation and binding to the abstract
 * header and body hooks. The click listener is only stored for subclasses.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * The type parameters list the body type B before the header type H.
 */
public abstract class RecyclerViewHeaderBodyList<VH extends RecyclerView.ViewHolder, B, H, L> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_BODY = 1;
    private List<H> header;
    private List<B> body;
    private L clickListener;

    @Override
    public VH onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        VH result = null;

        switch (viewType) {
            case TYPE_HEADER:
                result = onCreateHeaderViewHolder(viewGroup, viewType);
                break;
            case TYPE_BODY:
                result = onCreateBodyViewHolder(viewGroup, viewType);
                break;
        }

        return result;
    }

    @Override
    public void onBindViewHolder(VH viewHolder, int position) {
        int viewType = getItemViewType(position);

        switch (viewType) {
            case TYPE_HEADER:
                onBindHeaderViewHolder(viewHolder, position);
                break;
            case TYPE_BODY:
                onBindBodyViewHolder(viewHolder, position);
                break;
        }
    }

    protected abstract VH onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType);
    protected abstract VH onCreateBodyViewHolder(ViewGroup viewGroup, int viewType);
    protected abstract void onBindHeaderViewHolder(VH holder, int position);
    protected abstract void onBindBodyViewHolder(VH holder, int position);

    @Override
    public int getItemCount() {
        // Each list adds at most one row whatever its size. Example: 1 header element and 10 body
        // elements give 2 rows; an empty header list with 10 body elements gives 1.
        int itemCount = hasHeader() ? 1 : 0;
        if (hasBody()) {
            itemCount++;
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty header list, position 0 is the body row.
        int itemType = isHeaderPosition(position) ? TYPE_HEADER : TYPE_BODY;
        return itemType;
    }

    public boolean hasHeader() {
        // Throws NullPointerException until setHeader has supplied a list, since the field starts
        // null; hasBody has the same requirement for setBody.
        return header.size() > 0;
    }

    public boolean hasBody() {
        return body.size() > 0;
    }

    public List<H> getHeader() {
        return header;
    }

    public void setHeader(List<H> header) {
        this.header = header;
    }

    public List<B> getBody() {
        return body;
    }

    public void setBody(List<B> body) {
        this.body = body;
    }

    public boolean isHeaderPosition(int position) {
        return (hasHeader() && position == 0);
    }

    public L getClickListener() {
        return clickListener;
    }

    public void setClickListener(L clickListener) {
        this.clickListener = clickListener;
    }
}
