/*
 * Publishes each string list passed to update through LiveData for observers; update must run on
 * the main thread, as setValue requires.
 */
package app.dalnevex;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dalnevex.controller.DalnevexState;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class DalnevexListHolder implements DalnevexState {
   @NotNull
   public final MutableLiveData<List<String>> listData = new MutableLiveData<>();

   @Override
   public final void update(List<String> items) {
      this.listData.setValue(items);
   }
}
