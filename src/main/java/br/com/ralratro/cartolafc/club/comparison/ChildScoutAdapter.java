/*
 * Supplies ChildScoutVO rows to a recycler list, creating each row as a ChildScoutViewHolder from
 * the parent's context. The four Object-taking list queries cast their argument to ChildScoutVO
 * before handing it to the superclass, and return false or -1 themselves for any other type.
 */
package br.com.ralratro.cartolafc.club.comparison;

import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.ChildScoutVO;

import recycler.BaseItemView;
import recycler.ItemViewHolder;
import recycler.ListRecyclerAdapter;

/**
 * Adapter of {@link ChildScoutVO} items.
 * It creates the view holders that show the scouts.
 */
public final class ChildScoutAdapter
        extends ListRecyclerAdapter<ChildScoutVO, BaseItemView<ChildScoutVO>, ItemViewHolder.ItemClickListener> {

    @Override
    public final View createItemView(ViewGroup parent) {
        return new ChildScoutViewHolder(parent.getContext());
    }

    @Override
    public final boolean remove(Object o) {
        // Null passes this check and reaches the superclass as a null ChildScoutVO; rejecting
        // other types first keeps the cast from throwing ClassCastException.
        if (o == null || o instanceof ChildScoutVO) {
            return super.remove((ChildScoutVO) o);
        }
        return false;
    }

    @Override
    public final int indexOf(Object o) {
        if (o == null || o instanceof ChildScoutVO) {
            return super.indexOf((ChildScoutVO) o);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o == null || o instanceof ChildScoutVO) {
            return super.lastIndexOf((ChildScoutVO) o);
        }
        return -1;
    }

    @Override
    public final boolean contains(Object o) {
        if (o == null || o instanceof ChildScoutVO) {
            return super.contains((ChildScoutVO) o);
        }
        return false;
    }
}
