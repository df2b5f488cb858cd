/*
 * Builds and wires up a fragment that shows one image, with AndroidAnnotations helpers. The
 * builder stores the image resource in the arguments, and onCreate copies it into mainDrawable.
 * onCreateView supplies fragment_new_league_step_two, and onViewCreated leads to onViewChanged,
 * which finds the image view and calls setup. onDestroyView drops the view reference, so it is
 * found again when the view is next created.
 */
package br.com.ralratro.cartolafc.presentation.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass, as the other fragments' X_ classes: reads the cup image from the arguments, inflates
 * fragment_new_league_step_two and binds its views.
 */
public final class NewLeagueStepTwoFragment_ extends NewLeagueStepTwoFragment
    implements HasViews, OnViewChangedListener {

    public static final String MAIN_DRAWABLE_ARG = "NEW_LEAGUE_STEP_TWO_CUP_IMAGE";

    private View contentView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // While the base onCreate runs, listeners register with this fragment's own notifier; the
        // previous one is restored after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Runs before super.onCreate, so mainDrawable is already set when the base class starts.
        injectFragmentArguments_();
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates the layout only when the base class returns no view; the fragment manager
        // attaches it, hence false.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_new_league_step_two, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Clearing the image view keeps a fragment without its view from holding it; onViewChanged
        // finds it again.
        cupImage = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static NewLeagueStepTwoFragment_.FragmentBuilder_ builder() {
        return new NewLeagueStepTwoFragment_.FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        cupImage = (AppCompatImageView) hasViews.internalFindViewById(R.id.fragment_new_league_step_two_imageview);
        // setup runs once the image view is assigned, after each creation of the view.
        setup();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            // Without the key, mainDrawable keeps its default value.
            if (args_.containsKey(MAIN_DRAWABLE_ARG)) {
                mainDrawable = args_.getInt(MAIN_DRAWABLE_ARG);
            }
        }
    }

    public static class FragmentBuilder_ extends FragmentBuilder<NewLeagueStepTwoFragment_.FragmentBuilder_, NewLeagueStepTwoFragment> {

        @Override
        public NewLeagueStepTwoFragment build() {
            // The subclass is what gets the argument injection and view binding.
            NewLeagueStepTwoFragment_ fragment_ = new NewLeagueStepTwoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

        public NewLeagueStepTwoFragment_.FragmentBuilder_ mainDrawable(int mainDrawable) {
            args.putInt(MAIN_DRAWABLE_ARG, mainDrawable);
            return this;
        }
    }
}
