/*
 * Finishes TypeLeagueActivity's setup. Before the superclass's onCreate, it assigns the font and
 * presenter beans, reads isPro from the launching intent, and then restores isPro and
 * typeKnockoutClicked from saved state, so saved values override the extra. After super.onCreate
 * it sets the layout. The setContentView overrides notify onViewChangedNotifier_, whose callback
 * binds the toolbar and card texts, wires the back, knockout and classic card clicks, and calls
 * afterViews. Results from screens started here come back through onActivityResult, which sends
 * each known request code to its handler.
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
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.TypeLeaguePresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass, as the other screens' X_ classes: injects the fonts, the presenter and the "IS_PRO"
 * extra, keeps isPro and the last tapped card across recreation, sets the league type layout, binds its views, the
 * back button and both cards, and hands the new-league screens' results on.
 */
public final class TypeLeagueActivity_
    extends TypeLeagueActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Intent key written by IntentBuilder_.isPro and read by injectExtras_.
     */
    public final static String IS_PRO_EXTRA = "IS_PRO";

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener registered in init_ must land on this notifier, and the beans and flags
        // must be set before the superclass's onCreate runs; the previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Setting the layout fires onViewChanged, so binding waits until super.onCreate is done.
        setContentView(R.layout.activity_type_league);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        fontTypeImpl = FontTypeImpl_.getInstance_(this);
        typeLeaguePresenter = TypeLeaguePresenterImpl_.getInstance_(this);
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Unchecked cast to the caller's type; ids absent from the layout return null, which
        // onViewChanged checks before adding listeners.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each overload notifies after the content is set, so a layout change reassigns every view
        // field and runs afterViews again.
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
    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Both flags are written on every save, so restoreSavedInstanceState_ can read them
        // without checking for the keys.
        bundle.putBoolean("isPro", isPro);
        bundle.putBoolean("typeKnockoutClicked", typeKnockoutClicked);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }
        // Runs after injectExtras_, so after recreation the saved isPro replaces the value from
        // the intent; getBoolean gives false for a missing key.
        isPro = savedInstanceState.getBoolean("isPro");
        typeKnockoutClicked = savedInstanceState.getBoolean("typeKnockoutClicked");
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        this.appCompatImageViewToolbarBack = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_toolbar_image_view_back));
        this.appCompatTextViewToolbarTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_toolbar_title));
        this.knockoutCardView = ((CardView) hasViews.internalFindViewById(R.id.view_item_type_league_knockout_card_view));
        this.appCompatTextViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_type_league_textview_title));
        this.appCompatTextViewKnockoutName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_item_type_league_knockout_textview_name));
        this.appCompatTextViewKnockoutDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_item_type_league_knockout_textview_description));
        this.appCompatTextViewClassicName = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_item_type_league_classic_textview_name));
        this.appCompatTextViewClassicDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.view_item_type_league_classic_textview_description));
        // The classic card is held only as a local, since nothing but its click listener uses it;
        // the knockout card is kept in a field.
        View classicCardView = hasViews.internalFindViewById(R.id.view_item_type_league_classic_card_view);
        if (this.appCompatImageViewToolbarBack != null) {
            this.appCompatImageViewToolbarBack.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    TypeLeagueActivity_.this.clickButtonBack();
                }
            });
        }
        // The knockout card calls clickLeagueKnockout and the classic card calls clickLordeTia;
        // each is wired only if that card exists in the layout.
        if (this.knockoutCardView != null) {
            this.knockoutCardView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    TypeLeagueActivity_.this.clickLeagueKnockout();
                }
            });
        }
        if (classicCardView != null) {
            classicCardView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    TypeLeagueActivity_.this.clickLordeTia();
                }
            });
        }
        // Called after every view field above is assigned and every available click is wired.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(IS_PRO_EXTRA)) {
                // isPro is written only when the key is present, so a missing extra keeps the
                // current value.
                isPro = extras_.getBoolean(IS_PRO_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras keeps isPro in step with a replaced intent.
        injectExtras_();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass sees every result first; then the two known request codes are routed, and
        // any other code gets no further handling here.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // REQUEST_CODE must be a compile-time constant to serve as a case label, and it must
            // differ from 6546 or the switch would not compile.
            case REQUEST_CODE:
                onResultCreatedLeague(resultCode, data);
                break;
            case 6546:
                // This handler takes only the result code; the returned Intent is not passed on.
                onResultElravexPro(resultCode);
                break;
        }
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<TypeLeagueActivity_.IntentBuilder_>
    {

        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, TypeLeagueActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), TypeLeagueActivity_.class);
            // The fragment's activity is the context, so the fragment must be attached when the
            // builder is made.
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // A support fragment receives the result itself. An Activity context goes through
            // ActivityCompat with lastOptions. Any other context starts the screen without a
            // request code, so nothing returns.
            if (fragmentSupport_ != null) {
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

        public TypeLeagueActivity_.IntentBuilder_ isPro(boolean isPro) {
            // Puts the flag under IS_PRO_EXTRA for injectExtras_ and returns the builder so calls
            // can be chained.
            return super.extra(IS_PRO_EXTRA, isPro);
        }
    }
}
