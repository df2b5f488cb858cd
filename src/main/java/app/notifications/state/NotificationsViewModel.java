/*
 * Keeps notification state in two LiveData holders. setCount publishes the count as given, and
 * setItems keeps only external editorials and republishes them as sponsors. Both use setValue,
 * which LiveData only allows on the main thread.
 */
package app.notifications.state;

import androidx.lifecycle.MutableLiveData;

import editorial.Editorial;

import sponsors.Sponsor;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class NotificationsViewModel implements NotificationsSink {
   @NotNull
   public final MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
   @NotNull
   public final MutableLiveData<List<Sponsor>> itemsLiveData = new MutableLiveData<>();

   @Override
   public final void setItems(@NotNull List<Editorial> items) {
      MutableLiveData<List<Sponsor>> liveData = this.itemsLiveData;
      ArrayList<Editorial> externalItems = new ArrayList<>();
      for (Editorial editorial : items) {
         if (editorial.getExternal()) {
            externalItems.add(editorial);
         }
      }

      // No external items publishes null instead of an empty list
      ArrayList<Sponsor> sponsors = null;
      if (!externalItems.isEmpty()) {
         // The list is sized to the filtered count, and each sponsor takes the editorial's id,
         // sponsor name, brand image and description, e.g. five editorials with two external give
         // a two-item list.
         sponsors = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(externalItems, 10));
         for (Editorial editorial : externalItems) {
            sponsors.add(new Sponsor(editorial.getId(), editorial.getSponsorName(), editorial.getSponsorBrandImage(), editorial.getDescription()));
         }
      }

      liveData.setValue(sponsors);
   }

   @Override
   public final void setCount(int count) {
      this.countLiveData.setValue(count);
   }
}
