/*
 * Base adapter for an optional header row, an optional single body row and an optional footer that
 * is either a list, counted as one row per element, or any other object, counted as one row. Each
 * part is present when its field is non-null. getItemViewType marks position 0 as the header when
 * one exists, the last position as the footer when one exists, and everything else as body.
 * onCreateViewHolder and onBindViewHolder route those types to the abstract hooks, and the click
 * listener is only stored for subclasses.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class RecyclerViewHeaderFooter<VH extends RecyclerView.ViewHolder, H, B, F, L> extends RecyclerView.Adapter<VH> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_BODY = 1;
    private static final int TYPE_FOOTER = 2;
    private H header;
    private B body;
    private F footer;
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
            case TYPE_FOOTER:
                result = onCreateFooterViewHolder(viewGroup, viewType);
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
            case TYPE_FOOTER:
                onBindFooterViewHolder(viewHolder, position);
                break;
        }
    }

    protected abstract VH onCreateHeaderViewHolder(ViewGroup viewGroup, int viewType);
    protected abstract VH onCreateBodyViewHolder(ViewGroup viewGroup, int viewType);
    protected abstract VH onCreateFooterViewHolder(ViewGroup viewGroup, int viewType);

    protected abstract void onBindHeaderViewHolder(VH holder, int position);
    protected abstract void onBindBodyViewHolder(VH holder, int position);
    protected abstract void onBindFooterViewHolder(VH holder, int position);

    @Override
    public int getItemCount() {
        // Example: a header, a body and a footer list of 3 give 1 + 1 + 3 = 5 rows. A header, a
        // body and a non-list footer give 3.
        int itemCount = hasHeader() ? 1 : 0;
        if (hasBody()) {
            itemCount++;
        }
        if (hasFooter()) {
            if (getFooter() instanceof List) {
                itemCount = itemCount + ((List<?>)getFooter()).size();
            } else {
                itemCount++;
            }
        }

        return itemCount;
    }

    @Override
    public int getItemViewType(int position) {
        // 1 is TYPE_BODY. Only the last position gets TYPE_FOOTER, so with a header, a body and a
        // footer list of 3, positions 1 to 3 are typed body and position 4 footer.
        int itemType = 1;

        if (isHeaderPosition(position)) {
            itemType = TYPE_HEADER;
        } else if (isFooterPosition(position)) {
            itemType = TYPE_FOOTER;
        }

        return itemType;
    }

    protected boolean hasFooter() {
        return getFooter() != null;
    }

    public boolean hasHeader() {
        return header != null;
    }

    public boolean hasBody() {
        return body != null;
    }

    public F getFooter() {
        return footer;
    }

    public void setFooter(F footer) {
        this.footer = footer;
    }

    public H getHeader() {
        return header;
    }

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

    public boolean isFooterPosition(int position) {
        // The count is recomputed on every call, so the footer row follows changes to the header,
        // body or footer without separate bookkeeping.
        int lastCellPosition = getItemCount() - 1;
        return (hasFooter() && position == lastCellPosition);
    }
}
