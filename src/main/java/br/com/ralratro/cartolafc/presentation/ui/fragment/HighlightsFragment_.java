/*
 * Subclass that wires HighlightsFragment into the fragment lifecycle through AndroidAnnotations.
 * onCreate copies the arguments into the fields and then overwrites them from any saved state.
 * onCreateView inflates fragment_highlights, and onViewCreated fires onViewChanged, which looks up
 * the four views and calls afterViews. onDestroyView drops the view references, so they are looked
 * up again for the next view. Callers use FragmentBuilder_ to fill the argument bundle and get a
 * new instance.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class HighlightsFragment_
    extends HighlightsFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * This notifier belongs to this instance; init_ registers the listener on it, and
     * onViewCreated fires it once per view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * The root view is null before onCreateView and after onDestroyView, and then
     * internalFindViewById returns null.
     */
    private View contentView_;
    /**
     * These hold the same strings as HighlightsFragment's EXTRA_ keys.
     */
    public final static String IMAGE_URL_ARG = "extra_image_url";
    public final static String IMAGE_RESOURCE_ARG = "extra_image_resource";
    public final static String TITLE_ARG = "extra_title";
    public final static String DESCRIPTION_ARG = "extra_description";
    public final static String TYPE_ARG = "extra_type";
    public final static String SHIELD_URL_ARG = "extra_shield_url";
    public final static String PROFILE_URL_ARG = "extra_profile_url";

    /**
     * Injects View References and listeners
     * after the view have been created.
     * Do not call manually.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        customViewProfile = (CustomViewProfile) hasViews.internalFindViewById(R.id.fragment_highlights_custom_profile_view);
        appCompatImageViewBackground = (AppCompatImageView) hasViews.internalFindViewById(R.id.fragment_highlights_image_view_background);
        appCompatTextViewTitle = (AppCompatTextView) hasViews.internalFindViewById(R.id.fragment_highlights_text_view_title);
        appCompatTextViewDescription = (AppCompatTextView) hasViews.internalFindViewById(R.id.fragment_highlights_text_view_description);
        afterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The fields are saved under their field names, not the argument keys;
        // restoreSavedInstanceState_ reads back these exact keys.
        outState.putString("imageUrl", imageUrl);
        outState.putInt("imageResource", imageResource);
        outState.putString("title", title);
        outState.putString("description", description);
        outState.putInt("type", type);
        outState.putString("shieldUrl", shieldUrl);
        outState.putString("profileUrl", profileUrl);
    }

    /**
     * Arguments are injected first and saved state second, so after a recreation the saved values
     * win over the original arguments.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier becomes the current one so that the registration in init_
        // attaches to it; the previous notifier is put back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the superclass supplies no view, the layout is inflated with attachToRoot false and
        // the container attaches it.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_highlights, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The references are cleared so the destroyed view hierarchy is not held; onViewChanged
        // assigns fresh ones for the next view.
        contentView_ = null;
        customViewProfile = null;
        appCompatImageViewBackground = null;
        appCompatTextViewTitle = null;
        appCompatTextViewDescription = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This runs after onCreateView has stored contentView_, so the lookups in onViewChanged
        // search the new view.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static HighlightsFragment_.FragmentBuilder_ builder() {
        return new HighlightsFragment_.FragmentBuilder_();
    }

    @SuppressWarnings("unchecked")
    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast below is unchecked, so a wrong target type fails only where the caller assigns
        // the result.
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_!= null) {
            // Each key is copied only when present; a missing key leaves the field's default,
            // which is null for strings and 0 for ints.
            if (args_.containsKey("extra_image_url")) {
                imageUrl = args_.getString("extra_image_url");
            }
            if (args_.containsKey("extra_image_resource")) {
                imageResource = args_.getInt("extra_image_resource");
            }
            if (args_.containsKey("extra_title")) {
                title = args_.getString("extra_title");
            }
            if (args_.containsKey("extra_description")) {
                description = args_.getString("extra_description");
            }
            if (args_.containsKey("extra_type")) {
                type = args_.getInt("extra_type");
            }
            if (args_.containsKey("extra_shield_url")) {
                shieldUrl = args_.getString("extra_shield_url");
            }
            if (args_.containsKey("extra_profile_url")) {
                profileUrl = args_.getString("extra_profile_url");
            }
        }
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A first creation has no saved state, so the argument values stay.
        if (savedInstanceState == null) {
            return ;
        }
        // Every field is overwritten here; a key missing from the bundle yields null or 0.
        imageUrl = savedInstanceState.getString("imageUrl");
        imageResource = savedInstanceState.getInt("imageResource");
        title = savedInstanceState.getString("title");
        description = savedInstanceState.getString("description");
        type = savedInstanceState.getInt("type");
        shieldUrl = savedInstanceState.getString("shieldUrl");
        profileUrl = savedInstanceState.getString("profileUrl");
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<HighlightsFragment_.FragmentBuilder_, HighlightsFragment>
    {

        @Override
        public HighlightsFragment build() {
            HighlightsFragment_ fragment_ = new HighlightsFragment_();
            // The builder's bundle becomes the arguments; a key set twice keeps only its last
            // value.
            fragment_.setArguments(args);
            return fragment_;
        }

        /**
         * Each setter returns the builder, so calls can be chained before build().
         */
        public HighlightsFragment_.FragmentBuilder_ imageUrl(String imageUrl) {
            args.putString("extra_image_url", imageUrl);
            return this;
        }

        public HighlightsFragment_.FragmentBuilder_ imageResource(int imageResource) {
            args.putInt("extra_image_resource", imageResource);
            return this;
        }

        public HighlightsFragment_.FragmentBuilder_ title(String title) {
            args.putString("extra_title", title);
            return this;
        }

        public HighlightsFragment_.FragmentBuilder_ description(String description) {
            args.putString("extra_description", description);
            return this;
        }

        public HighlightsFragment_.FragmentBuilder_ type(int type) {
            args.putInt("extra_type", type);
            return this;
        }

        public HighlightsFragment_.FragmentBuilder_ shieldUrl(String shieldUrl) {
            args.putString("extra_shield_url", shieldUrl);
            return this;
        }

        public HighlightsFragment_.FragmentBuilder_ profileUrl(String profileUrl) {
            args.putString("extra_profile_url", profileUrl);
            return this;
        }

    }
}
