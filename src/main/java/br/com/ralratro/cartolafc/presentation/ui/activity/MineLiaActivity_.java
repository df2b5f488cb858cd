/*
 * Extends MineLiaActivity with the setup the AndroidAnnotations runtime expects. During onCreate
 * it loads two drawables, gets the presenter, and reads the team from the launch intent and then
 * from saved state, all before the superclass onCreate runs. Setting the layout fires the
 * notifier, which calls onViewChanged to look up each view field by id, attach two click handlers
 * and finally call afterViews. The team travels as a Serializable, under MY_TEAM_VO_EXTRA in the
 * intent and under its own key in saved state. IntentBuilder_ is how callers put it there and
 * start the screen.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.MineLiaPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewQuariMex;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewPin;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewRoundSummary;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Activity subclass that binds views, reads the team extra, saves and restores it, and wires
 * clicks for MineLiaActivity. Start it through intent(...) so the team arrives under
 * MY_TEAM_VO_EXTRA.
 */
public final class MineLiaActivity_
    extends MineLiaActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key that the builder's myTeamVO method writes and injectExtras_ reads; saved state uses a
     * separate key, "myTeamVO".
     */
    public static final String MY_TEAM_VO_EXTRA = "extra_my_team";
    /**
     * Notifier owned by this activity; init_ registers the activity on it, and each setContentView
     * override fires it.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this activity's notifier so the register call inside init_ lands on it, and
        // puts the previous one back after super.onCreate; without the swap the listener would
        // join whatever notifier was current.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the presenter, drawables and team are already set when
        // the superclass onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after the notifier is restored, but the override fires onViewChangedNotifier_
        // directly, so views are still bound and afterViews still runs.
        setContentView(R.layout.activity_post_round);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lookup hook the notifier uses; findViewById returns null when the id is not in the
        // current layout.
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        drawableShieldBig = ContextCompat.getDrawable(this, R.drawable.vector_shield_placeholder);
        drawableAthleteRounded = ContextCompat.getDrawable(this, R.drawable.vector_athlete_rounded);
        mineLiaPresenter = MineLiaPresenterImpl_.getInstance_(this);
        // Extras are read first, then saved state, so after recreation a restored team replaces
        // the one from the intent.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant fires the notifier right after the layout is set, so view
        // fields are rebound and afterViews runs again whenever the content is replaced.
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

    /**
     * Entry point for callers, for example intent(context).myTeamVO(team).start().
     */
    public static MineLiaActivity_.IntentBuilder_ intent(Context context) {
        return new MineLiaActivity_.IntentBuilder_(context);
    }

    public static MineLiaActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new MineLiaActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null when its id is missing from the layout; only the two click targets
        // below are null-checked.
        customViewToolbar = hasViews.internalFindViewById(R.id.activity_post_round_toolbar);
        textViewTeamName = hasViews.internalFindViewById(R.id.activity_post_round_text_view_team_name);
        textViewUserName = hasViews.internalFindViewById(R.id.activity_post_round_text_view_user_name);
        textViewMarketOpenedDescription = hasViews.internalFindViewById(R.id.activity_post_round_text_view_market_opened_description);
        imageViewShield = hasViews.internalFindViewById(R.id.activity_post_round_image_view_shield);
        imageViewPhoto = hasViews.internalFindViewById(R.id.activity_post_round_image_view_photo);
        customViewRoundSummary = hasViews.internalFindViewById(R.id.activity_post_round_round_summary);
        customViewPin = hasViews.internalFindViewById(R.id.activity_post_round_custom_view_pin);
        customViewQuariMex = hasViews.internalFindViewById(R.id.activity_post_round_highlight_scorer);
        customErrorView = hasViews.internalFindViewById(R.id.activity_post_round_error_view);
        customEmptyView = hasViews.internalFindViewById(R.id.activity_post_round_empty_view);
        groupContent = hasViews.internalFindViewById(R.id.activity_post_round_group_content);
        progressBar = hasViews.internalFindViewById(R.id.activity_post_round_progress);
        viewProgress = hasViews.internalFindViewById(R.id.custom_view_pin_content_progress_current);
        customViewAdvertising = hasViews.internalFindViewById(R.id.activity_post_advertising);
        // Click targets are kept only as locals; the null checks let the layout leave out either
        // one without a crash.
        View view_button_line_up = hasViews.internalFindViewById(R.id.activity_post_round_button_line_up);
        View view_toolbar_dark_imageview_close = hasViews.internalFindViewById(R.id.view_toolbar_dark_imageview_close);
        if (view_button_line_up!= null) {
            view_button_line_up.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineLiaActivity_.this.clickRedirectToLineUp();
                }

            }
            );
        }
        if (view_toolbar_dark_imageview_close!= null) {
            view_toolbar_dark_imageview_close.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    MineLiaActivity_.this.clickToCloseModal();
                }

            }
            );
        }
        // Runs last, so afterViews can rely on every bound field and listener.
        afterViews();
    }

    private void injectExtras_() {
        // With no extras or no key, myTeamVO keeps its current value, which may be null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(MY_TEAM_VO_EXTRA)) {
                // The cast assumes the extra holds a MyTeamVO; any other type throws
                // ClassCastException.
                myTeamVO = ((MyTeamVO) extras_.getSerializable(MY_TEAM_VO_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the team so later code sees the newest intent; it does not rebind views or call
        // afterViews.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored even when null, in which case restoreSavedInstanceState_ sets the field back to
        // null.
        outState.putSerializable("myTeamVO", myTeamVO);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // Null on a fresh start, which keeps the team taken from the intent.
        if (savedInstanceState == null) {
            return ;
        }
        myTeamVO = ((MyTeamVO) savedInstanceState.getSerializable("myTeamVO"));
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<MineLiaActivity_.IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor; when set, the result goes to the fragment instead
         * of an activity.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, MineLiaActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // fragment.getActivity() is null when the fragment is not attached, which leaves the
            // builder with a null context.
            super(fragment.getActivity(), MineLiaActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Three paths: the fragment, an activity with the last options, or any other context.
            // The last one starts the screen plainly, so no result is delivered for the request
            // code.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // Returned so the caller can chain withAnimation, as ScoredAthletesActivity does for
            // its detail screen.
            return new PostActivityStarter(context);
        }

        public MineLiaActivity_.IntentBuilder_ myTeamVO(MyTeamVO myTeamVO) {
            // Puts the team under MY_TEAM_VO_EXTRA, the key injectExtras_ reads back.
            return super.extra(MY_TEAM_VO_EXTRA, myTeamVO);
        }

    }

}
