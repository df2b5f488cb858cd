/*
 * Receives three strings through the StringTripleListener callback and exposes the result as
 * observable LiveData: a new ExpressCardViewModel when every string is non-null, or null so
 * observers can drop the card.
 */
package app.express;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dashboard.controller.StringTripleListener;
import com.selvoro.cartolafc.dashboard.express.view.ExpressCardViewModel;

import org.jetbrains.annotations.NotNull;

public final class ExpressSelectionPublisher implements StringTripleListener {
    @NotNull
    public final MutableLiveData<ExpressCardViewModel> expressLiveData = new MutableLiveData<>();

    // Publishes a card only when all three values are present, otherwise clears it.
    @Override
    public final void onStrings(String eventId, String eventName, String token) {
        ExpressCardViewModel viewModel = eventId != null && eventName != null && token != null
                ? new ExpressCardViewModel(eventId, eventName, token)
                : null;
        // setValue must be called on the main thread, and a null value still notifies observers.
        expressLiveData.setValue(viewModel);
    }
}
