package app.background;

import android.view.View;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementViewModel;

public final class ViewUpdateTask implements Runnable {
    public final int type;
    public final View target;
    public final Object data;

    public ViewUpdateTask(int type, View target, Object data) {
        this.type = type;
        this.target = target;
        this.data = data;
    }

    // Updates the advertisement layout: target and data must be the advertisement layout and view
    // model or the casts throw ClassCastException.
    @Override
    public final void run() {
        AdvertisementLayout.Companion.requestBids((AdvertisementLayout) target, (AdvertisementViewModel) data);
    }
}
