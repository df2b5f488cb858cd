/*
 * Shows a list that mixes three kinds of item in a RecyclerView and diffs list updates with
 * AdvertisementDiffCallback.INSTANCE. getItemViewType maps each item's class to code 0, 1 or 2.
 * onCreateViewHolder inflates the card binding and holder for that code, and onBindViewHolder
 * checks the item and holder types again before binding. The two public listener fields are read
 * only at bind time, so changing them does not rebind rows already on screen.
 */
package app.advertisement.diff;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ListAdapter;

import app.advertisement2.AdvertisementBinding;
import app.push.tasks.ScoredAthleteViewModel;
import app.viewmodel2.MinimumToValueItemViewModel;

import cards.DetailCardBinding;
import cards.SimpleCardBinding;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdViewHolder;
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;

import minimumvalue.MinimumToValueViewHolder;

import org.jetbrains.annotations.NotNull;

import scoredathlete.ScoredAthleteListener;
import scoredathlete.ScoredAthleteViewHolder;

public final class MixedItemAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
    /**
     * Handed to each ScoredAthleteViewHolder when it binds; it stays null until assigned.
     */
    public ScoredAthleteListener actionListener;
    /**
     * Handed to each MinimumToValueViewHolder when it binds.
     */
    public View.OnClickListener clickListener;

    public MixedItemAdapter() {
        super(AdvertisementDiffCallback.INSTANCE);
    }

    /**
     * Any item whose class is none of the three throws, so a submitted list may hold only these
     * types. An instance that matches more than one check gets the code of the first check it
     * passes.
     */
    @Override
    public final int getItemViewType(int index) {
        Object item = getItem(index);
        int i;
        if (item instanceof MinimumToValueItemViewModel) {
            i = 0;
        } else if (item instanceof ScoredAthleteViewModel) {
            i = 1;
        } else if (item instanceof AdvertisementViewModel) {
            i = 2;
        } else {
            throw sneakyThrow(new Exception("Unmapped type"));
        }
        return i;
    }

    /**
     * When the item and holder types don't match, nothing is bound and the holder keeps its
     * earlier content. The paired instanceof checks guard every cast.
     */
    @Override
    public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);
        if (item instanceof MinimumToValueItemViewModel && (holder instanceof MinimumToValueViewHolder)) {
            ((MinimumToValueViewHolder) holder).bind((MinimumToValueItemViewModel) item, this.clickListener);
        } else if (item instanceof ScoredAthleteViewModel && (holder instanceof ScoredAthleteViewHolder)) {
            ((ScoredAthleteViewHolder) holder).bind((ScoredAthleteViewModel) item, this.actionListener);
        } else if (item instanceof AdvertisementViewModel && (holder instanceof AdViewHolder)) {
            AdViewHolder adHolder = (AdViewHolder) holder;
            AdvertisementViewModel advertisement = (AdvertisementViewModel) item;
            // Advertisement rows are filled through the binding's layout, not through a bind
            // method on the holder.
            adHolder.binding.layout.configure(advertisement);
        }
    }

    /**
     * The codes must agree with getItemViewType: 0 gives SimpleCardBinding, 1 gives
     * DetailCardBinding, 2 gives AdvertisementBinding, and any other code throws.
     */
    @Override
    @NotNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType != 0) {
            if (viewType != 1) {
                if (viewType == 2) {
                    AdvertisementBinding binding =
                            AdvertisementBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                    holder = new AdViewHolder(binding);
                } else {
                    throw sneakyThrow(new Exception("invalid view type"));
                }
            } else {
                DetailCardBinding cardBinding =
                        DetailCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                holder = new ScoredAthleteViewHolder(cardBinding);
            }
        } else {
            SimpleCardBinding simpleBinding =
                    SimpleCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            holder = new MinimumToValueViewHolder(simpleBinding);
        }
        return holder;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write "throw sneakyThrow(...)", so the
        // compiler sees that the branch ends; the method itself never returns.
        throw (T) thrown;
    }
}
