/*
 * Contract for emitting a String and reading it back through a LiveData.
 */
package state.observable;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public interface StringEmitter {
   int DEFAULT = 0;

   void emit(@NotNull String value);

   @NotNull
   MutableLiveData getObservable();
}
