/*
 * Holds one advertisement row for a RecyclerView. It looks up its AdvertisementLayout once, so
 * binding code can configure it without searching the view tree again.
 */
package app.feed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;

import org.jetbrains.annotations.NotNull;

public final class AdvertisementViewHolder extends RecyclerView.ViewHolder {
  public final AdvertisementLayout layout;

  static {
    int stable = AdvertisementLayout.$stable;
  }

  public AdvertisementViewHolder(@NotNull View itemView) {
    super(itemView);
    // findViewById returns null when the inflated view has no row_advertisement id.
    this.layout = (AdvertisementLayout) itemView.findViewById(R.id.row_advertisement);
  }
}
