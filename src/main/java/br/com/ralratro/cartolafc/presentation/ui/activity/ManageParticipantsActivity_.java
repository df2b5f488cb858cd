/*
 * Wires ManageParticipantsActivity to its dependencies and views. In onCreate it gets the
 * presenter and adapter, reads the slug and knockout flag from the intent extras, and restores any
 * saved state before calling the parent. Setting the content view then finds the views by id and
 * calls afterViews, so everything is in place before onResume. IntentBuilder_ starts the screen
 * with the two extras under the same keys that are read back here.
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
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.ManageParticipantsPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.ManageParticipantsAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import com.selvoro.cartolafc.coreview.view.CustomViewFooterButton;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ManageParticipantsActivity_
        extends ManageParticipantsActivity
        implements HasViews, OnViewChangedListener {

    /**
     * Receives the setContentView notifications and forwards them to listeners registered during
     * init_, here this activity's onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    public final static String SLUG_EXTRA = "extra_slug";
    public final static String IS_LEAGUE_KNOCKOUT_EXTRA = "extra_is_league_knockout";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while init_ and the parent's onCreate run, so
        // registrations made then attach to this activity; the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Comes after super.onCreate; the overridden setContentView fires onViewChanged, which
        // assigns the view fields and calls afterViews.
        setContentView(R.layout.activity_manage_participants_older);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        presenter = ManageParticipantsPresenterImpl_.getInstance_(this);
        manageParticipantsAdapter = ManageParticipantsAdapter_.getInstance_(this);
        // Extras are read before saved state is restored, so on recreation the saved slug and flag
        // win over the intent's.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies, so views get bound whichever form is used.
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

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static IntentBuilder_ intent(Fragment supportFragment) {
        return new IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All fields are assigned before afterViews, because the presenter may call back into any
        // of these views.
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.activity_manage_participants_toolbar));
        customEmptyView = ((CustomEmptyView) hasViews.internalFindViewById(R.id.activity_manage_participants_custom_empty_view));
        customViewFooterButton = ((CustomViewFooterButton) hasViews.internalFindViewById(R.id.activity_manage_participants_custom_view_footer_button));
        customErrorView = ((CustomErrorView) hasViews.internalFindViewById(R.id.activity_manage_participants_custom_error_view));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_manage_participants_recycler_view));
        nestedScrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.activity_manage_participants_nested_scroll));
        progressBar = ((ContentLoadingProgressBar) hasViews.internalFindViewById(R.id.activity_manage_participants_progress));
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras or a missing key, the field keeps its default: slug stays null and
        // isLeagueKnockout false.
        if (extras_ != null) {
            if (extras_.containsKey(SLUG_EXTRA)) {
                slug = extras_.getString(SLUG_EXTRA);
            }
            if (extras_.containsKey(IS_LEAGUE_KNOCKOUT_EXTRA)) {
                isLeagueKnockout = extras_.getBoolean(IS_LEAGUE_KNOCKOUT_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Reading the extras again lets a new intent replace the slug and the knockout flag.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in restoreSavedInstanceState_.
        outState.putString("slug", slug);
        outState.putBoolean("isModified", isModified);
        outState.putBoolean("isLeagueKnockout", isLeagueKnockout);
        outState.putSerializable("teamVOList", teamVOList);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A first launch has no bundle, so nothing is restored and the extras' values stay.
        if (savedInstanceState == null) {
            return;
        }
        slug = ((String) savedInstanceState.getString("slug"));
        isModified = savedInstanceState.getBoolean("isModified");
        isLeagueKnockout = savedInstanceState.getBoolean("isLeagueKnockout");
        teamVOList = ((ArrayList<br.com.ralratro.cartolafc.model.entities.TeamVO> ) savedInstanceState.getSerializable("teamVOList"));
    }

    public static class IntentBuilder_ extends ActivityIntentBuilder<IntentBuilder_> {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, ManageParticipantsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ManageParticipantsActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A fragment gets the result itself; otherwise an Activity context starts for result,
            // and any other context falls back to a plain start with no result delivered.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            return new PostActivityStarter(context);
        }

        public IntentBuilder_ slug(String slug) {
            // Stored under SLUG_EXTRA, the key injectExtras_ reads into slug.
            return ((IntentBuilder_) super.extra(SLUG_EXTRA, slug));
        }

        public IntentBuilder_ isLeagueKnockout(boolean isLeagueKnockout) {
            return ((IntentBuilder_) super.extra(IS_LEAGUE_KNOCKOUT_EXTRA, isLeagueKnockout));
        }

    }
}
