/*
 * Receives express highlight lists through the ExpressHighlightListener callback and publishes
 * each list in the highlights LiveData for observers.
 */
package app.dashboard.highlight;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dashboard.controller.ExpressHighlightListener;
import com.selvoro.cartolafc.dashboard.expresshighlight.view.ItemExpressHighlightViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ExpressHighlightStore implements ExpressHighlightListener {

    @NotNull
    public final MutableLiveData<List<ItemExpressHighlightViewModel>> highlights = new MutableLiveData<>();

    @Override
    public final void onExpressHighlights(List<ItemExpressHighlightViewModel> list) {
        // setValue must run on the main thread and replaces the previous list; a null list is
        // stored as given.
        this.highlights.setValue(list);
    }
}
