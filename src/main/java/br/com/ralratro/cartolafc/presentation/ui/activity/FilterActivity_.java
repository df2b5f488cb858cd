/*
 * Builds the filter screen on top of FilterActivity. It obtains the presenter, list adapter and
 * animation helper, inflates activity_filter, binds the header, list, footer and button views,
 * wires the close icon to clickBack and then calls afterViews. It reads no extras and saves no
 * state, so nothing here restores values when the activity is recreated. The nested IntentBuilder_
 * starts the screen from a Context or a Fragment, optionally for a result.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.CustomAnimationsImpl_;
import br.com.ralratro.cartolafc.presentation.presenter.FilterPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.FilterListAdapter_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FilterActivity_ extends FilterActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Notifier fired by every setContentView overload; init_ registers this activity on it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this instance's notifier so the static registration in init_ targets it.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Dependencies are assigned before super.onCreate so the superclass can use them there.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Restores the earlier notifier once registration is done, keeping this one private to the
        // activity.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Passes through the override below, which fires onViewChanged and so binds the views.
        setContentView(R.layout.activity_filter);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Registers on whichever notifier is current, which onCreate has just set to
        // onViewChangedNotifier_.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        filterPresenter = FilterPresenterImpl_.getInstance_(this);
        filterListAdapter = FilterListAdapter_.getInstance_(this);
        customAnimations = CustomAnimationsImpl_.getInstance_(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Must follow the inflation, because onViewChanged looks views up by id in the attached
        // layout.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FilterActivity_.IntentBuilder_ intent(Context context) {
        return new FilterActivity_.IntentBuilder_(context);
    }

    public static FilterActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new FilterActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup searches the inflated activity_filter layout; an id not found leaves its
        // field null.
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.activity_filter_progress));
        appCompatTextViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_modal_header_textview_title));
        // Held as a plain View, so the footer include needs no cast.
        viewFooterMarket = hasViews.internalFindViewById(R.id.include_view_footer_market_filter);
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_filter_recyclerview));
        linearLayout = ((LinearLayout) hasViews.internalFindViewById(R.id.activity_filter_linear_layout));
        appCompatImageViewClose = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_modal_header_imageview_close));
        // The filter and clear buttons come from footer ids; no click listeners are attached to
        // them here.
        buttonFilter = ((AppCompatButton) hasViews.internalFindViewById(R.id.view_holder_filter_footer_button_filter));
        buttonClearFilters = ((AppCompatButton) hasViews.internalFindViewById(R.id.view_holder_filter_footer_button_clear));
        // Only the close icon gets a listener, and only if it was found.
        if (appCompatImageViewClose!= null) {
            appCompatImageViewClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    FilterActivity_.this.clickBack();
                }

            });
        }
        // Runs after all fields above are assigned, so afterViews can use every bound view.
        afterViews();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<FilterActivity_.IntentBuilder_>
    {

        /**
         * Non-null only when built from a Fragment, which then receives the result.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, FilterActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), FilterActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Without a fragment, an Activity context starts for a result with the builder's
            // options; any other context falls back to startActivity and the request code is lost.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else
                {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

    }

}
