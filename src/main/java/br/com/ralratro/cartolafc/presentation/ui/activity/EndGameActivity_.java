/*
 * Sets up the end-of-game screen on top of EndGameActivity. It fills the presenter and Elravex_
 * fields, reads the empty-state flag from the launch intent and then from saved state, inflates
 * activity_end_game, binds its views and wires the close icon before calling afterView. Control
 * runs onCreate, then init_, then super.onCreate, then setContentView, then onViewChanged. So code
 * run inside super.onCreate already sees the injected fields, while views are ready only once
 * afterView runs. The nested IntentBuilder_ lets callers set the same flag and launch the screen
 * from a Context or a Fragment.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.Elravex_;
import br.com.ralratro.cartolafc.presentation.presenter.EndGamePresenterImpl_;

import com.selvoro.cartolafc.advertisement.view.CustomViewAdvertising;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EndGameActivity_ extends EndGameActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Key that IntentBuilder_.isEmptyState writes through its own literal and injectExtras_ reads,
     * so the two strings must stay equal.
     */
    public final static String IS_EMPTY_STATE_EXTRA = "EMPTY_STATE_END_GAME";
    /**
     * Per-instance notifier that every setContentView overload fires; init_ registers this
     * activity as its listener.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this instance's notifier the current static one, so the registration in init_
        // lands on it and not on whichever notifier was current before.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate so the presenter, Elravex_ and isEmptyState are already
        // assigned if the superclass's onCreate uses them.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        // Puts the earlier notifier back, so later registrations elsewhere do not attach to this
        // activity's notifier.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Goes through the override below, which triggers onViewChanged and with it view binding
        // and afterView.
        setContentView(R.layout.activity_end_game);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        endGamePresenter = EndGamePresenterImpl_.getInstance_(this);
        elravex = Elravex_.getInstance_(this);
        // Extras are read first and saved state second, so after recreation the saved flag wins:
        // launched with true and saved as false, the field ends up false.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifies only after the layout is attached, because onViewChanged looks views up by id.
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

    public static EndGameActivity_.IntentBuilder_ intent(Context context) {
        return new EndGameActivity_.IntentBuilder_(context);
    }

    public static EndGameActivity_.IntentBuilder_ intent(Fragment fragment) {
        return new EndGameActivity_.IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the inflated layout leaves its field null.
        recyclerView = ((RecyclerView) hasViews.internalFindViewById(R.id.activity_end_game_recycler_view));
        imageViewClose = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_toolbar_dark_imageview_close));
        progressBar = ((ProgressBar) hasViews.internalFindViewById(R.id.activity_end_game_progress));
        textViewToolbar = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_toolbar_dark_textview_title));
        customViewAdvertising = ((CustomViewAdvertising) hasViews.internalFindViewById(R.id.activity_end_game_advertising));
        // The close listener is attached only when the icon exists in the layout.
        if (imageViewClose!= null) {
            imageViewClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    EndGameActivity_.this.clickToCloseModal();
                }

            });
        }
        // Called after every field above is assigned, so afterView can rely on the bound views.
        afterView();
    }

    private void injectExtras_() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            // Without the key the field keeps its current value instead of being reset to false.
            if (extras_.containsKey(IS_EMPTY_STATE_EXTRA)) {
                isEmptyState = extras_.getBoolean(IS_EMPTY_STATE_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent re-reads the flag; saved state is not consulted again here.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saved under a key distinct from the intent extra key; only restoreSavedInstanceState_
        // reads it.
        savedInstanceState.putBoolean("isEmptyState", isEmptyState);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return ;
        }
        // Bundle.getBoolean yields false when the key was never saved.
        isEmptyState = savedInstanceState.getBoolean("isEmptyState");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2025 is routed, to onResultSettings; every other code is left to the
        // superclass call above.
        switch (requestCode) {
            case 2025:
                onResultSettings();
                break;
            default:
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<EndGameActivity_.IntentBuilder_>
    {

        /**
         * Set only by the Fragment constructor; when present, the launch and its result go through
         * that fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, EndGameActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), EndGameActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Picks the launcher: the fragment if one was given, else an Activity context with the
            // builder's options, else a plain startActivity, where requestCode is dropped and no
            // result comes back.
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

        public EndGameActivity_.IntentBuilder_ isEmptyState(boolean isEmptyState) {
            // intent(ctx).isEmptyState(true) puts true under EMPTY_STATE_END_GAME, which
            // injectExtras_ then copies into isEmptyState.
            return ((EndGameActivity_.IntentBuilder_) super.extra("EMPTY_STATE_END_GAME", isEmptyState));
        }

    }

}
