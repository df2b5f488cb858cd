/*
 * Builds and wires up a pre-raffle page fragment with AndroidAnnotations helpers. The builder puts
 * the image resource, title and subtitle into the arguments bundle under the three keys, and
 * onCreate copies them into the base fragment's fields. onCreateView supplies the layout, and
 * onViewCreated triggers onViewChanged, which finds the image and two text views and then calls
 * afterViews. onDestroyView drops those view references, so they are found again the next time the
 * view is created.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass, as the other fragments' X_ classes: reads the page's image, title and subtitle from the arguments, inflates
 * fragment_league_pre_raffle_viewpager and binds its views.
 */
public final class LeaguePreRaffleFragment_ extends LeaguePreRaffleFragment
    implements HasViews, OnViewChangedListener {

    public static final String MAIN_IMAGE_ARG = "PRE_RAFFLE__MAIN_IMAGE";

    public static final String TITLE_ARG = "PRE_RAFFLE__TITLE";

    public static final String SUB_TITLE_ARG = "PRE_RAFFLE__SUB_TITLE";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is the current one only while the base onCreate runs, so
        // view-change listeners registered during it land here; the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are copied before super.onCreate so the base class already sees the image,
        // title and subtitle there.
        injectFragmentArguments_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no view to search, so every lookup
        // gives null.
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // The base class may supply its own view; only when it returns null is the layout
        // inflated, left unattached for the fragment manager to add.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_league_pre_raffle_viewpager, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared here so a fragment kept without its view, as on the back stack, does not hold
        // the old views.
        contentView_ = null;
        imageView = null;
        textViewTitle = null;
        textViewSubTitle = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static LeaguePreRaffleFragment_.FragmentBuilder_ builder() {
        return new LeaguePreRaffleFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageView = (AppCompatImageView) hasViews.internalFindViewById(R.id.fragment_league_pre_raffle_viewpager_imageview);
        textViewTitle = (AppCompatTextView) hasViews.internalFindViewById(R.id.fragment_league_pre_raffle_viewpager_textview_title);
        textViewSubTitle = (AppCompatTextView) hasViews.internalFindViewById(R.id.fragment_league_pre_raffle_viewpager_textview_subtitle);
        // Runs only after all three views are assigned, so afterViews can use them.
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // A missing key leaves the field's default value unchanged, so each of the builder's
            // setters is optional.
            if (args_.containsKey(MAIN_IMAGE_ARG)) {
                mainImage = args_.getInt(MAIN_IMAGE_ARG);
            }
            if (args_.containsKey(TITLE_ARG)) {
                title = args_.getString(TITLE_ARG);
            }
            if (args_.containsKey(SUB_TITLE_ARG)) {
                subTitle = args_.getString(SUB_TITLE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<LeaguePreRaffleFragment_.FragmentBuilder_, LeaguePreRaffleFragment> {

        @Override
        public LeaguePreRaffleFragment build() {
            // Creates the subclass, not the base fragment, so the argument injection and view
            // binding above apply to it.
            LeaguePreRaffleFragment_ fragment_ = new LeaguePreRaffleFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public LeaguePreRaffleFragment_.FragmentBuilder_ mainImage(int mainImage) {
            args.putInt(MAIN_IMAGE_ARG, mainImage);
            return this;
        }

        public LeaguePreRaffleFragment_.FragmentBuilder_ title(String title) {
            args.putString(TITLE_ARG, title);
            return this;
        }

        public LeaguePreRaffleFragment_.FragmentBuilder_ subTitle(String subTitle) {
            args.putString(SUB_TITLE_ARG, subTitle);
            return this;
        }
    }
}
