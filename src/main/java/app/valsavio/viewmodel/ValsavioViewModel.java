package app.valsavio.viewmodel;

import androidx.lifecycle.E_2;

import com.selvoro.cartolafc.dashboard.controller.ValsavioListener;
import com.selvoro.cartolafc.dashboard.valsavio.view.ValsavioFieldItemViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Republishes each valsavio list it receives to observers of valsavio.
 */
public final class ValsavioViewModel implements ValsavioListener {

    @NotNull
    public final E_2<List<ValsavioFieldItemViewModel>> valsavio;

    @Override
    public void onValsavio(List<ValsavioFieldItemViewModel> list) {
        // The list is passed on unchanged, whether empty or null.
        this.valsavio.i(list);
    }

    public ValsavioViewModel() {
        this.valsavio = new E_2<>();
    }
}
