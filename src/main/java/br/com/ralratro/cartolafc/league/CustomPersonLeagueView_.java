/*
 * Builds the compound view that shows a league's participant pictures and counts. The constructor
 * makes this view's own ActivityInjector the static current one while it registers the view and
 * loads the placeholder drawable, then puts the previous one back. onFinishInflate inflates the
 * layout into this view once and passes the view to the injector. bindViews wires five image views
 * and the participants text. Saved state nests the superclass state in a Bundle next to the
 * picture list and two counts, and restore reads the same keys back.
 */
package br.com.ralratro.cartolafc.league;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.compose.ui.platform.ActivityInjector;

import br.com.ralratro.cartolafc.R;

import leagueviews.BasePersonLeagueView;

import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

import compat.ResourceResolver;

public final class CustomPersonLeagueView_ extends BasePersonLeagueView implements ViewFinder, ViewInjectionTarget {
    /**
     * Starts false in the constructor and is set on the first onFinishInflate call, so later calls
     * skip inflating and injecting.
     */
    public boolean inflated;
    /**
     * Each instance owns one injector: it is current only inside the constructor and is used again
     * in onFinishInflate.
     */
    public final ActivityInjector injector;

    @Override
    public final <T extends View> T findView(int i) {
        // The generic return type lets bindViews assign results to specific View types, and a
        // mismatched id fails with ClassCastException at the assignment.
        return findViewById(i);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        this.imageViewOne = viewFinder.findView(R.id.custom_view_person_league_image_view_one);
        this.imageViewTwo = viewFinder.findView(R.id.custom_view_person_league_image_view_two);
        this.imageViewThree = viewFinder.findView(R.id.custom_view_person_league_image_view_three);
        this.imageViewFour = viewFinder.findView(R.id.custom_view_person_league_image_view_four);
        this.imageViewFive = viewFinder.findView(R.id.custom_view_person_league_image_view_five);
        this.participantsTextView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_person_league_text_view_participants);
        // Pictures set before these views were bound are loaded here; with a null list nothing is
        // loaded.
        if (this.picturesList != null) {
            loadPictures();
        }
    }

    public CustomPersonLeagueView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.injector = new ActivityInjector();
        this.inflated = false;
        // Make this view's injector current while registering, then restore the previous one
        ActivityInjector activityInjector = ActivityInjector.current;
        ActivityInjector.current = this.injector;
        ActivityInjector.inject(this);
        this.placeholderDrawable = ResourceResolver.getDrawable(getContext(), R.drawable.vector_athlete_rounded);
        // ActivityInjector.current is static, so it must be restored; otherwise code that reads it
        // later would see this view's injector.
        ActivityInjector.current = activityInjector;
    }

    @Override
    public final void onFinishInflate() {
        if (!this.inflated) {
            this.inflated = true;
            // Passing this as the root attaches the layout's children to this view, which findView
            // can then reach by id.
            View.inflate(getContext(), R.layout.custom_view_person_league, this);
            this.injector.injectViews(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", onSaveInstanceState);
        // Keys here must match onRestoreInstanceState; the superclass state is nested under
        // instanceState, not returned directly.
        bundle.putStringArrayList("picturesList", this.picturesList);
        bundle.putInt("totalFriends", this.totalFriends);
        bundle.putInt("totalTeam", this.totalTeam);
        return bundle;
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // The cast assumes the Bundle built by onSaveInstanceState; any other Parcelable throws
        // ClassCastException.
        Bundle bundle = (Bundle) parcelable;
        Parcelable parcelable2 = bundle.getParcelable("instanceState");
        this.picturesList = bundle.getStringArrayList("picturesList");
        this.totalFriends = bundle.getInt("totalFriends");
        this.totalTeam = bundle.getInt("totalTeam");
        super.onRestoreInstanceState(parcelable2);
    }
}
