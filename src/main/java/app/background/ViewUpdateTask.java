package app.background;

import android.view.View;

import com.facebook.appevents.aam.MetadataViewObserver;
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

    // Type 0 processes the metadata observer, any other type updates the advertisement layout.
    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                MetadataViewObserver.a(target, (MetadataViewObserver) data);
                return;
            default:
                // Every type other than 0 ends up here, so target and data must be the
                // advertisement layout and view model or the casts throw ClassCastException.
                AdvertisementLayout.requestBids((AdvertisementLayout) target, (AdvertisementViewModel) data);
                return;
        }
    }
}
