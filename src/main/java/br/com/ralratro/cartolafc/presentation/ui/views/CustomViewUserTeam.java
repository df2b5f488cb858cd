/*
 * Displays a user's team entry: shield and profile images, team name, user name with an optional
 * pro badge, a score, and a count of scored athletes. The chained setters only store values in
 * fields. build then pushes all of them into the child views in one pass, and cleanUp forwards to
 * the profile view. No child view field is assigned in this class. They must be bound, as
 * CustomViewUserTeam_ does after inflating its layout, before build or cleanUp runs, because both
 * dereference them.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.TextUtils;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

public class CustomViewUserTeam extends RelativeLayout {

    View viewContentRoot;

    CustomViewProfile customViewProfile;

    AppCompatTextView textViewTeamName;

    AppCompatTextView textViewUserName;

    CustomTextColorView textViewPoints;

    AppCompatTextView textViewScoredAthletesValue;

    Group groupsScoredAthletes;

    String shieldPath;
    String profilePath;
    String teamName;
    String userName;
    /**
     * Boxed so a missing value can be null; build shows the empty_traces placeholder for a null
     * score, and a score of 0.0 still counts as present.
     */
    Double score;
    Integer scoredAthletes;
    boolean isPro;
    /**
     * Compared only with 2 in build; every other value hides the scored-athletes group.
     */
    int marketStatus;


    public CustomViewUserTeam(Context context) {
        this(context, null);
    }

    public CustomViewUserTeam(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomViewUserTeam(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Each setter returns this so calls chain, for example
     * teamName("A").score(12.5).marketStatus(2).build(); nothing on screen changes until build
     * runs.
     */
    public CustomViewUserTeam shieldPath(String value) {
        this.shieldPath = value;
        return this;
    }

    public CustomViewUserTeam profilePath(String value) {
        this.profilePath = value;
        return this;
    }

    public CustomViewUserTeam teamName(String value) {
        this.teamName = value;
        return this;
    }

    public CustomViewUserTeam userName(String value) {
        this.userName = value;
        return this;
    }

    public CustomViewUserTeam score(Double value) {
        this.score = value;
        return this;
    }

    public CustomViewUserTeam scoredAthletes(Integer value) {
        this.scoredAthletes = value;
        return this;
    }

    public CustomViewUserTeam isPro(boolean value) {
        this.isPro = value;
        return this;
    }

    public CustomViewUserTeam marketStatus(int value) {
        this.marketStatus = value;
        return this;
    }

    /**
     * Call after the setters. A null or empty team or user name clears the previous text and pro
     * badge.
     */
    public void build() {
        // Both paths are handed over before bindViews, so the profile view has the shield and the
        // photo when it binds; a null path is forwarded as is.
        customViewProfile.setShield(shieldPath);
        customViewProfile.setPhoto(profilePath);
        customViewProfile.bindViews();

        if (teamName != null && !teamName.isEmpty()) {
            textViewTeamName.setText(teamName);
        } else {
            textViewTeamName.setText("");
        }
        if (userName != null && !userName.isEmpty()) {
            // The badge goes in the left compound drawable slot. A resource id of 0 means no
            // drawable there, so a non-pro user shows plain text.
            textViewUserName.setCompoundDrawablesWithIntrinsicBounds(isPro ? R.drawable.selector_vector_pro_small : 0, 0, 0, 0);
            textViewUserName.setText(userName);
        } else {
            textViewUserName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            textViewUserName.setText("");
        }

        if (score == null) {
            textViewPoints.setDefaultValue(R.string.empty_traces);
        } else {
            // Any non-null score, including 0.0, is passed to setValue along with the
            // partial_value string; only null falls back to the placeholder.
            textViewPoints.setValue(score, getContext().getString(R.string.partial_value));
        }

        // Scored athletes are only shown while the market status is 2
        if (marketStatus == 2) {
            groupsScoredAthletes.setVisibility(VISIBLE);
            // scoredAthletes is passed as is, possibly null, and TextUtils.scoredAthlete decides
            // how it reads.
            textViewScoredAthletesValue.setText(TextUtils.scoredAthlete(getContext(), scoredAthletes));
        } else {
            groupsScoredAthletes.setVisibility(GONE);
        }
    }

    /**
     * Releases only what the profile view holds; the text fields and stored values stay as they
     * are.
     */
    public void cleanUp() {
        customViewProfile.cleanUp();
    }
}
