/*
 * Publishes each emitted String unchanged on a LiveData. setValue replaces the previous value and
 * must be called on the main thread.
 */
package state.observable;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class StringEmitterImpl implements StringEmitter {
   @NotNull
   public final MutableLiveData<String> observable = new MutableLiveData<>();

   @Override
   public final void emit(@NotNull String state) {
      observable.setValue(state);
   }

   @Override
   public final MutableLiveData getObservable() {
      return this.observable;
   }
}
