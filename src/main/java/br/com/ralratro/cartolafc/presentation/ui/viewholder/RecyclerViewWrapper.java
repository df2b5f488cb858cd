/*
 * Wraps a self-binding row view in a RecyclerView holder and turns clicks on it into item clicks
 * that carry the adapter position. The holder is itself a click listener, so it can be handed to
 * the view's click method. The nested Binder interface is the contract the row views implement.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewWrapper<T, V extends View & RecyclerViewWrapper.Binder<T>> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private final V view;
    private final OnItemClickListener onItemClickListener;

    public RecyclerViewWrapper(V view, OnItemClickListener onItemClickListener) {
        super(view);
        this.view = view;
        this.onItemClickListener = onItemClickListener;
    }

    public V getView() {
        return view;
    }

    @Override
    public void onClick(View v) {
        if (null != onItemClickListener) {
            // getAdapterPosition is negative (NO_POSITION) while the item is being removed or is
            // not yet laid out, so such clicks are dropped.
            if (getAdapterPosition() < 0) {
                return;
            }

            onItemClickListener.onItemClick(v, getAdapterPosition());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(final View view, int position);
    }

    public interface Binder<T> {
        void bind(T item, int position);

        void click(final View.OnClickListener onClickListener);

        void cleanUp();
    }
}
