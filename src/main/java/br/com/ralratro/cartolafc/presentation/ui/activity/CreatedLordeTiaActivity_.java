/*
 * Prepares CreatedLordeTiaActivity before its superclass onCreate runs: it registers itself for
 * view changes, takes the font, presenter and animation instances, and copies the slug and league
 * name from the intent, so the superclass can already use them. It then sets the layout. Every
 * setContentView overload tells the notifier, which calls onViewChanged to look up the views,
 * attach the close and go-to-league clicks and finally run afterViews. IntentBuilder_ writes the
 * same two extras that injectExtras_ reads back.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.presenter.CreatedLordeTiaPresenterImpl_;
import br.com.ralratro.cartolafc.presentation.ui.fonts.FontTypeImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomAnimationsImpl_;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomButton;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Generated-style subclass, as the other screens' X_ classes: injects the fonts, the presenter, the animations and
 * the "SLUG" and "NAME" extras, sets the created classic league layout, binds its views and both exits.
 */
public final class CreatedLordeTiaActivity_
    extends CreatedLordeTiaActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * IntentBuilder_ writes these keys and injectExtras_ reads them; changing only one side would
     * leave slug or leagueName unset.
     */
    public final static String SLUG_EXTRA = "SLUG";
    public final static String LEAGUE_NAME_EXTRA = "NAME";

    /**
     * Belongs to this instance; the setContentView overloads notify it, and it calls back
     * onViewChanged.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this activity's notifier current while init_ registers with it, then restores the
        // notifier that was current before, so the registration made during creation lands on this
        // instance.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so the superclass finishes creating itself
        // before any view is bound; this call leads to onViewChanged and then afterViews.
        setContentView(R.layout.activity_created_classic_league);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        fontTypeImpl = FontTypeImpl_.getInstance_(this);
        createdLordeTiaPresenter = CreatedLordeTiaPresenterImpl_.getInstance_(this);
        customAnimations = CustomAnimationsImpl_.getInstance_(this);
        injectExtras_();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // findViewById gives null for an id absent from the layout; this cast is unchecked, so a
        // wrong view type fails only at the caller's explicit cast.
        return ((T) findViewById(id));
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the content is in place lets onViewChanged find the views; each overload
        // does the same, so any later content change rebinds them and reruns afterViews.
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
        // A view whose id the layout lacks stays null here, and the two click listeners below are
        // attached only to views that were found.
        this.textViewTitle = ((TextView) hasViews.internalFindViewById(R.id.view_modal_header_textview_title));
        this.appCompatImageViewClose = ((AppCompatImageView) hasViews.internalFindViewById(R.id.view_modal_header_imageview_close));
        this.appCompatTextViewLeagueTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_created_classic_league_textview_title));
        this.customButtonGoToLeague = ((CustomButton) hasViews.internalFindViewById(R.id.activity_created_classic_league_button_go_to_league));
        this.linearLayout = ((LinearLayoutCompat) hasViews.internalFindViewById(R.id.activity_created_classic_league_content_main));
        this.appCompatTextViewLeagueSuccess = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_created_classic_league_textview_success));
        this.appCompatTextViewLeagueDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.activity_created_classic_league_textview_description));
        this.viewModalHeader = hasViews.internalFindViewById(R.id.activity_created_classic_league_content_main);
        if (this.appCompatImageViewClose != null) {
            this.appCompatImageViewClose.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CreatedLordeTiaActivity_.this.clickButtonClose();
                }
            });
        }
        if (this.customButtonGoToLeague != null) {
            this.customButtonGoToLeague.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    CreatedLordeTiaActivity_.this.clickGoToLeague();
                }
            });
        }
        // Runs after every field above is assigned, so afterViews can use the views.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras, or with a key absent, the field keeps its current value.
        if (extras_ != null) {
            if (extras_.containsKey(SLUG_EXTRA)) {
                slug = extras_.getString(SLUG_EXTRA);
            }
            if (extras_.containsKey(LEAGUE_NAME_EXTRA)) {
                leagueName = extras_.getString(LEAGUE_NAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads the extras so the fields follow the new intent; keys missing from it leave the
        // earlier values in place.
        injectExtras_();
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<CreatedLordeTiaActivity_.IntentBuilder_>
    {

        /**
         * Set only by the fragment constructor; when present, the result goes back to that
         * fragment.
         */
        private Fragment fragmentSupport_;

        public IntentBuilder_(Context context) {
            super(context, CreatedLordeTiaActivity_.class);
        }

        public IntentBuilder_(Fragment fragment) {
            super(fragment.getActivity(), CreatedLordeTiaActivity_.class);
            fragmentSupport_ = fragment;
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // Support fragment first, then an activity context with lastOptions; any other context
            // has nowhere to receive a result, so the activity starts plainly and requestCode is
            // dropped.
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

        public CreatedLordeTiaActivity_.IntentBuilder_ slug(String slug) {
            return super.extra(SLUG_EXTRA, slug);
        }

        public CreatedLordeTiaActivity_.IntentBuilder_ leagueName(String leagueName) {
            return super.extra(LEAGUE_NAME_EXTRA, leagueName);
        }
    }
}
