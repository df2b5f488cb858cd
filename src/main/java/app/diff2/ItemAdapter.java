/*
 * Shows a RecyclerView list that mixes TeamSelection rows with two kinds of advertisement rows,
 * with ItemDiffCallback deciding what changed between submitted lists. getItemViewType maps each
 * item class to view type 0, 1 or 2, and onCreateViewHolder builds the holder for that number.
 * onBindViewHolder then checks the holder class and the item class together before filling the
 * views. Team rows pass their clicks to the listener field. Any item class or view type outside
 * these three is thrown as an undeclared checked Exception.
 */
package app.diff2;

import app.advertisement2.AdvertisementBinding;
import app.ui.binding.AthleteOrangeCardBinding;

import advertisement3.ListAdvertisementViewModel;
import advertisement3.ListRecurrentAdvertisementViewModel;
import advertisement3.RoundHeaderViewHolder;
import advertisement3.RoundMatchViewHolder;
import advertisement.recurrent.RecurrentAdvertisementViewModel;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.league.knockout.ClickActionListener;
import br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics.ViewInflater;

import clicks.IndexedClickListener;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;
import com.selvoro.cartolafc.athlete.view.athlete.AthleteLayout;
import com.selvoro.cartolafc.coreview.view.button.DefaultOrangeButton;
import com.google.android.material.card.MaterialCardView;

import org.jetbrains.annotations.NotNull;

import teamselection.TeamSelection;
import teamselection.TeamSelectionConstants;

public final class ItemAdapter extends ListAdapter<ListItem, RecyclerView.ViewHolder> {

   /**
    * Read on each bind and passed to that row's click listeners; the adapter never assigns it, so
    * rows bound before it is set hold a null listener.
    */
   public ItemActionListener listener;

   public ItemAdapter() {
      super(ItemDiffCallback.INSTANCE);

   }

   @Override
   public final int getItemViewType(int position) {
      ListItem item = getItem(position);
      int viewType = 0;
      // Mapping: TeamSelection gives 0, ListAdvertisementViewModel gives 1,
      // ListRecurrentAdvertisementViewModel gives 2; onCreateViewHolder must use the same numbers.
      if(item instanceof TeamSelection) {
         viewType = 0;
      } else if(item instanceof ListAdvertisementViewModel) {
         viewType = 1;
      } else if(item instanceof ListRecurrentAdvertisementViewModel) {
         viewType = 2;
      } else {
         // Any other ListItem implementation ends up here as a plain checked Exception, thrown
         // without a declaration by sneakyThrow.
         throw sneakyThrow(new Exception("unmapped type"));
      }
      return viewType;
   }

   @NotNull
   @Override
   public final RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
      if(viewType == 0) {
         // Inflates the athlete card without attaching it to parent, then looks up its two
         // required child views by id, as a generated view binding would.
         View view = ViewInflater.inflate2(parent, R.layout.item_substitute_athlete, parent, false);
         int viewId = R.id.substitute_athlete_button;
         DefaultOrangeButton button = ViewBindings.findChildViewById(view, viewId);
         if (button != null) {
            // viewId is reassigned before each lookup so the error message below names the view
            // that was missing.
            viewId = R.id.substitute_athlete_layout;
            AthleteLayout athleteLayout = ViewBindings.findChildViewById(view, viewId);
            if (athleteLayout != null) {
               // The layout's root is assumed to be a MaterialCardView; any other root throws
               // ClassCastException here.
               MaterialCardView card = (MaterialCardView)view;
               AthleteOrangeCardBinding binding = new AthleteOrangeCardBinding(card, button, athleteLayout);
               return new TeamSelectionConstants(binding);
            }
         }

         // Reached when either child is absent; for example, if the button exists but the athlete
         // layout does not, viewId holds substitute_athlete_layout and that resource name goes
         // into the message.
         String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(viewId));
         throw new NullPointerException(message);
      } else {
         AdvertisementBinding binding;
         RecyclerView.ViewHolder holder;
         // Type 2 gets a RoundMatchViewHolder and type 1 a RoundHeaderViewHolder; both wrap the
         // same advertisement layout, so only the holder class tells onBindViewHolder which model
         // to expect.
         if(viewType != 1) {
            if(viewType != 2) {
               // Any number getItemViewType does not produce reaches this throw.
               throw sneakyThrow(new Exception("unmmapped view holder"));
            } else {
               binding = AdvertisementBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
               holder = new RoundMatchViewHolder(binding);
               return holder;
            }
         } else {
            binding = AdvertisementBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
            holder = new RoundHeaderViewHolder(binding);
            return holder;
         }
      }
   }

   @Override
   public final void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
      ListItem item = getItem(position);
      // Each branch needs both the holder and the item class to match; a mismatched pair falls
      // through to the final check and throws.
      if(holder instanceof TeamSelectionConstants && item instanceof TeamSelection) {
         TeamSelection model = (TeamSelection) item;
         // Captured once per bind, so a listener assigned later does not reach rows already bound
         // until they are bound again.
         ItemActionListener itemListener = listener;
         AthleteOrangeCardBinding binding = ((TeamSelectionConstants)holder).binding;
         binding.athleteView.setAthleteViewModel(model.athlete);
         DefaultOrangeButton button = binding.actionButton;
         button.setText(model.buttonTextRes);
         button.setEnabled(model.buttonEnabled);
         // The button and the card each get a click listener holding the same listener and model,
         // told apart by the codes 2 and 1.
         button.setOnClickListener(new ClickActionListener(2, itemListener, model));
         IndexedClickListener cardClickListener = new IndexedClickListener(1, itemListener, model);
         binding.cardView.setOnClickListener(cardClickListener);
      } else if(holder instanceof RoundMatchViewHolder && item instanceof ListRecurrentAdvertisementViewModel) {
         RoundMatchViewHolder matchHolder = (RoundMatchViewHolder)holder;
         ListRecurrentAdvertisementViewModel recurrentItem = (ListRecurrentAdvertisementViewModel)item;
         RecurrentAdvertisementViewModel model = recurrentItem.advertisement;
         AdvertisementBinding binding = matchHolder.binding;
         binding.layout.configure(model);
      } else {
         // Only a header holder paired with a plain advertisement item is left; every other
         // combination throws.
         if(!(holder instanceof RoundHeaderViewHolder) || !(item instanceof ListAdvertisementViewModel)) {
            throw sneakyThrow(new Exception("unmmapped combination"));
         }
         RoundHeaderViewHolder headerHolder = (RoundHeaderViewHolder)holder;
         ListAdvertisementViewModel advertisementItem = (ListAdvertisementViewModel)item;
         AdvertisementViewModel model = advertisementItem.advertisement;
         AdvertisementBinding binding = headerHolder.binding;
         binding.layout.configure(model);
      }

   }

   // Throws a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is erased at runtime, so the original exception propagates unchanged; the
      // RuntimeException return type only lets callers write throw sneakyThrow(...), and the
      // method never returns normally.
      throw (T) thrown;
   }
}
