/*
 * Wraps a layout made of LGPDBanner views, exposing the root banner and a second banner reference
 * given at construction.
 */
package app.binding4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.selvoro.nativesdk.LGPDBanner;

public final class LgpdBannerBinding implements ViewBinding {
    @NonNull
    public final LGPDBanner banner;

    @NonNull
    public final LGPDBanner lgpdBanner;

    public LgpdBannerBinding(@NonNull LGPDBanner banner, @NonNull LGPDBanner lgpdBanner) {
        this.banner = banner;
        this.lgpdBanner = lgpdBanner;
    }

    @NonNull
    @Override
    public final View getRoot() {
        // The root is the banner field; lgpdBanner is kept only as a separate field and is never
        // returned here.
        return this.banner;
    }
}
