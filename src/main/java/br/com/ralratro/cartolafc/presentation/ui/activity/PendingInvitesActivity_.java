/*
 * Subclass that sets up PendingInvitesActivity. It injects the adapter and presenter, reads slug
 * and isLeagueKnockout from the launching intent and restores saved fields. It then binds the
 * views once a content view is set and calls afterViews. Callers start it through IntentBuilder_,
 * which writes the same extras that injectExtras_ reads.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.PendingInvitesPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.PendingInvitesAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PendingInvitesActivity_ extends PendingInvitesActivity
    implements HasViews, OnViewChangedListener {

    /**
     * SLUG_EXTRA matches the key onBackPressed uses when it returns the slug in the result intent.
     */
    public static final String SLUG_EXTRA = "extra_slug";
    public static final String IS_LEAGUE_KNOCKOUT_EXTRA = "extra_is_league_knockout";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The activity's own notifier is swapped in while init_ and super.onCreate run, so the
        // listener registered in init_ goes to it, and the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Dependencies, extras and saved state are set before super.onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, which binds the views and calls afterViews, so
        // the presenter is attached only after every view field exists.
        setContentView(R.layout.activity_pending_invites);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // The cast to the caller's type is unchecked, so a wrong id or type fails with
        // ClassCastException where the result is used.
        return (T) findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        // Saved state is restored after the extras are injected, so on re-creation the saved
        // values win over the intent's values.
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        pendingInvitesAdapter = PendingInvitesAdapter_.getInstance_(this);
        presenter = PendingInvitesPresenterImpl_.getInstance_(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    /**
     * Each setContentView variant notifies the listener so the view fields are rebound for the new
     * layout.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static PendingInvitesActivity_.IntentBuilder_ intent(Context context) {
        return new PendingInvitesActivity_.IntentBuilder_(context);
    }

    public static PendingInvitesActivity_.IntentBuilder_ intent(Fragment supportFragment) {
        return new PendingInvitesActivity_.IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.activity_pending_invites_toolbar));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_pending_invites_recycler_view));
        progress = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_pending_invites_progress));
        customErrorView = ((CustomErrorView) hasViews.internalFindViewById(R.id.activity_pending_invites_custom_error_view));
        customEmptyView = ((CustomEmptyView) hasViews.internalFindViewById(R.id.activity_pending_invites_custom_view_empty));
        afterViews();
    }

    /**
     * Only keys that are present overwrite the fields; missing keys leave slug null and
     * isLeagueKnockout false.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SLUG_EXTRA)) {
                slug = extras_.getString(SLUG_EXTRA);
            }
            if (extras_.containsKey(IS_LEAGUE_KNOCKOUT_EXTRA)) {
                isLeagueKnockout = extras_.getBoolean(IS_LEAGUE_KNOCKOUT_EXTRA);
            }
        }
    }

    /**
     * Re-reads the extras whenever the intent is replaced.
     */
    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    /**
     * Saves the four fields that restoreSavedInstanceState_ reads, under keys distinct from the
     * intent extra keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("slug", slug);
        outState.putBoolean("isModified", isModified);
        outState.putBoolean("isLeagueKnockout", isLeagueKnockout);
        outState.putInt("positionSelected", positionSelected);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        slug = savedInstanceState.getString("slug");
        isModified = savedInstanceState.getBoolean("isModified");
        isLeagueKnockout = savedInstanceState.getBoolean("isLeagueKnockout");
        positionSelected = savedInstanceState.getInt("positionSelected");
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<PendingInvitesActivity_.IntentBuilder_> {

        private Fragment fragment;

        public IntentBuilder_(Context context) {
            super(context, PendingInvitesActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), PendingInvitesActivity_.class);
            this.fragment = fragment;
        }

        /**
         * A fragment starts the activity itself so the fragment gets the result; an Activity
         * context uses ActivityCompat with any options set; any other context can only do a plain
         * start with no result.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragment!= null) {
                fragment.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        /**
         * These setters write the extras that injectExtras_ reads on the receiving side.
         */
        public PendingInvitesActivity_.IntentBuilder_ slug(String slug) {
            return super.extra(SLUG_EXTRA, slug);
        }

        public PendingInvitesActivity_.IntentBuilder_ isLeagueKnockout(boolean isLeagueKnockout) {
            return super.extra(IS_LEAGUE_KNOCKOUT_EXTRA, isLeagueKnockout);
        }

    }

}
