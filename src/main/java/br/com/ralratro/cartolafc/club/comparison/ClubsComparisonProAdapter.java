package br.com.ralratro.cartolafc.club.comparison;

import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;

import kotlin.Pair;

import recycler.BaseItemView;
import recycler.ItemViewHolder;
import recycler.ListRecyclerAdapter;

/**
 * Adapter that creates the view holders showing the pro players data.
 *
 * It uses a list of {@link Pair}s of {@link AthleteVO} so the pro players
 * of each club are shown in a single view.
 */
public final class ClubsComparisonProAdapter
        extends ListRecyclerAdapter<Pair<? extends AthleteVO, ? extends AthleteVO>, BaseItemView<Pair<? extends AthleteVO, ? extends AthleteVO>>, ItemViewHolder.ItemClickListener> {

    @Override
    public final View createItemView(ViewGroup parent) {
        return new ClubsComparisonProViewHolder(parent.getContext());
    }

    @Override
    public final boolean remove(Object o) {
        // Only the raw Pair type is checked. A pair holding non-athletes still passes this cast,
        // because generics are erased. Wrong types give false; null is passed through.
        if (o == null || o instanceof Pair) {
            return super.remove((Pair<AthleteVO, AthleteVO>) o);
        }
        return false;
    }

    @Override
    public final int indexOf(Object o) {
        // Wrong types give -1 and null is still searched, matching List lookups.
        if (o == null || o instanceof Pair) {
            return super.indexOf((Pair<AthleteVO, AthleteVO>) o);
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (o == null || o instanceof Pair) {
            return super.lastIndexOf((Pair<AthleteVO, AthleteVO>) o);
        }
        return -1;
    }

    @Override
    public final boolean contains(Object o) {
        if (o == null || o instanceof Pair) {
            return super.contains((Pair<AthleteVO, AthleteVO>) o);
        }
        return false;
    }
}
