/*
 * Backs the screen shown for a created team: it reads team and user names and image URLs from
 * intent extras, binds the images, texts and a button, and offers a builder to start it with those
 * values. onCreate runs init_, which only reads extras and then saved state, before
 * super.onCreate; setContentView then fires the notifier, whose onViewChanged binds the views,
 * wires the button to startNewSeason and calls afterViews. All five strings are both passed as
 * extras and kept in saved state, and the saved copy overrides the extras on a recreate.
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
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CreatedTeamActivity_
    extends CreatedTeamActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Keys shared by the builder setters and injectExtras_; renaming one changes which extra is
     * read.
     */
    public final static String SHIRT_URL_EXTRA = "TEAM_SHIRT_URL";
    public final static String SHIELD_URL_EXTRA = "TEAM_SHIELD_URL";
    public final static String USER_URL_EXTRA = "TEAM_USER_URL";
    public final static String TEAM_NAME_EXTRA = "TEAM_NAME";
    public final static String USER_NAME_EXTRA = "TEAM_PLAYER_NAME";
    /**
     * Fired by each setContentView overload, so binding and afterViews repeat if the content view
     * is replaced.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this notifier current while init_ and super.onCreate run, then restores the
        // earlier one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflation here triggers onViewChanged; view fields are null before it.
        setContentView(R.layout.activity_created_team);
    }

    @Override
    public<T extends View> T internalFindViewById(int id) {
        // Unchecked cast; a view of another class fails when it is assigned below.
        return ((T) findViewById(id));
    }

    /**
     * Unlike the other screens, no beans are obtained here, only extras and saved state.
     */
    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Saved values are read after extras, so they replace any value the intent carried.
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the super call makes the lookups see the new hierarchy.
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

    public static CreatedTeamActivity_.IntentBuilder_ intent(Context context) {
        return new CreatedTeamActivity_.IntentBuilder_(context);
    }

    public static CreatedTeamActivity_.IntentBuilder_ intent(Fragment fragment) {
        // A builder made from a fragment sends any result to that fragment.
        return new CreatedTeamActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        imageViewShirt = ((AppCompatImageView) hasViews.internalFindViewById(R.id.activity_created_team_main_image_view_shirt));
        imageViewShield = ((AppCompatImageView) hasViews.internalFindViewById(R.id.activity_created_team_image_view_shield));
        imageViewUser = ((AppCompatImageView) hasViews.internalFindViewById(R.id.activity_created_team_image_view_user));
        textViewTeam = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_created_team_text_view_name));
        textViewUser = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_created_team_text_view_user));
        // Kept in a local only, since the button is needed just to attach the click handler.
        View view_activity_created_team_button_go = hasViews.internalFindViewById(R.id.activity_created_team_button_go);
        // A layout without this id leaves the screen with no click handler, with no error raised.
        if (view_activity_created_team_button_go!= null) {
            view_activity_created_team_button_go.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    // Each tap calls startNewSeason; repeat taps are not filtered here.
                    startNewSeason();
                }

            });
        }
        // Runs after all views are set and the click handler attached, so afterViews sees a wired
        // screen.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras = this.getIntent().getExtras();
        // No extras leaves all five strings null.
        if (extras!= null) {
            if (extras.containsKey(SHIRT_URL_EXTRA)) {
                // getString gives null for a key that holds no String, so shirtUrl can be null
                // even when the key is present.
                shirtUrl = extras.getString(SHIRT_URL_EXTRA);
            }
            if (extras.containsKey(SHIELD_URL_EXTRA)) {
                shieldUrl = extras.getString(SHIELD_URL_EXTRA);
            }
            if (extras.containsKey(USER_URL_EXTRA)) {
                userUrl = extras.getString(USER_URL_EXTRA);
            }
            if (extras.containsKey(TEAM_NAME_EXTRA)) {
                teamName = extras.getString(TEAM_NAME_EXTRA);
            }
            if (extras.containsKey(USER_NAME_EXTRA)) {
                userName = extras.getString(USER_NAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent intent) {
        super.setIntent(intent);
        // A new intent refreshes the strings but does not rebind views or rerun afterViews.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the field names, not the extra keys, and read back under the same names in
        // restoreSavedInstanceState_.
        outState.putString("shirtUrl", shirtUrl);
        outState.putString("shieldUrl", shieldUrl);
        outState.putString("userUrl", userUrl);
        outState.putString("teamName", teamName);
        outState.putString("userName", userName);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        // Null on a fresh start, so only the extras apply.
        if (savedInstanceState == null) {
            return ;
        }
        // A missing saved key gives null and replaces any value read from extras.
        shirtUrl = savedInstanceState.getString("shirtUrl");
        shieldUrl = savedInstanceState.getString("shieldUrl");
        userUrl = savedInstanceState.getString("userUrl");
        teamName = savedInstanceState.getString("teamName");
        userName = savedInstanceState.getString("userName");
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CreatedTeamActivity_.IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor; it decides how startForResult launches.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CreatedTeamActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            // The fragment must be attached, since its activity is used as context.
            super(fragment.getActivity(), CreatedTeamActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Launching through the fragment delivers the result to its onActivityResult.
            if (fragmentSupport_!= null) {
                fragmentSupport_.startActivityForResult(intent, requestCode);
            } else {
                if (context instanceof Activity) {
                    ActivityCompat.startActivityForResult(((Activity) context), intent, requestCode, lastOptions);
                } else {
                    // A non-Activity context cannot receive a result, so requestCode and options
                    // are dropped.
                    context.startActivity(intent);
                }
            }
            // Lets the caller chain a transition on the same context.
            return new PostActivityStarter(context);
        }

        public CreatedTeamActivity_.IntentBuilder_ shirtUrl(String shirtUrl) {
            // Stores the value under the key injectExtras_ reads and returns this builder so calls
            // can be chained.
            return ((CreatedTeamActivity_.IntentBuilder_) super.extra(SHIRT_URL_EXTRA, shirtUrl));
        }

        public CreatedTeamActivity_.IntentBuilder_ shieldUrl(String shieldUrl) {
            return ((CreatedTeamActivity_.IntentBuilder_) super.extra(SHIELD_URL_EXTRA, shieldUrl));
        }

        public CreatedTeamActivity_.IntentBuilder_ userUrl(String userUrl) {
            return ((CreatedTeamActivity_.IntentBuilder_) super.extra(USER_URL_EXTRA, userUrl));
        }

        public CreatedTeamActivity_.IntentBuilder_ teamName(String teamName) {
            return ((CreatedTeamActivity_.IntentBuilder_) super.extra(TEAM_NAME_EXTRA, teamName));
        }

        public CreatedTeamActivity_.IntentBuilder_ userName(String userName) {
            return ((CreatedTeamActivity_.IntentBuilder_) super.extra(USER_NAME_EXTRA, userName));
        }

    }

}
