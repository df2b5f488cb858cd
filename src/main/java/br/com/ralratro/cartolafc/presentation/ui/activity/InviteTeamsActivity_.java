/*
 * Prepares InviteTeamsActivity before its superclass onCreate runs: it registers for view changes,
 * obtains the error dialog, bus, request-error service, both presenters, the teams adapter and
 * fonts, and copies edit mode, owner id and slug from the intent. Setting the search layout then
 * binds the views and the toolbar and invited-count clicks, and calls afterViews. After that, the
 * menu's invite item, the invited-teams screen's result and delayed search results are handed to
 * the superclass's methods. IntentBuilder_ writes the three extras that injectExtras_ reads and
 * chooses who receives a result.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.RequestErrorServiceImpl_;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.BaseActivityPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.presenter.InviteTeamsPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.InvitationTeamsAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog_;

import java.util.ArrayList;
import java.util.List;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Fills the annotated fields of InviteTeamsActivity: beans and extras before super.onCreate, views, clicks and the
 * options menu when the content view is set; the invited list's result and the delayed search result.
 */
public final class InviteTeamsActivity_
    extends InviteTeamsActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * IntentBuilder_ writes these keys and injectExtras_ reads them, so both sides must keep the
     * same names and value types.
     */
    public static final String EDIT_MODE_EXTRA = "SETTINGS_EDIT_MODE";
    public static final String TEAM_OWNER_ID_EXTRA = "TEAM_OWNER_ID";
    public static final String SLUG_EXTRA = "LEAGUE_SLUG";
    /**
     * Belongs to this instance; the setContentView overloads notify it, and it calls back
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in this instance's notifier while init_ runs attaches the registration inside
        // init_ to it; the previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The views are bound only after super.onCreate has run with beans and extras already in
        // place; this line leads to onViewChanged and afterViews.
        setContentView(R.layout.activity_search_teams);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null for an id missing from the layout; the type is checked only at the caller's
        // own cast.
        return ((T) findViewById(id));
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        errorDialog = ErrorDialog_.getInstance_(this);
        bus = BusImpl_.getInstance_(this);
        requestErrorService = RequestErrorServiceImpl_.getInstance_(this);
        baseActivityPresenter = BaseActivityPresenterImpl_.getInstance_(this);
        inviteTeamsPresenter = InviteTeamsPresenterImpl_.getInstance_(this);
        invitationTeamsAdapter = InvitationTeamsAdapter_.getInstance_(this);
        fontTypeImpl = FontTypeImpl_.getInstance_(this);
        // Runs before super.onCreate, so the superclass's onCreate already sees the extras.
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is set, so replacing the content rebinds every
        // view field and reruns afterViews.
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

    public static InviteTeamsActivity_.IntentBuilder_ intent(Context context) {
        return new InviteTeamsActivity_.IntentBuilder_(context);
    }

    /**
     * There is one overload per fragment kind; the builder remembers which fragment it got, so
     * that fragment receives the result.
     */
    public static InviteTeamsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new InviteTeamsActivity_.IntentBuilder_(fragment);
    }

    public static InviteTeamsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new InviteTeamsActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Views are looked up by id; a click listener is attached only when its view exists. afterViews runs last.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.view_toolbar_back));
        imageViewBackToolbar = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_toolbar_image_view_back));
        appCompatTextViewTitleToolbar = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_toolbar_title));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.activity_invite_progress));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_invite_recyclerview));
        editTextSearch = ((AppCompatEditText) hasViews.internalFindViewById(R.id.activity_invite_editext_search));
        linearLayoutCompatSearchEmptyState = ((LinearLayoutCompat) hasViews.internalFindViewById(R.id.activity_invite_linear_layout_empty_search));
        textViewEmptyInvites = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_invite_textview_empty_invites));
        textViewEmpty = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_invite_text_view_empty));
        textViewTotalInvites = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_invite_textview_total_invites));
        if (toolbar != null) {
            // The listener sits on the whole toolbar, not only on its back image, so a tap
            // anywhere on it reaches clickButtonBack.
            toolbar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    InviteTeamsActivity_.this.clickButtonBack();
                }
            });
        }
        if (textViewTotalInvites != null) {
            // A tap on the invite total calls clickInvitedTeams.
            textViewTotalInvites.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    InviteTeamsActivity_.this.clickInvitedTeams();
                }
            });
        }
        afterViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_invite_teams, menu);
        // The menu is inflated first; the superclass's return value decides whether it is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The invite item is consumed here; every other item goes to the superclass.
        if (item.getItemId() == R.id.menu_invite) {
            clickInviteLeague();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * An extra absent from the intent leaves its field unchanged.
     */
    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(EDIT_MODE_EXTRA)) {
                // getBoolean and getInt give false and 0 when the stored value has another type,
                // so callers must use the builder's boolean and int setters.
                editMode = extras_.getBoolean(EDIT_MODE_EXTRA);
            }
            if (extras_.containsKey(TEAM_OWNER_ID_EXTRA)) {
                teamOwnerId = extras_.getInt(TEAM_OWNER_ID_EXTRA);
            }
            if (extras_.containsKey(SLUG_EXTRA)) {
                slug = extras_.getString(SLUG_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A new intent refreshes the fields from its extras.
        injectExtras_();
    }

    /**
     * The invited list's result: its teams come back under "extra_list_teams_vo" (null when the data carries none).
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes get only the superclass call above.
        switch (requestCode) {
            case InviteTeamsActivity.REQUEST_CODE_LIST_INVITED:
                // Falling back to an empty Bundle lets the lookup below run even when the result
                // arrives with no intent or with an intent that has no extras.
                Bundle extras_ = (data != null && data.getExtras() != null) ? data.getExtras() : new Bundle();
                // The cast is unchecked; a value stored under that key as some other Serializable
                // type would only fail later, where the list is used.
                onResultInvitedTeams(resultCode, (ArrayList<TeamVO>) extras_.getSerializable("extra_list_teams_vo"));
                break;
            default:
        }
    }

    /**
     * The search result is shown on the UI thread 500 ms later.
     */
    @Override
    public void showResultSearch(final List<TeamVO> teamsVOs) {
        // Nothing in this class cancels a posted task, so the result of every call is shown, in
        // the order the calls were made.
        UiThreadExecutor.runTask("", new Runnable() {

            @Override
            public void run() {
                // Calls the superclass's version directly; calling showResultSearch here would
                // reach this override again and keep posting.
                InviteTeamsActivity_.super.showResultSearch(teamsVOs);
            }
        }, 500L);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<InviteTeamsActivity_.IntentBuilder_>
    {

        /**
         * At most one of these is set, by the matching constructor; when neither is set, the
         * context decides how the activity starts.
         */
        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, InviteTeamsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), InviteTeamsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), InviteTeamsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * The result goes back to the support fragment, the framework fragment or the activity that started the
         * screen; a context that is no activity just starts it.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_ != null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else if (fragment_ != null) {
                // Unlike the support fragment path, this path also forwards lastOptions.
                fragment_.startActivityForResult(intent, requestCode, lastOptions);
            } else if (context instanceof Activity) {
                ActivityCompat.startActivityForResult((Activity) context, intent, requestCode, lastOptions);
            } else {
                context.startActivity(intent, lastOptions);
            }
            return new PostActivityStarter(context);
        }

        public InviteTeamsActivity_.IntentBuilder_ editMode(boolean editMode) {
            // Each setter stores its value under its key and returns the builder, so calls chain,
            // e.g. intent(this).slug(s).editMode(true).
            return super.extra(EDIT_MODE_EXTRA, editMode);
        }

        public InviteTeamsActivity_.IntentBuilder_ teamOwnerId(int teamOwnerId) {
            return super.extra(TEAM_OWNER_ID_EXTRA, teamOwnerId);
        }

        public InviteTeamsActivity_.IntentBuilder_ slug(String slug) {
            return super.extra(SLUG_EXTRA, slug);
        }
    }
}
