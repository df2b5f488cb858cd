/*
 * onValsavio forwards the list unchanged, including null, using setValue. It must therefore be
 * called on the main thread, and observers see only the latest list.
 */
package app.valsavio.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.selvoro.cartolafc.dashboard.controller.ValsavioListener;
import com.selvoro.cartolafc.dashboard.valsavio.view.ValsavioFieldItemViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Republishes each valsavio list it receives to observers of valsavio.
 */
public final class ValsavioViewModel implements ValsavioListener {

    /**
     * Holds no value until the first onValsavio call.
     */
    @NotNull
    public final MutableLiveData<List<ValsavioFieldItemViewModel>> valsavio;

    @Override
    public void onValsavio(List<ValsavioFieldItemViewModel> list) {
        this.valsavio.setValue(list);
    }

    public ValsavioViewModel() {
        this.valsavio = new MutableLiveData<>();
    }
}
