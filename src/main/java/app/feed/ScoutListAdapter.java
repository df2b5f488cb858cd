/*
 * Shows one match's scouts as a nested list. Each item is bound to a ScoutViewHolder inflated from
 * the current-round scout layout, and ScoutItemDiffCallback drives the list updates.
 */
package app.feed;

import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import com.selvoro.cartolafc.melvivo.scout.currentround.view.scout.ScoutViewHolder;
import com.selvoro.cartolafc.melvivo.scout.currentround.view.scout.ScoutViewModel;

public final class ScoutListAdapter extends ListAdapter {
  public ScoutListAdapter() {
    super(ScoutItemDiffCallback.Companion.getInstance());
  }

  /**
   * Because ListAdapter is raw here, each item is cast, and anything other than a ScoutViewModel
   * throws ClassCastException.
   */
  @Override
  public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ((ScoutViewHolder) holder).bind((ScoutViewModel) getItem(position));
  }

  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ScoutViewHolder(ViewInflater.inflate2(parent, R.layout.item_scout_current_round, parent, false));
  }
}
