/*
 * Holds the invite card's views, handed in ready-found: the constructor stores each reference it
 * is given and looks nothing up. The root field is public and is also what getRoot returns, so the
 * ConstraintLayout can be reached either way.
 */
package databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.selvoro.cartolafc.coreview.view.CustomImageButton;

import db.IncludeWithoutCaptainBinding;

/**
 * Binds layout/custom_view_invite: the invite's answer buttons, texts, league image and the
 * without-captain flag; CustomViewInvite looks the views up itself.
 */
public final class CustomViewInviteBinding implements ViewBinding {
    @NonNull
    public final CustomImageButton buttonAccept;
    @NonNull
    public final CustomImageButton buttonDecline;
    @NonNull
    public final ConstraintLayout root;
    @NonNull
    public final AppCompatTextView description;
    @NonNull
    public final View divider;
    /**
     * A nested binding rather than a view; its LinearLayout is includeWithoutCaptain.root.
     */
    @NonNull
    public final IncludeWithoutCaptainBinding includeWithoutCaptain;
    @NonNull
    public final AppCompatTextView inviting;
    @NonNull
    public final AppCompatImageView leagueImage;
    @NonNull
    public final AppCompatTextView title;

    /**
     * Arguments follow the field order; buttonAccept and buttonDecline share a type, as do the
     * three text views, so swapping two of them still compiles.
     */
    public CustomViewInviteBinding(@NonNull CustomImageButton buttonAccept, @NonNull CustomImageButton buttonDecline,
                                   @NonNull ConstraintLayout root, @NonNull AppCompatTextView description,
                                   @NonNull View divider, @NonNull IncludeWithoutCaptainBinding includeWithoutCaptain,
                                   @NonNull AppCompatTextView inviting, @NonNull AppCompatImageView leagueImage,
                                   @NonNull AppCompatTextView title) {
        this.buttonAccept = buttonAccept;
        this.buttonDecline = buttonDecline;
        this.root = root;
        this.description = description;
        this.divider = divider;
        this.includeWithoutCaptain = includeWithoutCaptain;
        this.inviting = inviting;
        this.leagueImage = leagueImage;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The same ConstraintLayout that the public root field holds.
        return root;
    }
}
