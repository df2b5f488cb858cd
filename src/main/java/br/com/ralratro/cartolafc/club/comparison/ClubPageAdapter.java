/*
 * Supplies AthleteVO rows to a recycler list, creating each row as a ClubPageViewHolder from the
 * parent's context. The four Object-taking list queries cast their argument to AthleteVO before
 * handing it to the superclass, and return false or -1 themselves for any other type.
 */
package br.com.ralratro.cartolafc.club.comparison;

import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import recycler.BaseItemView;
import recycler.ItemViewHolder;
import recycler.ListRecyclerAdapter;

/**
 * Adapter of {@link AthleteVO}s.
 *
 * This adapter creates the {@link BaseItemView}s that show the {@link AthleteVO}s
 */
public final class ClubPageAdapter
        extends ListRecyclerAdapter<AthleteVO, BaseItemView<AthleteVO>, ItemViewHolder.ItemClickListener> {

    @Override
    public final View createItemView(ViewGroup parent) {
        return new ClubPageViewHolder(parent.getContext());
    }

    @Override
    public final boolean remove(Object o) {
        if (o == null || o instanceof AthleteVO) {
            return super.remove((AthleteVO) o);
        }
        return false;
    }

    @Override
    public final int indexOf(Object o) {
        // For example, indexOf on a String returns -1 here without reaching the superclass, while
        // null is still passed on as a null AthleteVO.
        if (o == null || o instanceof AthleteVO) {
            return super.indexOf((AthleteVO) o);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o == null || o instanceof AthleteVO) {
            return super.lastIndexOf((AthleteVO) o);
        }
        return -1;
    }

    @Override
    public final boolean contains(Object o) {
        if (o == null || o instanceof AthleteVO) {
            return super.contains((AthleteVO) o);
        }
        return false;
    }
}
