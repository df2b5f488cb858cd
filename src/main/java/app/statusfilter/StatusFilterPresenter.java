/*
 * Turns a list of statuses and the current status filter into selection view models and publishes
 * them through LiveData. Each model gets the status id, its name, a drawable chosen from the id,
 * and a selected flag that is set when the filter's id list contains that id. hide publishes null,
 * which observers receive as a value distinct from an empty list.
 */
package app.statusfilter;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dalsario.Status;
import com.selvoro.cartolafc.market.filter.statusfilter.controller.StatusFilterView;

import app.athlete.filter.AthleteFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import status.selection.StatusSelectionViewModel;

public final class StatusFilterPresenter implements StatusFilterView {
   @NotNull
   public final MutableLiveData<List<StatusSelectionViewModel>> statuses = new MutableLiveData<>();

   @Override
   public void showItems(@NotNull AthleteFilter.StatusFilter filter, @NotNull List statuses) {
      MutableLiveData<List<StatusSelectionViewModel>> target = this.statuses;
      Iterable<Status> items = (Iterable<Status>)statuses;
      // The capacity matches the input size when the input is a collection, and is 10 otherwise.
      ArrayList<StatusSelectionViewModel> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));

      for (Status status : items) {
         int id = status.getId();
         // Drawable shown for the status; 0 when it has none.
         int icon;
         // Only ids 2, 3, 5, 6 and 7 have icons; any other id, including 1 and 4, gets 0.
         switch(status.getId()) {
         case 2:
            icon = R.drawable.ic_status_duvida;
            break;
         case 3:
            icon = R.drawable.ic_status_suspenso;
            break;
         case 5:
            icon = R.drawable.ic_status_contundido;
            break;
         case 6:
            icon = R.drawable.ic_status_nulo;
            break;
         case 7:
            icon = R.drawable.ic_status_provavel;
            break;
         default:
            icon = 0;
         }

         String name = status.getName();
         // The selected ids are read again from the filter for each status, so each item costs one
         // linear scan.
         Iterable<Integer> selectedIds = (Iterable<Integer>)filter.getStatusIds();
         boolean selected = false;
         // An empty id collection skips the scan and leaves selected false; an iterable that is
         // not a collection is always scanned.
         if(!(selectedIds instanceof Collection) || !((Collection<?>)selectedIds).isEmpty()) {
            Iterator<Integer> iterator = selectedIds.iterator();

            while(iterator.hasNext()) {
               // The scan stops at the first match, so duplicate ids in the filter make no
               // difference; for example, ids [3, 7] mark statuses 3 and 7 as selected.
               if(((Number)iterator.next()).intValue() == status.getId()) {
                  selected = true;
                  break;
               }
            }
         }

         destination.add(new StatusSelectionViewModel(id, icon, name, selected));
      }

      // setValue must run on the main thread, as LiveData requires.
      target.setValue(destination);
   }

   @Override
   public void hide() {
      this.statuses.setValue((List)null);
   }
}
