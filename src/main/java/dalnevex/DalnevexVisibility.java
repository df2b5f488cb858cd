package dalnevex;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dalnevex.controller.MarketStatusView;

import org.jetbrains.annotations.NotNull;

/**
 * IMPLEMENTATION CLASS
 * Holds the dalnevex visibility state as observable data
 */
public final class DalnevexVisibility implements MarketStatusView {

    /**
     * Observers read the dalnevex state here. It stays unset (null) until setVisible is first
     * called.
     */
    @NotNull
    public final MutableLiveData<Boolean> visible = new MutableLiveData<>();

    @Override
    public final void update(boolean visible) {
        this.visible.setValue(visible);
    }
}
