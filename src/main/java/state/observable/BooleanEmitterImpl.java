/*
 * Publishes booleans as integers, true as 1 and false as 0. Observers of getObservable therefore
 * receive an Integer, not a Boolean.
 */
package state.observable;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;

public final class BooleanEmitterImpl implements BooleanEmitter {
   @NotNull
   public final MutableLiveData<Integer> observable = new MutableLiveData<>();

   @Override
   public final void emit(boolean state) {
      observable.setValue(state ? 1 : 0);
   }

   @Override
   public final MutableLiveData getObservable() {
      return this.observable;
   }
}
