/*
 * Shows one knockout confrontation; it inflates its own layout once, binds its child views and
 * keeps its displayed data across state saves. The constructor makes composeOwner the active
 * notifier while it registers itself and resolves the neutral colour. onFinishInflate inflates the
 * layout and notifies composeOwner, and bindViews then looks up the children, sends profile clicks
 * to profileClickListener and calls setupViews. onSaveInstanceState wraps the parent state and
 * every field in a Bundle, and onRestoreInstanceState unwraps them using the same keys.
 */
package br.com.ralratro.cartolafc.league.knockout;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import org.androidannotations.api.view.OnViewChangedNotifier;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.base.textcolor.CustomTextColorView;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import resources.ColorResolver;
import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

public final class CustomConfrontationView_ extends br.com.ralratro.cartolafc.league.knockout.ConfrontationView implements ViewFinder, ViewInjectionTarget {
    /**
     * Guards against inflating the layout a second time if onFinishInflate runs again.
     */
    public boolean inflated = false;
    /**
     * Active notifier during the constructor and notified once the layout is inflated; this view
     * registers itself on it.
     */
    public final OnViewChangedNotifier composeOwner = new OnViewChangedNotifier();

    public CustomConfrontationView_(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // This view's notifier is active while its fields are initialised
        OnViewChangedNotifier abstractInjector = OnViewChangedNotifier.replaceNotifier(this.composeOwner);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Resolved in the constructor so it is ready when bindViews hands it to the two points
        // views.
        this.neutralColor = ColorResolver.getColor(getContext(), R.color.gray_03_100);
        // Puts back the previous notifier, so only this view's registration lands on composeOwner.
        OnViewChangedNotifier.replaceNotifier(abstractInjector);
    }

    @Override
    public final void onFinishInflate() {
        // The first call inflates custom_view_confrontation into this view and notifies; later
        // calls only reach super.
        if (!this.inflated) {
            this.inflated = true;
            View.inflate(getContext(), R.layout.custom_view_confrontation, this);
            this.composeOwner.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable) {
        // Expects the Bundle built by onSaveInstanceState; the parent's own state is taken from
        // "instanceState" and passed to super last.
        Bundle bundle = (Bundle) parcelable;
        parcelable = bundle.getParcelable("instanceState");
        this.houseShieldPath = bundle.getString("houseShieldPath");
        this.visitingShieldPath = bundle.getString("visitingShieldPath");
        this.houseUserPath = bundle.getString("houseUserPath");
        this.visitingUserPath = bundle.getString("visitingUserPath");
        this.houseTeamName = bundle.getString("houseTeamName");
        this.visitingTeamName = bundle.getString("visitingTeamName");
        // Points and results are boxed values stored as Serializable, so a null survives the round
        // trip instead of turning into 0.
        this.houseTeamPoints = (Double) bundle.getSerializable("houseTeamPoints");
        this.visitingTeamPoints = (Double) bundle.getSerializable("visitingTeamPoints");
        this.houseTeamResult = (Integer) bundle.getSerializable("houseTeamResult");
        this.visitingTeamResult = (Integer) bundle.getSerializable("visitingTeamResult");
        // getInt yields 0 when the key is missing.
        this.winnerTeam = bundle.getInt("winnerTeam");
        this.title = bundle.getString("title");
        this.isPartialContent = bundle.getBoolean("isPartialContent");
        this.visitingTeamPro = bundle.getBoolean("visitingTeamPro");
        this.houseTeamPro = bundle.getBoolean("houseTeamPro");
        this.isWithoutCaptain = bundle.getBoolean("isWithoutCaptain");
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // The parent's state is nested in the bundle under "instanceState" because this return
        // value replaces it; restore must read the same key.
        Parcelable onSaveInstanceState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", onSaveInstanceState);
        bundle.putString("houseShieldPath", this.houseShieldPath);
        bundle.putString("visitingShieldPath", this.visitingShieldPath);
        bundle.putString("houseUserPath", this.houseUserPath);
        bundle.putString("visitingUserPath", this.visitingUserPath);
        bundle.putString("houseTeamName", this.houseTeamName);
        bundle.putString("visitingTeamName", this.visitingTeamName);
        bundle.putSerializable("houseTeamPoints", this.houseTeamPoints);
        bundle.putSerializable("visitingTeamPoints", this.visitingTeamPoints);
        bundle.putSerializable("houseTeamResult", this.houseTeamResult);
        bundle.putSerializable("visitingTeamResult", this.visitingTeamResult);
        bundle.putInt("winnerTeam", this.winnerTeam);
        bundle.putString("title", this.title);
        bundle.putBoolean("isPartialContent", this.isPartialContent);
        bundle.putBoolean("visitingTeamPro", this.visitingTeamPro);
        bundle.putBoolean("houseTeamPro", this.houseTeamPro);
        bundle.putBoolean("isWithoutCaptain", this.isWithoutCaptain);
        return bundle;
    }

    @Override
    public final <T extends View> T findView(int i) {
        // Returns null when the id is not in the inflated layout, which is why the profile views
        // are checked before listeners are set.
        return findViewById(i);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder) {
        // Needs the inflated layout; the ids come from custom_view_confrontation.
        this.houseProfileView = (CustomViewProfile) viewFinder.findView(R.id.custom_view_confrontation_house_profile_view);
        this.visitingProfileView = (CustomViewProfile) viewFinder.findView(R.id.custom_view_confrontation_visiting_profile_view);
        this.houseBadgeProImageView = (AppCompatImageView) viewFinder.findView(R.id.custom_view_confrontation_house_image_view_badge_pro);
        this.visitingBadgeProImageView = (AppCompatImageView) viewFinder.findView(R.id.custom_view_confrontation_visiting_image_view_badge_pro);
        this.titleTextView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_confrontation_text_view_title);
        this.descriptionTextView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_confrontation_text_view_description);
        this.houseScoredAthletesTextView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_confrontation_house_text_view_scored_athletes_result);
        this.scoredAthletesTextView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_confrontation_text_view_scored_athletes_result);
        this.housePointsView = (CustomTextColorView) viewFinder.findView(R.id.custom_view_confrontation_house_text_color_points_value);
        this.visitingPointsView = (CustomTextColorView) viewFinder.findView(R.id.custom_view_confrontation_visiting_text_color_points_value);
        this.firstCaptainLessImageView = (ImageView) viewFinder.findView(R.id.captainLess1);
        this.secondCaptainLessImageView = (ImageView) viewFinder.findView(R.id.captainLess2);
        View view = this.houseProfileView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ConfrontationView confrontationView = CustomConfrontationView_.this;
                    // The listener is read at click time, so one set after binding still applies,
                    // and with none set the click is ignored.
                    View.OnClickListener listener = confrontationView.profileClickListener;
                    if (listener != null) {
                        // Passing the profile view itself lets one shared listener tell the house
                        // side from the visiting side.
                        listener.onClick(confrontationView.houseProfileView);
                    }
                }
            });
        }
        view = this.visitingProfileView;
        if (view != null) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    ConfrontationView confrontationView = CustomConfrontationView_.this;
                    View.OnClickListener listener = confrontationView.profileClickListener;
                    if (listener != null) {
                        listener.onClick(confrontationView.visitingProfileView);
                    }
                }
            });
        }
        // The neutral colour from the constructor goes to both points views before setupViews
        // fills in the content.
        this.housePointsView.setNeutralColor(this.neutralColor);
        this.visitingPointsView.setNeutralColor(this.neutralColor);
        // Runs last, once every child field has been assigned.
        setupViews();
    }
}
