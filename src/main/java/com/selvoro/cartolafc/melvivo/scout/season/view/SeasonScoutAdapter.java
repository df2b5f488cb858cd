/*
 * Renders a season scout list that mixes two row kinds in one RecyclerView. getItemViewType maps
 * each item's class to a view type, onCreateViewHolder inflates the matching layout for that type,
 * and onBindViewHolder fills a row only when the holder and item classes agree. Lists arrive
 * through ListAdapter.submitList and are diffed with the shared average diff callback. An item of
 * any other class throws a checked Exception through sneakyThrow.
 */
package com.selvoro.cartolafc.melvivo.scout.season.view;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import com.selvoro.cartolafc.melvivo.scout.currentround.view.scout.ScoutViewHolder;
import com.selvoro.cartolafc.melvivo.scout.currentround.view.scout.ScoutViewModel;

import org.jetbrains.annotations.NotNull;

public final class SeasonScoutAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {

    public SeasonScoutAdapter() {
        // ListAdapter uses this callback to compare each submitted list with the previous one, so
        // only rows that changed are rebound.
        super(SeasonScoutAverageDiffCallback.INSTANCE);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        // View type 0 is a scout row and 1 is an average row; these numbers must match the cases
        // in onCreateViewHolder.
        if (item instanceof ScoutViewModel) {
            return 0;
        } else if (item instanceof SeasonScoutAverageViewModel) {
            return 1;
        }
        // Reaching this line means the list holds an unmapped class; sneakyThrow lets the checked
        // Exception escape without a throws clause.
        throw sneakyThrow(new Exception("unmmapped viewmodel type"));
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return new ScoutViewHolder(
                        ViewInflater.inflate2(parent, R.layout.item_scout_current_round, parent, false));
            case 1:
                return new SeasonScoutAverageViewHolder(
                        ViewInflater.inflate2(parent, R.layout.item_season_scout_average, parent, false));
            default:
                throw sneakyThrow(new Exception("unmmapped viewtype"));
        }
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        Object item = getItem(position);

        // Both instanceof checks guard the casts. A holder whose class doesn't match its item is
        // left unbound instead of throwing.
        if (holder instanceof ScoutViewHolder && item instanceof ScoutViewModel) {
            ScoutViewHolder scoutViewHolder = (ScoutViewHolder) holder;
            ScoutViewModel scoutViewModel = (ScoutViewModel) item;
            scoutViewHolder.bind(scoutViewModel);
        } else if (holder instanceof SeasonScoutAverageViewHolder && item instanceof SeasonScoutAverageViewModel) {
            SeasonScoutAverageViewHolder averageViewHolder = (SeasonScoutAverageViewHolder) holder;
            SeasonScoutAverageViewModel averageViewModel = (SeasonScoutAverageViewModel) item;

            // Each view comes from getValue and may be null, so every setter is guarded and a
            // missing view is skipped.
            TextView scoutQuantity = averageViewHolder.scoutQuantity.getValue();
            if (scoutQuantity != null) {
                scoutQuantity.setText(averageViewModel.quantityLabel);
            }

            TextView scoutInitials = averageViewHolder.scoutInitials.getValue();
            if (scoutInitials != null) {
                scoutInitials.setText(averageViewModel.initials);
            }

            TextView scoutName = averageViewHolder.scoutName.getValue();
            if (scoutName != null) {
                // getQuantityText picks the plural form for the count. For example, in English
                // resources a quantity of 1 selects the singular string and 3 selects the plural
                // one.
                scoutName.setText(averageViewHolder.itemView.getContext().getResources().getQuantityText(averageViewModel.scoutNamePluralResId, averageViewModel.quantity));
            }

            TextView scoutQuantityHome = averageViewHolder.scoutQuantityHome.getValue();
            if (scoutQuantityHome != null) {
                scoutQuantityHome.setText(averageViewModel.quantityHome);
            }

            TextView scoutQuantityGuest = averageViewHolder.scoutQuantityGuest.getValue();
            if (scoutQuantityGuest != null) {
                scoutQuantityGuest.setText(averageViewModel.quantityGuest);
            }
            TextView scoutTotalAverage = averageViewHolder.scoutTotalAverage.getValue();
            if (scoutTotalAverage != null) {
                scoutTotalAverage.setText(averageViewModel.averageScore);
                // showLocker makes the average and the lock icon mutually exclusive: true hides
                // the score and shows the lock, and false does the reverse.
                scoutTotalAverage.setVisibility(averageViewModel.showLocker ? View.GONE : View.VISIBLE);
            }

            ImageView scoutTotalAverageLocker = averageViewHolder.scoutTotalAverageLocker.getValue();
            if (scoutTotalAverageLocker != null) {
                scoutTotalAverageLocker.setVisibility(averageViewModel.showLocker ? View.VISIBLE : View.GONE);
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        // T is inferred as RuntimeException at the call sites, so the compiler accepts the checked
        // throw. The RuntimeException return type lets callers write throw sneakyThrow(...) to end
        // a branch that must return a value.
        throw (T) throwable;
    }
}
