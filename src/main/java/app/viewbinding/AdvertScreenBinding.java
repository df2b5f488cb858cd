/*
 * View binding for the activity_head_to_head_details layout. The inflate factory looks up the
 * advertisement slot, content container and toolbar, and the constructor stores them with the
 * root. A missing child aborts construction with a NullPointerException naming its resource id,
 * and getRoot hands the root to BindingRoot callers.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;

import binding.BindingRoot;

public final class AdvertScreenBinding implements BindingRoot {
    /**
     * The inflated layout root itself, cast rather than looked up, so the layout's top element
     * must be a ConstraintLayout.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AdvertisementLayout advertisementLayout;

    @NonNull
    public final FrameLayout container;

    /**
     * Bound from R.id.screen_toolbar.
     */
    @NonNull
    public final Toolbar toolbar;

    public AdvertScreenBinding(@NonNull ConstraintLayout rootView, @NonNull AdvertisementLayout advertisementLayout, @NonNull FrameLayout container, @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.advertisementLayout = advertisementLayout;
        this.container = container;
        this.toolbar = toolbar;
    }

    @NonNull
    public static AdvertScreenBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflating with no parent and attachToRoot false leaves the root detached, and the root's
        // layout_ attributes are not turned into layout params. The caller must set it as content
        // or add it to a parent.
        View layoutBind = layoutInflater.inflate(R.layout.activity_head_to_head_details, null, false);

        // Lookups run in the order advertisement, container, screen_toolbar. The first one that
        // fails decides which id the exception reports, and later ids are not checked.
        AdvertisementLayout advertisementLayout = ViewBindings.findChildViewById(layoutBind, R.id.advertisement);
        if (advertisementLayout != null) {
            FrameLayout container = ViewBindings.findChildViewById(layoutBind, R.id.container);
            if (container != null) {
                Toolbar toolbar = ViewBindings.findChildViewById(layoutBind, R.id.screen_toolbar);
                if (toolbar != null) {
                    // The cast throws ClassCastException if the layout's root is not a
                    // ConstraintLayout.
                    return new AdvertScreenBinding((ConstraintLayout) layoutBind,  advertisementLayout,  container,  toolbar);
                }

                // getResourceName returns the full package:type/entry name, so the message
                // identifies the missing view's id resource.
                throw new NullPointerException("Missing required view with ID: ".concat(layoutBind.getResources().getResourceName(R.id.screen_toolbar)));
            }
            throw new NullPointerException("Missing required view with ID: ".concat(layoutBind.getResources().getResourceName(R.id.container)));
        }
        throw new NullPointerException("Missing required view with ID: ".concat(layoutBind.getResources().getResourceName(R.id.advertisement)));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
