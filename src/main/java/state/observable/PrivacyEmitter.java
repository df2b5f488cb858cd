/*
 * Contract for emitting a league Privacy value and reading it back through a LiveData.
 */
package state.observable;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.league.Privacy;

import org.jetbrains.annotations.NotNull;

public interface PrivacyEmitter {
   int DEFAULT = 0;

   void emit(@NotNull Privacy privacy);

   @NotNull
   MutableLiveData getObservable();
}
