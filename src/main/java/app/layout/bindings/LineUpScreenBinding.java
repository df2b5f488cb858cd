/*
 * Gathers every view reference of the line-up screen under one FrameLayout root. These include
 * three ViewStubs inflated on demand, nested bindings for the content card, header and stats
 * panel, and compose views for the favorite-limit dialogs, the feedback and the video
 * recommendation. The list, refresh, progress, spinner and switcher widgets are held here too.
 * Screen code reads the public fields directly, and getRoot returns the root for BindingRoot
 * users.
 */
package app.layout.bindings;

import app.ui.binding.StatsPanelBinding;
import binding.BindingRoot;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.advertisement.interstitial.view.InterstitialLayout;
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteFreeLimitDialogComposeView;
import com.selvoro.cartolafc.favorite.addandremove.view.FavoriteProLimitDialogComposeView;
import com.selvoro.cartolafc.lineupview.gamification.feedback.view.GamificationFeedbackComposeView;
import com.selvoro.cartolafc.lineupview.view.switchbutton.LineUpSwitchButtonLayout;
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideoComposeView;
import com.google.android.material.card.MaterialCardView;

public final class LineUpScreenBinding implements BindingRoot {

    @NonNull
    public final FrameLayout root;

    /**
     * A ViewStub inflates only once: inflate swaps it out of the hierarchy, so afterwards this
     * field points at a detached stub and a second inflate throws IllegalStateException.
     */
    @NonNull
    public final ViewStub emptyStub;

    @NonNull
    public final FavoriteFreeLimitDialogComposeView favoriteFreeLimitDialog;

    @NonNull
    public final FavoriteProLimitDialogComposeView favoriteProLimitDialog;

    /**
     * A nested ButtonCardBinding rather than a view; its views are reached through that binding's
     * fields.
     */
    @NonNull
    public final ButtonCardBinding lineUpContent;

    /**
     * A nested LineUpCardBinding, which itself holds the green button, football field and field
     * layout bindings.
     */
    @NonNull
    public final LineUpCardBinding lineUpHeader;

    @NonNull
    public final GamificationFeedbackComposeView feedbackView;

    /**
     * The same one-shot inflate rule as emptyStub applies here.
     */
    @NonNull
    public final ViewStub errorStub;

    @NonNull
    public final RecommendationVideoComposeView videoRecommendation;

    @NonNull
    public final InterstitialLayout interstitial;

    /**
     * Shows and hides with the same delay as any ContentLoadingProgressBar, so use its show and
     * hide methods.
     */
    @NonNull
    public final ContentLoadingProgressBar progress;

    /**
     * A nested StatsPanelBinding from app.ui.binding; reach its widgets through its own fields.
     */
    @NonNull
    public final StatsPanelBinding sortSelector;

    /**
     * SwipeRefreshLayout keeps its spinner turning until setRefreshing(false) is called, so every
     * refresh path has to clear it.
     */
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final AdvertisementLayout advertisement;

    @NonNull
    public final LineUpSwitchButtonLayout switchButton;

    @NonNull
    public final Spinner spinner;

    @NonNull
    public final MaterialCardView card;

    /**
     * The same one-shot inflate rule as emptyStub applies here.
     */
    @NonNull
    public final ViewStub secondaryStub;

    /**
     * A ViewSwitcher shows one of its two children at a time, and showNext and showPrevious flip
     * between them.
     */
    @NonNull
    public final ViewSwitcher viewSwitcher;

    /**
     * Takes twenty arguments in field order; the three ViewStub arguments share a type, so
     * swapping them compiles but wires the wrong stub.
     */
    public LineUpScreenBinding(
            @NonNull FrameLayout root,
            @NonNull ViewStub emptyStub,
            @NonNull FavoriteFreeLimitDialogComposeView favoriteFreeLimitDialog,
            @NonNull FavoriteProLimitDialogComposeView favoriteProLimitDialog,
            @NonNull ButtonCardBinding lineUpContent,
            @NonNull LineUpCardBinding lineUpHeader,
            @NonNull GamificationFeedbackComposeView feedbackView,
            @NonNull ViewStub errorStub,
            @NonNull RecommendationVideoComposeView videoRecommendation,
            @NonNull InterstitialLayout interstitial,
            @NonNull ContentLoadingProgressBar progress,
            @NonNull StatsPanelBinding sortSelector,
            @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull AdvertisementLayout advertisement,
            @NonNull LineUpSwitchButtonLayout switchButton,
            @NonNull Spinner spinner,
            @NonNull MaterialCardView card,
            @NonNull ViewStub secondaryStub,
            @NonNull ViewSwitcher viewSwitcher) {
        this.root = root;

        this.emptyStub = emptyStub;

        this.favoriteFreeLimitDialog = favoriteFreeLimitDialog;

        this.favoriteProLimitDialog = favoriteProLimitDialog;

        this.lineUpContent = lineUpContent;

        this.lineUpHeader = lineUpHeader;

        this.feedbackView = feedbackView;

        this.errorStub = errorStub;

        this.videoRecommendation = videoRecommendation;

        this.interstitial = interstitial;

        this.progress = progress;

        this.sortSelector = sortSelector;

        this.refreshLayout = refreshLayout;

        this.recyclerView = recyclerView;

        this.advertisement = advertisement;

        this.switchButton = switchButton;

        this.spinner = spinner;

        this.card = card;

        this.secondaryStub = secondaryStub;

        this.viewSwitcher = viewSwitcher;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
