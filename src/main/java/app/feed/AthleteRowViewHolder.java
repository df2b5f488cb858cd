/*
 * Caches the child views of one scout-by-match row, so the adapter's bind step and the click
 * handler can reach them without searching the view tree again. Each field is looked up once in
 * the constructor and is null when the inflated layout lacks that id, which is why
 * MixedFeedAdapter and ClickHandler null-check every one before use.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;

import org.jetbrains.annotations.NotNull;

public final class AthleteRowViewHolder extends RecyclerView.ViewHolder {
  public final TextView divider;

  public final TextView footer;

  public final ImageView secondaryIcon;

  public final LinearLayout extraRow;

  public final TextView positionLabel;

  /**
   * Rotated to 180 degrees when the detail list is shown and back to 0 when it is hidden.
   */
  public final ImageView expandIcon;

  public final TextView line2;

  public final TextView line3;

  public final TextView secondaryText;

  public final TextView subtitle;

  /**
   * ClickHandler kind 0 reads its visibility to decide whether a click collapses or expands the
   * row.
   */
  public final RecyclerView detailList;

  public final ImageView icon;

  public final TextView line1;

  public final TextView title;

  public AthleteRowViewHolder(@NotNull View itemView) {
    super(itemView);
    this.title = (TextView) itemView.findViewById(R.id.title);
    this.icon = (ImageView) itemView.findViewById(R.id.icon);
    this.subtitle = (TextView) itemView.findViewById(R.id.subtitle);
    this.divider = (TextView) itemView.findViewById(R.id.divider);
    this.secondaryIcon = (ImageView) itemView.findViewById(R.id.secondary_icon);
    this.secondaryText = (TextView) itemView.findViewById(R.id.secondary_text);
    this.extraRow = (LinearLayout) itemView.findViewById(R.id.extra_row);
    this.line1 = (TextView) itemView.findViewById(R.id.line_1);
    this.line2 = (TextView) itemView.findViewById(R.id.line_2);
    this.line3 = (TextView) itemView.findViewById(R.id.line_3);
    this.footer = (TextView) itemView.findViewById(R.id.footer);
    this.expandIcon = (ImageView) itemView.findViewById(R.id.expand_icon);
    this.detailList = (RecyclerView) itemView.findViewById(R.id.detail_list);
    this.positionLabel = (TextView) itemView.findViewById(R.id.position_label);
  }
}
