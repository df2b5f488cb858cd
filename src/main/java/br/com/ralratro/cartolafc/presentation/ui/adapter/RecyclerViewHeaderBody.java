/*
 * Base adapter with an optional single header row followed by a body that is either a list, shown
 * as one row per element, or any other object, shown as one row. getItemCount and getItemViewType
 * work from whether the header and body fields are null. onCreateViewHolder and onBindViewHolder
 * route each type to the matching abstract hook. The click listener is only stored here for
 * subclasses to read.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerViewHeaderBody<VH extends RecyclerView.ViewHolder, H, B, L> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_BODY = 1;
    private H header;
    private B body;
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
        // Example: a header plus a body list of 3 gives 1 + 3 = 4 rows. A header plus a non-list
        // body gives 2, and both null give 0.
        int itemCount = hasHeader() ? 1 : 0;
        if (hasBody()) {
            if (getBody() instanceof List) {
                itemCount = itemCount + ((List<?>)getBody()).size();
            } else {
                itemCount++;
            }
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 is TYPE_BODY. Every position except a header at 0 is a body row. The position passed
        // to the body hook still counts the header, so with a header the first body element is at
        // position 1.
        int itemType = 1;

        if (isHeaderPosition(position)) {
            itemType = TYPE_HEADER;
        }

        return itemType;
    }

    public boolean hasHeader() {
        return header != null;
    }

    public boolean hasBody() {
        return body != null;
    }

    public H getHeader() {
        return header;
    }

    /**
     * Passing null removes the header row, since hasHeader tests for null; the RecyclerView is not
     * notified here.
     */
    public void setHeader(H header) {
        this.header = header;
    }

    public B getBody() {
        return body;
    }

    public void setBody(B body) {
        this.body = body;
    }

    public L getClickListener() {
        return clickListener;
    }

    public void setClickListener(L clickListener) {
        this.clickListener = clickListener;
    }

    public boolean isHeaderPosition(int position) {
        return (hasHeader() && position == 0);
    }
}
