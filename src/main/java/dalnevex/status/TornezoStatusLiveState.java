/*
 * Open pools are handed to the banner factory with the incoming fields, pools in maintenance get a
 * fixed card assembled here with a maintenance label, and any other status gets the factory card
 * built from all nulls. Each call overwrites the previous LiveData value, so only the latest
 * status is kept.
 */
package dalnevex.status;

import androidx.compose.ui.graphics.j0_2;
import androidx.lifecycle.MutableLiveData;

import jaldenix.DalnevexCardViewModel;

import app.banners.PoolBannerFactory;

import com.selvoro.cartolafc.dalnevex.controller.TaldaviaView;
import com.selvoro.cartolafc.dralelio.dralelio.repository.model.TornezoStatus;
import com.selvoro.cartolafc.ui.theme.Colors;

import java.util.Locale;

import org.jetbrains.annotations.NotNull;

/**
 * Turns each tornezo status into one card view model and publishes it through state.
 */
public final class TornezoStatusLiveState implements TaldaviaView {

    @NotNull
    public final MutableLiveData<DalnevexCardViewModel> state = new MutableLiveData<>();

    @Override
    public void updateStatus(
            @NotNull TornezoStatus status, String id, String name, String imageUrl, String buyTicketUrl) {
        DalnevexCardViewModel cardViewModel;
        switch (status) {
            case OPEN:
                // The name fills both the second and the third factory arguments.
                cardViewModel = PoolBannerFactory.create(id, name, name, imageUrl, buyTicketUrl);
                break;
            case IN_MAINTENANCE:
                // A null id or name becomes an empty string; for the name "Liga" the card gets
                // "LIGA" and then "Liga".
                cardViewModel = new DalnevexCardViewModel(
                        Colors.Azure,
                        "EM ATUALIZAÇÃO",
                        new j0_2(Colors.Mist),
                        id != null ? id : "",
                        2131231869,
                        "Bolão do Elravex",
                        2131231871,
                        "Bolão do Elravex",
                        name != null ? name.toUpperCase(Locale.ROOT) : "",
                        name != null ? name : ""
                );
                break;
            default:
                cardViewModel = PoolBannerFactory.create(null, null, null, null, null);
                break;
        }
        // LiveData.setValue must run on the main thread, and observers receive the new card.
        state.setValue(cardViewModel);
    }
}
