/*
 * Inflates and binds CustomConfrontationView. On the first onFinishInflate it inflates
 * R.layout.custom_view_confrontation into the view, looks up its children into the inherited
 * fields, wires profile clicks and calls afterViews, which runs the first build. Each constructor
 * goes through init_, which registers this instance on its own notifier and reads
 * darkBlueGreyColor before any child exists. The static build factories create an instance and
 * trigger onFinishInflate, for views created in code. Saved state keeps every configuration field
 * in a Bundle next to the parent state and reads them all back on restore.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.CustomViewProfile;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomConfrontationView_
    extends CustomConfrontationView
    implements HasViews, OnViewChangedListener
{

    public static final String INSTANCE_STATE_KEY = "instanceState";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Keeps onFinishInflate from inflating twice, since a build factory and the framework's XML
     * inflation can each call it.
     */
    private boolean alreadyInflated_ = false;

    public CustomConfrontationView_(Context context) {
        super(context);
        init_();
    }

    public CustomConfrontationView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomConfrontationView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Constructing the view directly without calling onFinishInflate leaves every child field
     * null, and build, tagHouse or tagVisiting would then fail.
     */
    public static CustomConfrontationView build(Context context) {
        CustomConfrontationView_ instance = new CustomConfrontationView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        // notifyViewChanged calls onViewChanged directly, so by the time super.onFinishInflate
        // runs the children are bound and the first build has run.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_confrontation, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // The notifier swap makes registerOnViewChangedListener attach to this instance's
        // notifier. Putting the previous one back afterwards leaves any notifier of an enclosing
        // component untouched.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Read here because afterViews hands this colour to both points views during inflation,
        // before any other code could set it.
        darkBlueGreyColor = ContextCompat.getColor(getContext(), R.color.gray_03_100);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    public static CustomConfrontationView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomConfrontationView_ instance = new CustomConfrontationView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Lookups return null for ids absent from the layout. Only the two profile fields are
        // checked before clicks are wired, while afterViews and build use the other fields
        // directly, so the layout needs every id looked up here.
        customViewProfileHouse = ((CustomViewProfile) hasViews.internalFindViewById(R.id.custom_view_confrontation_house_profile_view));
        customViewProfileVisiting = ((CustomViewProfile) hasViews.internalFindViewById(R.id.custom_view_confrontation_visiting_profile_view));
        imageViewHousePro = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_confrontation_house_image_view_badge_pro));
        imageViewVisitingPro = ((AppCompatImageView) hasViews.internalFindViewById(R.id.custom_view_confrontation_visiting_image_view_badge_pro));
        textViewTitle = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_confrontation_text_view_title));
        textViewResultDescription = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_confrontation_text_view_description));
        textViewHouseScoredAthletesResult = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_confrontation_house_text_view_scored_athletes_result));
        textViewVisitingScoredAthletesResult = ((AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_confrontation_text_view_scored_athletes_result));
        customTextColorViewHousePoints = ((CustomTextColorView) hasViews.internalFindViewById(R.id.custom_view_confrontation_house_text_color_points_value));
        customTextColorViewVisitingPoints = ((CustomTextColorView) hasViews.internalFindViewById(R.id.custom_view_confrontation_visiting_text_color_points_value));
        captainLess1 = ((ImageView) hasViews.internalFindViewById(R.id.captainLess1));
        captainLess2 = ((ImageView) hasViews.internalFindViewById(R.id.captainLess2));
        if (customViewProfileHouse != null) {
            // The handler ignores its argument and calls clickProfileHouse, which passes the
            // profile itself to the listener set through click.
            customViewProfileHouse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomConfrontationView_.this.clickProfileHouse();
                }

            });
        }
        if (customViewProfileVisiting != null) {
            customViewProfileVisiting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CustomConfrontationView_.this.clickProfileVisiting();
                }

            });
        }
        // Runs last, so afterViews and the build it calls see every field bound.
        afterViews();
    }

    public static CustomConfrontationView build(Context context, AttributeSet attrs) {
        CustomConfrontationView_ instance = new CustomConfrontationView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable("instanceState", _superState);
        saveInstanceState(state);
        return state;
    }

    private void saveInstanceState(Bundle state) {
        state.putString("houseShieldPath", this.houseShieldPath);
        state.putString("visitingShieldPath", this.visitingShieldPath);
        state.putString("houseUserPath", this.houseUserPath);
        state.putString("visitingUserPath", this.visitingUserPath);
        state.putString("houseTeamName", this.houseTeamName);
        state.putString("visitingTeamName", this.visitingTeamName);
        // Points and results use putSerializable, so a null Double or Integer is stored as null
        // and not forced into a primitive.
        state.putSerializable("houseTeamPoints", this.houseTeamPoints);
        state.putSerializable("visitingTeamPoints", this.visitingTeamPoints);
        state.putSerializable("houseTeamResult", this.houseTeamResult);
        state.putSerializable("visitingTeamResult", this.visitingTeamResult);
        state.putInt("winnerTeam", this.winnerTeam);
        state.putString("title", this.title);
        state.putBoolean("isPartialContent", this.isPartialContent);
        state.putBoolean("visitingTeamPro", this.visitingTeamPro);
        state.putBoolean("houseTeamPro", this.houseTeamPro);
        state.putBoolean("isWithoutCaptain", this.isWithoutCaptain);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Assumes the Bundle from onSaveInstanceState. The restored fields are only written back;
        // the child views show them at the next call to build, which this method does not make.
        Bundle savedState = ((Bundle) state);
        Parcelable superState = savedState.getParcelable("instanceState");
        this.houseShieldPath = savedState.getString("houseShieldPath");
        this.visitingShieldPath = savedState.getString("visitingShieldPath");
        this.houseUserPath = savedState.getString("houseUserPath");
        this.visitingUserPath = savedState.getString("visitingUserPath");
        this.houseTeamName = savedState.getString("houseTeamName");
        this.visitingTeamName = savedState.getString("visitingTeamName");
        this.houseTeamPoints = ((Double) savedState.getSerializable("houseTeamPoints"));
        this.visitingTeamPoints = ((Double) savedState.getSerializable("visitingTeamPoints"));
        this.houseTeamResult = ((Integer) savedState.getSerializable("houseTeamResult"));
        this.visitingTeamResult = ((Integer) savedState.getSerializable("visitingTeamResult"));
        // getInt gives 0 when the key is absent, and 0 matches none of the winner constants.
        this.winnerTeam = savedState.getInt("winnerTeam");
        this.title = savedState.getString("title");
        this.isPartialContent = savedState.getBoolean("isPartialContent");
        this.visitingTeamPro = savedState.getBoolean("visitingTeamPro");
        this.houseTeamPro = savedState.getBoolean("houseTeamPro");
        this.isWithoutCaptain = savedState.getBoolean("isWithoutCaptain");
        // The parent state is restored last, from the entry stored under instanceState.
        super.onRestoreInstanceState(superState);
    }

}
