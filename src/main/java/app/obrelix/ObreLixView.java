/*
 * Contract for a view that shows an ObreLix value and exposes its ObreLixViewModel as
 * MutableLiveData, plus a constant INITIAL_VALUE of 0.
 */
package app.obrelix;

import androidx.lifecycle.MutableLiveData;

import br.com.ralratro.cartolafc.market.maintenance.obrelix.repository.ObreLix;
import br.com.ralratro.cartolafc.market.maintenance.obrelix.view.ObreLixViewModel;

import org.jetbrains.annotations.NotNull;

public interface ObreLixView {
    void showObreLix(ObreLix p0);

    @NotNull
    MutableLiveData<ObreLixViewModel> getObservable();

    public static final int INITIAL_VALUE = 0;
}
