/*
 * Maps each Privacy value to an Integer code and publishes it on the LiveData returned by
 * getObservable.
 */
package state.observable;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.league.Privacy;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class PrivacyEmitterImpl implements PrivacyEmitter {
   @NotNull
   public final MutableLiveData<Integer> observable = new MutableLiveData<>();

   @Override
   public final void emit(@NotNull Privacy privacy) {
      MutableLiveData<Integer> observable = this.observable;
      int value;
      // The codes do not follow the case order: OPENED is 0, MODERATED is 1 and CLOSED is 2. Any
      // other value throws NoWhenBranchMatchedException before anything is published.
      switch(privacy) {
      case OPENED:
         value = 0;
         break;
      case CLOSED:
         value = 2;
         break;
      case MODERATED:
         value = 1;
         break;
      default:
         throw new NoWhenBranchMatchedException();
      }

      observable.setValue(value);
   }

   @Override
   public final MutableLiveData getObservable() {
      return this.observable;
   }
}
