/*
 * A RecyclerView list adapter for EditorialVO rows: it creates EditorialItemView rows and uses
 * each item's own id as the row id.
 */
package br.com.ralratro.cartolafc.sponsor.register;

import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.EditorialVO;

import recycler.ItemViewHolder;
import recycler.ListRecyclerAdapter;

public final class EditorialAdapter extends ListRecyclerAdapter<EditorialVO, EditorialItemView, ItemViewHolder.ItemClickListener> {
    @Override
    public final boolean contains(Object item) {
        // Null and EditorialVO values reach the typed list method; any other type returns false
        // here, and -1 in the index methods below, with no cast attempted.
        return !(item == null || item instanceof EditorialVO) ? false : super.contains((EditorialVO)item);
    }

    @Override
    public final int indexOf(Object item) {
        return !(item == null || item instanceof EditorialVO) ? -1 : super.indexOf((EditorialVO)item);
    }

    @Override
    public final int lastIndexOf(Object item) {
        return !(item == null || item instanceof EditorialVO) ? -1 : super.lastIndexOf((EditorialVO)item);
    }

    @Override
    public final boolean remove(Object item) {
        return !(item == null || item instanceof EditorialVO) ? false : super.remove((EditorialVO)item);
    }

    @Override
    public final View createItemView(ViewGroup viewGroup) {
        return new EditorialItemView(viewGroup.getContext());
    }

    @Override
    public final long getItemId(int position) {
        // The id comes from the item rather than the position, so it stays with its item when the
        // list changes order.
        return this.items.get(position).getId();
    }
}
