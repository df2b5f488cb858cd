/*
 * Renders one RecyclerView list that mixes scout rows and athlete rows, held as untyped items.
 * getItemViewType maps each item's class to a number, onCreateViewHolder turns that number into
 * the matching holder and layout, and onBindViewHolder fills that holder from the item at the same
 * position. The numbers 0 for scouts and 1 for athletes must stay the same in both methods. The
 * base ListAdapter compares submitted lists with the shared ScoutDiffCallback.INSTANCE.
 */
package app.athletes.ui;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import com.selvoro.cartolafc.melvivo.scout.currentround.view.athlete.AthleteViewHolder;
import com.selvoro.cartolafc.melvivo.scout.currentround.view.athlete.AthleteViewModel;
import com.selvoro.cartolafc.melvivo.scout.currentround.view.scout.ScoutViewHolder;
import com.selvoro.cartolafc.melvivo.scout.currentround.view.scout.ScoutViewModel;
import com.selvoro.cartolafc.extensions.ImageViewExtensions;

import org.jetbrains.annotations.NotNull;

public final class AthleteScoutListAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
   public AthleteScoutListAdapter() {
      // ListAdapter uses this callback to diff each newly submitted list against the current one.
      super(ScoutDiffCallback.INSTANCE);
   }

   @Override
   public int getItemCount() {
      // Counts the list last submitted, so an empty or never submitted list shows no rows.
      return this.getCurrentList().size();
   }

   @Override
   public int getItemViewType(int position) {
      Object item = this.getItem(position);
      int viewType;
      // Scouts are checked first, and any item of neither type throws, so only these two classes
      // may be submitted.
      if (item instanceof ScoutViewModel) {
         viewType = 0;
      } else {
         if (!(item instanceof AthleteViewModel)) {
            throw new RuntimeException("unmapped type");
         }

         viewType = 1;
      }

      return viewType;
   }

   @Override
   public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      Object item = this.getItem(position);
      // Both the item and the holder type are checked, so a mismatched pair binds nothing instead
      // of failing on a cast.
      if (item instanceof ScoutViewModel && holder instanceof ScoutViewHolder) {
         ((ScoutViewHolder) holder).bind((ScoutViewModel) item);
      } else if (item instanceof AthleteViewModel && holder instanceof AthleteViewHolder) {
         AthleteViewHolder athleteHolder = (AthleteViewHolder) holder;
         AthleteViewModel athlete = (AthleteViewModel) item;
         ImageView imageView = athleteHolder.getPhoto();
         // Each view getter is null-checked, so a layout without that view skips only that field
         // and the others still bind.
         if (imageView != null) {
            // When there is no photo URL, the image can fall back to the item's placeholder
            // resource; the literal arguments are passed to loadImage as they stand.
            ImageViewExtensions.loadImage(imageView, athlete.getPhotoUrl(), athlete.getPhotoPlaceholderResId(), true, false, 24);
         }

         TextView titleView = athleteHolder.getName();
         if (titleView != null) {
            titleView.setText(athlete.getName());
         }

         TextView subtitleView = athleteHolder.getPosition();
         if (subtitleView != null) {
            subtitleView.setText(athlete.getPosition());
         }

         TextView valueView = athleteHolder.getScore();
         if (valueView != null) {
            valueView.setText(athlete.getScoreText());
            // The score colour is a resource id, so it is resolved against the row's own context
            // before use.
            valueView.setTextColor(ContextCompat.getColor(athleteHolder.itemView.getContext(), athlete.getScoreColorResId()));
         }
      }
   }

   @Override
   @NotNull
   public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      RecyclerView.ViewHolder holder;
      // Type 0 builds a scout row and type 1 an athlete row, matching getItemViewType, and any
      // other value throws. Rows are inflated with attachToRoot false because RecyclerView
      // attaches them itself.
      switch (viewType) {
         case 0:
            holder = new ScoutViewHolder(ViewInflater.inflate2(parent, R.layout.item_scout_current_round, parent, false));
            break;
         case 1:
            holder = new AthleteViewHolder(ViewInflater.inflate2(parent, R.layout.item_athlete_current_round, parent, false));
            break;
         default:
            throw new RuntimeException("invalid type");
      }

      return holder;
   }
}
