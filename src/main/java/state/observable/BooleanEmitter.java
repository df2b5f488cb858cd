/*
 * Contract for emitting a boolean and reading it back through a LiveData.
 */
package state.observable;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface BooleanEmitter {
   int DEFAULT = 0;

   void emit(boolean enabled);

   @NotNull
   MutableLiveData getObservable();
}
