/*
 * A subclass of ListInvitedTeamsActivity that does the wiring the annotations describe. Before
 * super.onCreate it obtains the bean instances, reads the intent extras and restores editMode from
 * saved state. Then setContentView binds the views and click listeners in onViewChanged and
 * finally calls afterViews. It also builds the options menu, routes the exclude item and saves
 * editMode. IntentBuilder_ lets callers start the screen with typed extras from a Context, a
 * framework Fragment or a support Fragment.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.core.app.ActivityCompat;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.BusImpl_;
import br.com.ralratro.cartolafc.domain.RequestErrorServiceImpl_;
import br.com.ralratro.cartolafc.model.entities.TeamVO;
import br.com.ralratro.cartolafc.presentation.presenter.BaseActivityPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.presenter.ListInvitedTeamsPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.adapter.InvitationTeamsAdapter_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;
import br.com.ralratro.cartolafc.presentation.ui.views.ErrorDialog_;

import java.util.ArrayList;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ListInvitedTeamsActivity_
    extends ListInvitedTeamsActivity
    implements HasViews, OnViewChangedListener
{

    public static final String EDIT_MODE_EXTRA = "SETTINGS_EDIT_MODE";
    public static final String SELECTED_TEAM_V_OS_EXTRA = "extra_list_teams_vo";
    /**
     * Belongs to this instance; setContentView notifies it, which is what triggers onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current one while init_ runs, so the
        // registerOnViewChangedListener calls made during init_ attach to it. The previous
        // notifier is put back afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set only after super.onCreate, and doing so binds the views and calls
        // afterViews while onCreate is still running.
        setContentView(R.layout.activity_list_invited_teams);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast: a view whose type does not match fails at the caller's cast in
        // onViewChanged, not here.
        return ((T) findViewById(id));
    }

    /**
     * Fills the inherited fields errorDialog, bus, requestErrorService and baseActivityPresenter
     * as well as this class's beans. Every instance is obtained through getInstance_ with this
     * activity as the context.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        errorDialog = ErrorDialog_.getInstance_(this);
        bus = BusImpl_.getInstance_(this);
        requestErrorService = RequestErrorServiceImpl_.getInstance_(this);
        baseActivityPresenter = BaseActivityPresenterImpl_.getInstance_(this);
        fontTypeImpl = FontTypeImpl_.getInstance_(this);
        listInvitedTeamsPresenter = ListInvitedTeamsPresenterImpl_.getInstance_(this);
        invitationTeamsAdapter = InvitationTeamsAdapter_.getInstance_(this);
        // Extras are read before saved state, so on recreation the restored editMode wins over the
        // intent's value.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // All three setContentView variants notify, so any later call rebinds the views and runs
        // afterViews again.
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
     * Factory methods for IntentBuilder_; which one is used decides how startForResult launches
     * the screen.
     */
    public static ListInvitedTeamsActivity_.IntentBuilder_ intent(Context context) {
        return new ListInvitedTeamsActivity_.IntentBuilder_(context);
    }

    public static ListInvitedTeamsActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new ListInvitedTeamsActivity_.IntentBuilder_(fragment);
    }

    public static ListInvitedTeamsActivity_.IntentBuilder_ intent(androidx.fragment.app.Fragment supportFragment) {
        return new ListInvitedTeamsActivity_.IntentBuilder_(supportFragment);
    }

    /**
     * Looks up each view by id, and attaches a click listener only where the view exists.
     * afterViews is called last, so every field is bound by the time it runs.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        appCompatTextViewModalTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_modal_header_textview_title));
        appCompatTextViewSubTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_list_invited_teams_textview_subtitle));
        appCompatTextViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_toolbar_title));
        appCompatImageViewBack = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_toolbar_image_view_back));
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_list_invited_teams_recyclerview));
        customButtonInviteTeams = ((CustomButton) hasViews.internalFindViewById(R.id.activity_list_invited_teams_button_invite_teams));
        appCompatImageViewClose = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_modal_header_imageview_close));
        toolbar = ((Toolbar) hasViews.internalFindViewById(R.id.view_toolbar_back));
        viewToolbar = hasViews.internalFindViewById(R.id.activity_list_invited_teams_toolbar);
        viewModalHeader = hasViews.internalFindViewById(R.id.activity_list_invited_modal_header);
        viewEmptyState = hasViews.internalFindViewById(R.id.activity_list_invited_content_empty_state);
        {
            View view = hasViews.internalFindViewById(R.id.activity_list_invited_teams_button_invite_teams);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ListInvitedTeamsActivity_.this.redirectToInviteTeams();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.view_toolbar_image_view_back);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ListInvitedTeamsActivity_.this.clickButtonBack();
                    }
                });
            }
        }
        {
            View view = hasViews.internalFindViewById(R.id.view_modal_header_imageview_close);
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        ListInvitedTeamsActivity_.this.clickButtonClose();
                    }
                });
            }
        }
        afterViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.menu_list_teams, menu);
        // This is the only place menuExclude is assigned, which is why showMenuItemExclude checks
        // it for null.
        menuExclude = menu.findItem(R.id.menu_list_invite_menu_item_exclude);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the exclude item is handled here; any other item goes to the superclass.
        if (item.getItemId() == R.id.menu_list_invite_menu_item_exclude) {
            clickMenuItemExclude();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        // A missing bundle or a missing key leaves the field at its current value, which starts as
        // false or null.
        if (extras_!= null) {
            if (extras_.containsKey(EDIT_MODE_EXTRA)) {
                editMode = extras_.getBoolean(EDIT_MODE_EXTRA);
            }
            if (extras_.containsKey(SELECTED_TEAM_V_OS_EXTRA)) {
                selectedTeamVOs = ((ArrayList<TeamVO> ) extras_.getSerializable(SELECTED_TEAM_V_OS_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow a replacement intent.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle bundle_) {
        super.onSaveInstanceState(bundle_);
        // Saved under "editMode", the same key restoreSavedInstanceState_ reads.
        bundle_.putBoolean("editMode", editMode);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // A null bundle means a first launch, so the value from the intent extra is kept.
        if (savedInstanceState!= null) {
            editMode = savedInstanceState.getBoolean("editMode");
        }
    }

    /**
     * Builds the launch intent for ListInvitedTeamsActivity_ and remembers which kind of caller
     * made it.
     */
    public static class IntentBuilder_
        extends ActivityIntentBuilder<ListInvitedTeamsActivity_.IntentBuilder_>
    {

        private androidx.fragment.app.Fragment fragmentSupport_;
        private Fragment fragment_;

        public IntentBuilder_(Context context) {
            super(context, ListInvitedTeamsActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), ListInvitedTeamsActivity_.class);
            fragment_ = fragment;
        }

        public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
            super(fragment.getActivity(), ListInvitedTeamsActivity_.class);
            fragmentSupport_ = fragment;
        }

        /**
         * A support Fragment is used first, then a framework Fragment (launch options are passed
         * only on Jelly Bean or later), then an Activity context. Any other context uses plain
         * startActivity, so requestCode is dropped and no result comes back.
         */
        @Override
        public PostActivityStarter startForResult(int requestCode) {
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (fragment_!= null) {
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
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                            context.startActivity(intent, lastOptions);
                        } else {
                            context.startActivity(intent);
                        }
                    }
                }
            }
            return new PostActivityStarter(context);
        }

        public ListInvitedTeamsActivity_.IntentBuilder_ editMode(boolean editMode) {
            // Sets the edit-mode flag that injectExtras_ reads on launch.
            return super.extra(EDIT_MODE_EXTRA, editMode);
        }

        public ListInvitedTeamsActivity_.IntentBuilder_ selectedTeamVOs(ArrayList<TeamVO> selectedTeamVOs) {
            // The list is stored as a Serializable extra and read back with getSerializable.
            return super.extra(SELECTED_TEAM_V_OS_EXTRA, selectedTeamVOs);
        }

    }

}
