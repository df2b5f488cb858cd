/*
 * Bridges an AlvoLinListener callback to LiveData: each list passed to onAlvoLin becomes the value
 * that observers of liveData receive.
 */
package app.alvolin;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dashboard.controller.AlvoLinListener;
import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AlvoLinHolder implements AlvoLinListener
{
    @NotNull
    public final MutableLiveData<List<ItemExpressContestViewModel>> liveData = new MutableLiveData<>();

    @Override
    public final void onAlvoLin(List<ItemExpressContestViewModel> list)
    {
        // setValue must run on the main thread, and it replaces the previous list, including with
        // null.
        liveData.setValue(list);
    }

}
