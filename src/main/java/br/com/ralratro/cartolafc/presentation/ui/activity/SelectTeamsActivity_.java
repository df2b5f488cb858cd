/*
 * Sets up the team-selection screen on top of SelectTeamsActivity. It fills in the presenter, the
 * adapter and two colors, reads launch options from the intent extras and restores fields saved
 * before re-creation. It then binds the layout's views and hands control to afterViews. onCreate
 * runs init_ before super.onCreate, so the superclass already sees the injected values, and then
 * calls setContentView, whose override notifies onViewChangedNotifier_ and through it reaches
 * onViewChanged. The nested IntentBuilder_ writes the same extra keys that injectExtras_ reads.
 * Saved state and extras share fields, and the saved copy is applied last.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.SelectTeamsPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.SelectTeamsAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomEmptyView;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomErrorView;

import com.selvoro.cartolafc.coreview.view.CustomViewFooterButton;
import com.selvoro.cartolafc.coreview.view.CustomViewToolbar;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectTeamsActivity_
    extends SelectTeamsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * These extra keys are shared by IntentBuilder_, which writes them, and injectExtras_, which
     * reads them; renaming only one side makes the value quietly fall back to the field's current
     * value.
     */
    public final static String EDIT_MODE_EXTRA = "extra_edit_mode";
    public final static String IS_LEAGUE_KNOCKOUT_EXTRA = "extra_is_league_knockout";
    public final static String IS_PRO_EXTRA = "extra_is_pro";
    public final static String SLUG_EXTRA = "extra_slug";
    public final static String TEAM_OWNER_ID_EXTRA = "team_owner_id";
    public final static String TYPE_EXTRA = "extra_type";
    /**
     * Private notifier for this activity; the listener registered in init_ lands here because
     * onCreate makes it the current notifier first.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap in this activity's notifier as the current one and keep the old one, so
        // registerOnViewChangedListener in init_ attaches to onViewChangedNotifier_; the old
        // notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the presenter, adapter, colors and extras are in place
        // for any code the superclass runs during creation.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after the notifier is restored still works, because the override below
        // notifies onViewChangedNotifier_ directly, which calls onViewChanged and then afterViews;
        // the view fields exist only from this point on.
        setContentView(R.layout.activity_select_teams_older);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Lookup used by onViewChanged; it returns null when the id is not in the current layout.
        return findViewById(id);
    }

    /**
     * Order matters: extras are read first and saved state second, so on re-creation the saved
     * values overwrite what the intent says.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Colors are resolved once from resources and kept as ints for the superclass to use.
        colorLoblolly = ContextCompat.getColor(this, R.color.gray_02_100);
        colorPrimary = ContextCompat.getColor(this, R.color.orange_01_100);
        adapter = SelectTeamsAdapter_.getInstance_(this);
        selectTeamsPresenter = SelectTeamsPresenterImpl_.getInstance_(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    /**
     * Each setContentView overload notifies listeners after the content is set, so replacing the
     * layout rebinds every view field and runs afterViews again.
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

    public static SelectTeamsActivity_.IntentBuilder_ intent(Context context) {
        return new SelectTeamsActivity_.IntentBuilder_(context);
    }

    public static SelectTeamsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new SelectTeamsActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields are bound by id; a view absent from the layout leaves its field null instead of
        // failing here.
        customViewToolbar = ((CustomViewToolbar) hasViews.internalFindViewById(R.id.activity_select_teams_custom_view_toolbar));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_select_teams_recycler_view));
        nestedScrollView = ((NestedScrollView) hasViews.internalFindViewById(R.id.activity_select_teams_nested_scroll));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.activity_select_teams_progress));
        textViewTotalTeams = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_select_teams_text_view_total_teams));
        customEmptyView = ((CustomEmptyView) hasViews.internalFindViewById(R.id.activity_select_teams_custom_empty_view));
        customErrorView = ((CustomErrorView) hasViews.internalFindViewById(R.id.activity_select_teams_custom_error_view));
        customViewFooterButton = ((CustomViewFooterButton) hasViews.internalFindViewById(R.id.activity_select_teams_custom_view_footer_button));
        // Called last so that afterViews can rely on all eight view fields being assigned.
        afterViews();
    }

    private void injectExtras_() {
        // A missing bundle or a missing key leaves that field unchanged; for example, a launch
        // that sets only slug keeps isPro at whatever value it already held.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(SLUG_EXTRA)) {
                slug = extras_.getString(SLUG_EXTRA);
            }
            if (extras_.containsKey(TEAM_OWNER_ID_EXTRA)) {
                // Read through getSerializable because the builder stores a boxed Integer; a
                // stored null gives a null teamOwnerId.
                teamOwnerId = ((Integer) extras_.getSerializable(TEAM_OWNER_ID_EXTRA));
            }
            if (extras_.containsKey(IS_PRO_EXTRA)) {
                isPro = extras_.getBoolean(IS_PRO_EXTRA);
            }
            if (extras_.containsKey(EDIT_MODE_EXTRA)) {
                editMode = extras_.getBoolean(EDIT_MODE_EXTRA);
            }
            if (extras_.containsKey(IS_LEAGUE_KNOCKOUT_EXTRA)) {
                isLeagueKnockout = extras_.getBoolean(IS_LEAGUE_KNOCKOUT_EXTRA);
            }
            if (extras_.containsKey(TYPE_EXTRA)) {
                type = extras_.getInt(TYPE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading the extras keeps the fields in step with a replacement intent; views are not
        // rebound and afterViews is not called again.
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match restoreSavedInstanceState_ exactly; besides the launch options,
        // runtime state such as origin, the three team lists, currentQuery and maxQuantityFollowed
        // is kept too.
        savedInstanceState.putString("slug", slug);
        savedInstanceState.putSerializable("teamOwnerId", teamOwnerId);
        savedInstanceState.putBoolean("isPro", isPro);
        savedInstanceState.putBoolean("editMode", editMode);
        savedInstanceState.putBoolean("isLeagueKnockout", isLeagueKnockout);
        savedInstanceState.putInt("type", type);
        savedInstanceState.putInt("origin", origin);
        // The lists go in as Serializable, so their elements must be Serializable when the bundle
        // is written out.
        savedInstanceState.putSerializable("teamList", teamList);
        savedInstanceState.putSerializable("facebookTeamList", facebookTeamList);
        savedInstanceState.putSerializable("defaultTeamList", defaultTeamList);
        savedInstanceState.putString("currentQuery", currentQuery);
        savedInstanceState.putInt("maxQuantityFollowed", maxQuantityFollowed);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle means a fresh start, so the values set by injectExtras_ stand.
        if (savedInstanceState == null) {
            return ;
        }
        slug = savedInstanceState.getString("slug");
        teamOwnerId = ((Integer) savedInstanceState.getSerializable("teamOwnerId"));
        isPro = savedInstanceState.getBoolean("isPro");
        editMode = savedInstanceState.getBoolean("editMode");
        isLeagueKnockout = savedInstanceState.getBoolean("isLeagueKnockout");
        type = savedInstanceState.getInt("type");
        origin = savedInstanceState.getInt("origin");
        // Raw ArrayList casts; element types are not checked here and only matter when the lists
        // are used.
        teamList = ((ArrayList) savedInstanceState.getSerializable("teamList"));
        facebookTeamList = ((ArrayList) savedInstanceState.getSerializable("facebookTeamList"));
        defaultTeamList = ((ArrayList) savedInstanceState.getSerializable("defaultTeamList"));
        currentQuery = savedInstanceState.getString("currentQuery");
        maxQuantityFollowed = savedInstanceState.getInt("maxQuantityFollowed");
    }

    /**
     * Builds the launch intent, with each setter storing one extra under the key injectExtras_
     * reads; for example, intent(ctx).slug(s).type(2) yields the extras extra_slug and extra_type.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<SelectTeamsActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport;

        public IntentBuilder_(Context context) {
            super(context, SelectTeamsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment's activity serves as the context, and the fragment itself is kept so
            // that results return to it.
            super(fragment.getActivity(), SelectTeamsActivity_.class);
            fragmentSupport = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport!= null) {
                fragmentSupport.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    context.startActivity(intent);
                }
            }
            // Wraps the launching context so callers can chain follow-up calls after the start.
            return new PostActivityStarter(context);
        }

        public SelectTeamsActivity_.IntentBuilder_ slug(String slug) {
            return super.extra(SLUG_EXTRA, slug);
        }

        public SelectTeamsActivity_.IntentBuilder_ teamOwnerId(Integer teamOwnerId) {
            return super.extra(TEAM_OWNER_ID_EXTRA, teamOwnerId);
        }

        public SelectTeamsActivity_.IntentBuilder_ isPro(boolean isPro) {
            return super.extra(IS_PRO_EXTRA, isPro);
        }

        public SelectTeamsActivity_.IntentBuilder_ editMode(boolean editMode) {
            return super.extra(EDIT_MODE_EXTRA, editMode);
        }

        public SelectTeamsActivity_.IntentBuilder_ isLeagueKnockout(boolean isLeagueKnockout) {
            return super.extra(IS_LEAGUE_KNOCKOUT_EXTRA, isLeagueKnockout);
        }

        public SelectTeamsActivity_.IntentBuilder_ type(int type) {
            return super.extra(TYPE_EXTRA, type);
        }

    }

}
