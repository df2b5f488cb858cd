/*
 * Reacts to the outcome of loading an ad for an AdvertisementDialog. On failure it closes the
 * dialog and runs the dialog's optional failure action. On success it hides the progress view and
 * shows the card.
 */
package advertisement.dialog;

import android.view.View;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdListener2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AdvertisementCallback implements AdListener2 {

    public final AdvertisementDialog dialog;

    /**
     * Constructor.
     */
    public AdvertisementCallback(AdvertisementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onFailure() {
        // The dialog is dismissed first, and the failure action runs afterwards only when one has
        // been set.
        dialog.dismiss();
        Function0<Unit> onFailureAction = dialog.onFailureAction;
        if (onFailureAction != null) {
            onFailureAction.invoke();
        }
    }

    @Override
    public void onSuccess() {
        dialog.binding.progress.setVisibility(View.INVISIBLE);
        dialog.binding.card.setVisibility(View.VISIBLE);
    }
}
