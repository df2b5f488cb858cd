/*
 * Supplies CupFragment with its argument, saved state and view. onCreate reads the DRAWABLE_ARG
 * argument into drawable and then the saved value, so a restored value wins; onCreateView inflates
 * fragment_cup when the parent gives no view; onViewCreated triggers onViewChanged, which finds
 * the image view and runs afterViews. onDestroyView drops the view references, and builder() puts
 * the drawable into the arguments.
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

public final class CupFragment_
        extends CupFragment
        implements HasViews, OnViewChangedListener {

    public static final String DRAWABLE_ARG = "extra_cup";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This instance's notifier is installed so the registration inside init_ lands on it, and
        // the previous notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, while no content view is held.
        return contentView_ == null ? null : (T) contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_cup, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these stops the fragment from holding the destroyed view while the fragment
        // itself lives on.
        contentView_ = null;
        imageViewCup = null;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectFragmentArguments_();
        // Runs after the argument read, so after a restore the saved drawable replaces the
        // argument value.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FragmentBuilder_ builder() {
        return new FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageViewCup = (AppCompatImageView) hasViews.internalFindViewById(R.id.fragment_cup_image_view_current);
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey(DRAWABLE_ARG)) {
                drawable = args_.getInt(DRAWABLE_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the key "drawable", not DRAWABLE_ARG; restoreSavedInstanceState_ reads the
        // same key.
        outState.putInt("drawable", drawable);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // Bundle.getInt gives 0 when the key is absent.
        drawable = savedInstanceState.getInt("drawable");
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, CupFragment> {

        @Override
        public CupFragment build() {
            CupFragment_ fragment_ = new CupFragment_();
            // args holds whatever drawable() put in, and injectFragmentArguments_ reads it back in
            // onCreate.
            fragment_.setArguments(args);
            return fragment_;
        }

        public FragmentBuilder_ drawable(int drawable) {
            args.putInt(DRAWABLE_ARG, drawable);
            return this;
        }
    }
}
