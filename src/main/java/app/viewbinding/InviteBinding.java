/*
 * View binding for the activity_head_to_head_details_with_invite layout. inflate looks up an
 * advertisement slot, an inner coordinator container, a step frame, the invite view and a toolbar,
 * and the constructor stores them beside the root. getRoot returns the root CoordinatorLayout.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.challenge.ui.view.CustomViewInvite;

import binding.BindingRoot;

import br.com.ralratro.cartolafc.R;

public final class InviteBinding implements BindingRoot {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AdvertisementLayout advertisementLayout;

    /**
     * A second CoordinatorLayout from R.id.container, distinct from rootView.
     */
    @NonNull
    public final CoordinatorLayout container;

    @NonNull
    public final FrameLayout containerStep;

    @NonNull
    public final CustomViewInvite customViewInvite;

    /**
     * Bound from R.id.toolbar_social.
     */
    @NonNull
    public final Toolbar toolbarSocial;

    public InviteBinding(@NonNull CoordinatorLayout rootView, @NonNull AdvertisementLayout advertisementLayout, @NonNull CoordinatorLayout container, @NonNull FrameLayout containerStep, @NonNull CustomViewInvite customViewInvite, @NonNull Toolbar toolbarSocial) {
        this.rootView = rootView;
        this.advertisementLayout = advertisementLayout;
        this.container = container;
        this.containerStep = containerStep;
        this.customViewInvite = customViewInvite;
        this.toolbarSocial = toolbarSocial;
    }


    /**
     * Inflates layout/activity_head_to_head_details_with_invite with no parent.
     */
    @NonNull
    public static InviteBinding inflate(@NonNull LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.activity_head_to_head_details_with_invite, null, false);
        // The root must be a CoordinatorLayout for the cast. Each findViewById result is passed
        // straight to the constructor, and its generic return type is inferred from the matching
        // parameter, so a view of another class under that id throws ClassCastException at this
        // call.
        return new InviteBinding((CoordinatorLayout) root, root.findViewById(R.id.advertisement),
                root.findViewById(R.id.container), root.findViewById(R.id.container_step),
                root.findViewById(R.id.custom_view_invite), root.findViewById(R.id.toolbar_social));
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
