/*
 * Contract for emitting text and reading it back through a LiveData.
 */
package state.observable;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface TextEmitter {
   int DEFAULT = 0;

   void emit(@NotNull String text);

   @NotNull
   MutableLiveData getObservable();
}
