/*
 * Gives the athlete card's code one typed reference per view, so it can read and fill each view
 * without looking it up by id. The references are final and arrive together through one
 * constructor, and getRoot hands back the root view, which lets the binding serve anywhere a
 * ViewBinding is expected.
 */
package app.layout.bindings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of the athlete detail card that MelviVoLayout binds; the layout inflates them into
 * itself and passes itself as root. Arguments follow the field order.
 */
public final class MelviVoBinding implements ViewBinding {

    /**
     * Typed as a plain View, because the binding only returns it from getRoot.
     */
    @NonNull
    public final View root;

    @NonNull
    public final TextView clubNameView;

    @NonNull
    public final TextView lastScoreView;

    @NonNull
    public final ImageView photoView;

    @NonNull
    public final TextView positionView;

    @NonNull
    public final TextView averageScoreView;

    @NonNull
    public final ImageView favoriteView;

    @NonNull
    public final ImageView captainView;

    @NonNull
    public final ImageView clubCrestView;

    /**
     * The three separators are plain Views with no content of their own.
     */
    @NonNull
    public final View separatorView1;

    @NonNull
    public final View separatorView2;

    @NonNull
    public final View separatorView3;

    /**
     * Holds an ImageView, not a layout, so it can show an image or background but cannot take
     * child views.
     */
    @NonNull
    public final ImageView minimumToValueContainerView;

    @NonNull
    public final TextView minimumToValueTextView;

    @NonNull
    public final TextView nameView;

    @NonNull
    public final TextView nextMatchView;

    @NonNull
    public final TextView priceVariationView;

    @NonNull
    public final TextView priceView;

    @NonNull
    public final TextView statusView;

    public MelviVoBinding(
            @NonNull View root,
            @NonNull TextView clubNameView,
            @NonNull TextView lastScoreView,
            @NonNull ImageView photoView,
            @NonNull TextView positionView,
            @NonNull TextView averageScoreView,
            @NonNull ImageView favoriteView,
            @NonNull ImageView captainView,
            @NonNull ImageView clubCrestView,
            @NonNull View separatorView1,
            @NonNull View separatorView2,
            @NonNull View separatorView3,
            @NonNull ImageView minimumToValueContainerView,
            @NonNull TextView minimumToValueTextView,
            @NonNull TextView nameView,
            @NonNull TextView nextMatchView,
            @NonNull TextView priceVariationView,
            @NonNull TextView priceView,
            @NonNull TextView statusView) {
        this.root = root;
        this.clubNameView = clubNameView;
        this.lastScoreView = lastScoreView;
        this.photoView = photoView;
        this.positionView = positionView;
        this.averageScoreView = averageScoreView;
        this.favoriteView = favoriteView;
        this.captainView = captainView;
        this.clubCrestView = clubCrestView;
        this.separatorView1 = separatorView1;
        this.separatorView2 = separatorView2;
        this.separatorView3 = separatorView3;
        this.minimumToValueContainerView = minimumToValueContainerView;
        this.minimumToValueTextView = minimumToValueTextView;
        this.nameView = nameView;
        this.nextMatchView = nextMatchView;
        this.priceVariationView = priceVariationView;
        this.priceView = priceView;
        this.statusView = statusView;
    }

    /**
     * Returns the stored root unchanged on every call and never creates a view.
     */
    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
