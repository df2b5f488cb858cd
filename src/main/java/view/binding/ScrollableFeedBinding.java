package view.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.selvoro.cartolafc.advertisement.advertisement.view.AdvertisementLayout;
import com.selvoro.cartolafc.coreview.view.error.CustomErrorView;
import com.selvoro.cartolafc.videos.recommendation.dropdown.view.RecommendationVideoComposeView;

import binding.BindingRoot;

/**
 * Holds the views of a scrolling feed: title, list, ad slot, recommended videos and an error view.
 */
public final class ScrollableFeedBinding implements BindingRoot {

    /**
     * adContainer and advertisement are kept as separate references, each stored as given.
     */
    @NonNull
    public final FrameLayout adContainer;

    @NonNull
    public final AdvertisementLayout advertisement;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final CustomErrorView errorView;

    @NonNull
    public final RecommendationVideoComposeView recommendedVideos;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final AppCompatTextView titleText;

    /**
     * root comes first, and the remaining views follow field declaration order.
     */
    public ScrollableFeedBinding(@NonNull ConstraintLayout root, @NonNull FrameLayout adContainer, @NonNull AdvertisementLayout advertisement, @NonNull CustomErrorView errorView, @NonNull RecommendationVideoComposeView recommendedVideos, @NonNull RecyclerView recycler, @NonNull NestedScrollView scrollView, @NonNull AppCompatTextView titleText) {
        this.root = root;
        this.adContainer = adContainer;
        this.advertisement = advertisement;
        this.errorView = errorView;
        this.recommendedVideos = recommendedVideos;
        this.recycler = recycler;
        this.scrollView = scrollView;
        this.titleText = titleText;
    }

    /**
     * Returns the outer ConstraintLayout, not scrollView, even though the content scrolls.
     */
    @Override // binding.BindingRoot
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
