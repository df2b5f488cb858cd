/*
 * Binds a scrollable feed screen made of a title, a list, an error view, recommended videos and ad
 * slots inside a scroll view. inflate builds the layout and looks up each child by id. The
 * constructor keeps those references for callers that fill the screen.
 */
package view.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import br.com.ralratro.cartolafc.R;

public final class ScrollableFeedBinding implements BindingRoot {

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
     * Inflates layout/fragment_matches into parent (attached only when attachToParent is true).
     */
    @NonNull
    public static ScrollableFeedBinding inflate(@NonNull LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false still uses parent for layout parameters, and the view
        // is added by hand below. When attachToParent is true, parent must be non-null or addView
        // throws.
        View root = inflater.inflate(R.layout.fragment_matches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The layout's root must be a ConstraintLayout and every id must be present in it, because
        // the lookups go straight into the NonNull fields with no check.
        return new ScrollableFeedBinding((ConstraintLayout) root, root.findViewById(R.id.ad_container),
                root.findViewById(R.id.advertisement), root.findViewById(R.id.error_view),
                root.findViewById(R.id.recommended_videos), root.findViewById(R.id.recycler),
                root.findViewById(R.id.scroll_view), root.findViewById(R.id.title_text));
    }

    /**
     * Returns the ConstraintLayout root, whether it was inflated in inflate or passed to the
     * constructor.
     */
    @Override // binding.BindingRoot
    @NonNull
    public final View getRoot() {
        return this.root;
    }
}
