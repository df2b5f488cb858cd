/*
 * RecyclerView holder that looks up its child views by resource id once, in the constructor, and
 * stores them in final fields. Binding code can then read the fields instead of searching the view
 * tree for each row.
 */
package app.substitutes;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.cartolafc.R;

import org.jetbrains.annotations.NotNull;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
   /**
    * Constant view type 0 exposed under this name.
    */
   public static final int VIEW_TYPE = 0;
   public final TextView title;
   public final ImageView avatar;
   public final ImageView shield;
   public final TextView score;
   public final TextView points;
   public final TextView rank;
   public final TextView subtitle;
   public final ImageView badge;
   public final ImageView icon;
   public final LinearLayout container;
   public final TextView label;
   public final TextView value;
   public final ImageView arrow;
   public final ImageView marker;

   public ItemViewHolder(@NotNull View itemView) {
      // super must run first; the lookups below then search this same itemView.
      super(itemView);
      // findViewById returns null when the layout lacks the id, so a field can be null, and the
      // cast throws ClassCastException if the view has another type.
      this.title = (TextView)itemView.findViewById(R.id.tv_title);
      this.avatar = (ImageView)itemView.findViewById(R.id.iv_avatar);
      this.shield = (ImageView)itemView.findViewById(R.id.iv_shield_and_captain);
      this.score = (TextView)itemView.findViewById(R.id.tv_score);
      this.points = (TextView)itemView.findViewById(R.id.tv_points);
      this.rank = (TextView)itemView.findViewById(R.id.tv_rank);
      this.subtitle = (TextView)itemView.findViewById(R.id.tv_subtitle);
      this.badge = (ImageView)itemView.findViewById(R.id.iv_badge);
      this.icon = (ImageView)itemView.findViewById(R.id.iv_icon);
      // The cast requires the view with this id to be a LinearLayout or a subclass of it.
      this.container = (LinearLayout)itemView.findViewById(R.id.ll_label_container);
      this.label = (TextView)itemView.findViewById(R.id.tv_attribute_label);
      this.value = (TextView)itemView.findViewById(R.id.tv_attribute_value);
      this.arrow = (ImageView)itemView.findViewById(R.id.iv_arrow);
      // Every lookup runs once here, so the fields keep pointing at this itemView's children for
      // the holder's whole life.
      this.marker = (ImageView)itemView.findViewById(R.id.iv_marker);
   }
}
