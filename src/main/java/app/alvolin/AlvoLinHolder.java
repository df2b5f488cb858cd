package app.alvolin;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.dashboard.controller.AlvoLinListener;
import com.selvoro.cartolafc.dashboard.alvolin.view.ItemExpressContestViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class AlvoLinHolder implements AlvoLinListener
{
    @NotNull
    public final E_2<List<ItemExpressContestViewModel>> liveData = new E_2<>();

    /**
     * Hands each delivered list, as received, to liveData; there is no null or empty check.
     */
    @Override
    public final void onAlvoLin(List<ItemExpressContestViewModel> list)
    {
        liveData.i(list);
    }

}
