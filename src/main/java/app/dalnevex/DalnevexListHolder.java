package app.dalnevex;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.dalnevex.controller.DalnevexState;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Forwards each list it receives to listData; the reference passed on is the one received, and
 * null is not filtered out.
 */
public final class DalnevexListHolder implements DalnevexState {
   @NotNull
   public final E_2<List<String>> listData = new E_2<>();

   @Override
   public final void setItems(List<String> items) {
      this.listData.i(items);
   }
}
