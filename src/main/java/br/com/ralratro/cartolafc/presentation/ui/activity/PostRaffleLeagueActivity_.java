/*
 * Completes PostRaffleLeagueActivity's setup. Before the superclass's onCreate, it fills in the
 * error dialog, bus, request error service, base presenter, fonts and league presenter, then the
 * slug from the launching intent and, on recreation, from saved state. After super.onCreate it
 * sets the layout. The setContentView overrides route through onViewChangedNotifier_ to
 * onViewChanged, which looks up the header, pager, arrow and toolbar views, wires the back and
 * arrow clicks and calls afterViews. changeCurrentPage is overridden to defer the superclass's
 * page change to the UI thread, and callers pass the slug through IntentBuilder_.slug.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.common.custom.CustomDynamicViewPager;
import br.com.ralratro.cartolafc.domain.RequestErrorServiceImpl_;
import br.com.ralratro.cartolafc.presentation.presenter.BaseActivityPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.presenter.PostRaffleLeagueLeaguePresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog_;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass of PostRaffleLeagueActivity that injects beans, the slug extra and saved state, binds
 * the views and wires the clicks before the superclass code uses them. Start it through intent(...).
 */
public final class PostRaffleLeagueActivity_
    extends PostRaffleLeagueActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key under which IntentBuilder_.slug stores the league slug and injectExtras_ reads it; the
     * saved-state key is a separate "slug".
     */
    public final static String SLUG_EXTRA = "LEAGUE_SLUG";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Our notifier is current while init_ registers this listener, and the beans and slug are
        // set before the superclass's onCreate can use them; the caller's notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout here triggers onViewChanged, so the views are bound only after
        // super.onCreate has finished.
        setContentView(R.layout.activity_post_raffle_league);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Relies on findViewById's generic return to produce the caller's type; ids not in the
        // layout give null, hence the null checks in onViewChanged.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Each bean comes from getInstance_ with this activity as its context, assigned before any
        // superclass code reads it.
        errorDialog = ErrorDialog_.getInstance_(this);
        bus = BusImpl_.getInstance_(this);
        requestErrorService = RequestErrorServiceImpl_.getInstance_(this);
        baseActivityPresenter = BaseActivityPresenterImpl_.getInstance_(this);
        fontTypeImpl = FontTypeImpl_.getInstance_(this);
        presenter = PostRaffleLeagueLeaguePresenterImpl_.getInstance_(this);
        // The slug from the intent is read first and the saved one after, so a restored slug takes
        // precedence over the extra.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every overload notifies once the content is set, so any layout swap reassigns all the
        // view fields and runs afterViews again.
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

    public static PostRaffleLeagueActivity_.IntentBuilder_ intent(Context context) {
        return new PostRaffleLeagueActivity_.IntentBuilder_(context);
    }

    /**
     * Overload for a platform fragment, kept apart from the support fragment one below because the
     * builder starts each kind differently.
     */
    public static PostRaffleLeagueActivity_.IntentBuilder_ intent(android.app.Fragment fragment) {
        return new PostRaffleLeagueActivity_.IntentBuilder_(fragment);
    }

    public static PostRaffleLeagueActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new PostRaffleLeagueActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        swipeRefreshLayout = ((SwipeRefreshLayout) hasViews.internalFindViewById(R.id.activity_post_raffle_league_swipe_refresh));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.view_toolbar_back));
        linearLayoutCompatLeague = ((LinearLayoutCompat) hasViews.internalFindViewById(R.id.activity_league_post_raffle_league_content_data));
        appCompatTextViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_toolbar_title));
        imageViewBack = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_toolbar_image_view_back));
        appCompatTextViewLeagueName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_raffle_header_textview_name));
        appCompatTextViewLeagueDate = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_raffle_header_textview_date));
        appCompatTextViewLeagueDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_raffle_header_textview_description));
        appCompatTextViewLeagueUserName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_raffle_header_textview_user_name));
        appCompatTextViewLeaguePhase = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_league_pos_raffle_textview_phase));
        appCompatTextViewMatches = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_post_raffle_league_matches_text));
        appCompatImageViewLeague = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_league_raffle_header_imageview_league));
        appCompatImageViewLeagueUserName = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_league_raffle_header_imageview_user));
        customDynamicViewPager = ((CustomDynamicViewPager) hasViews.internalFindViewById(R.id.activity_post_raffle_league_pager));
        // The two dividers are kept as plain View fields, with no cast.
        viewDividerLeft = hasViews.internalFindViewById(R.id.view_league_pos_raffle_left_divider);
        leftArrowLayout = ((LinearLayoutCompat) hasViews.internalFindViewById(R.id.view_league_pos_raffle_left_arrow_linearlayout));
        viewDividerRight = hasViews.internalFindViewById(R.id.view_league_pos_raffle_right_divider);
        rightArrowLayout = ((LinearLayoutCompat) hasViews.internalFindViewById(R.id.view_league_pos_raffle_right_arrow_linearlayout));
        leftArrowImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_league_pos_raffle_left_arrow));
        rightArrowImage = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_league_pos_raffle_right_arrow));
        progressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_post_raffle_league_progress));
        // Each click listener is attached only when its view was found; a layout missing one
        // leaves that click unwired but still reaches afterViews.
        if (imageViewBack != null) {
            imageViewBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PostRaffleLeagueActivity_.this.clickButtonBack();
                }
            });
        }
        // The whole left arrow layout takes the tap, not just its image; the right side below
        // works the same way.
        if (leftArrowLayout != null) {
            leftArrowLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PostRaffleLeagueActivity_.this.clickLeftArrow();
                }
            });
        }
        if (rightArrowLayout != null) {
            rightArrowLayout.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    PostRaffleLeagueActivity_.this.clickRightArrow();
                }
            });
        }
        // Runs after every field above is assigned and every available listener is set.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            // slug is written only when the key is present; otherwise it keeps its current value.
            if (extras_.containsKey(SLUG_EXTRA)) {
                slug = extras_.getString(SLUG_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras keeps slug in step with a replaced intent.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        savedInstanceState.putString("slug", slug);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // Runs only on recreation; since onSaveInstanceState always writes the key, slug comes
            // back as it was, a null slug included.
            slug = savedInstanceState.getString("slug");
        }
    }

    @Override
    public void changeCurrentPage(final int currentPage) {
        // The page change is posted to the UI thread 50 ms later, so this returns before the pager
        // has moved.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                // Calls the superclass method, not this override, so the posted task changes the
                // page rather than scheduling itself again.
                PostRaffleLeagueActivity_.super.changeCurrentPage(currentPage);
            }
        }, 50L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PostRaffleLeagueActivity_.IntentBuilder_>
    {

        /**
         * At most one of the two fragment fields is set, depending on which constructor ran; both
         * null means the builder was made from a Context.
         */
        private android.app.Fragment fragment_;
        private androidx.fragment.app.Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, PostRaffleLeagueActivity_.class);
        }

        public IntentBuilder_(android.app.Fragment fragment) {
            // Uses the fragment's activity as the context, so the fragment must be attached when
            // this runs.
            super(fragment.getActivity(), PostRaffleLeagueActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), PostRaffleLeagueActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // The support fragment is tried first, then the platform fragment, then the context. A
            // plain Context that is not an Activity starts the screen with no request code, so no
            // result returns.
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_ != null) {
                    // Fragment.startActivityForResult with an options Bundle exists only from
                    // Jelly Bean, so older devices drop lastOptions.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        fragment_.startActivityForResult(intent, requestCode, lastOptions);
                    } else {
                        fragment_.startActivityForResult(intent, requestCode);
                    }
                } else {
                    if (context instanceof Activity) {
                        Activity activity = ((Activity) context);
                        ActivityCompat.startActivityForResult(activity, intent, requestCode, lastOptions);
                    } else {
                        // Context.startActivity with options is also Jelly Bean and later; earlier
                        // versions start the screen without them.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            // The returned PostActivityStarter lets the caller follow up on the same context, for
            // example with transition animations.
            return new PostActivityStarter(context);
        }

        public PostRaffleLeagueActivity_.IntentBuilder_ slug(String slug) {
            // Stores the slug under SLUG_EXTRA, where injectExtras_ finds it, and returns the
            // builder so calls can be chained.
            return super.extra(SLUG_EXTRA, slug);
        }
    }
}
