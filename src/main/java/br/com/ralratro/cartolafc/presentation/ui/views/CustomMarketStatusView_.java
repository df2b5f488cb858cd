/*
 * Completes CustomMarketStatusView by inflating the custom_view_market_staus layout into itself,
 * binding its eight child views to the parent's fields, filling dateTime, and keeping the
 * displayed values across instance state. Constructors register the view with its own notifier and
 * fetch dateTime. onFinishInflate inflates once and notifies, which makes onViewChanged bind the
 * children. Only then does the parent's onFinishInflate call build against those children. The
 * static build methods run that sequence for views created in code.
 */
package br.com.ralratro.cartolafc.presentation.ui.views;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.common.DateTime_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CustomMarketStatusView_
        extends CustomMarketStatusView
        implements HasViews, OnViewChangedListener {

    /**
     * Flips on the first onFinishInflate so that repeated calls do not inflate the layout again.
     */
    private boolean alreadyInflated_ = false;
    public static final String INSTANCE_STATE_KEY = "instanceState";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public CustomMarketStatusView_(Context context) {
        super(context);
        init_();
    }

    public CustomMarketStatusView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public CustomMarketStatusView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    /**
     * Calls onFinishInflate by hand, since no inflater does so for a view made in code. The
     * parent's build then runs with every field at its default, and status 0 matches no case.
     */
    public static CustomMarketStatusView build(Context context) {
        CustomMarketStatusView_ customMarketStatusView = new CustomMarketStatusView_(context);
        customMarketStatusView.onFinishInflate();
        return customMarketStatusView;
    }

    @Override
    public void onFinishInflate() {
        // Binding must finish before super.onFinishInflate, whose build call dereferences every
        // child field.
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.custom_view_market_staus, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    /**
     * Registration happens while this view's notifier is the current one, and the previous
     * notifier is restored afterwards so later registrations go elsewhere.
     */
    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.
                replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Fills the parent's dateTime during construction, so it is set before any inflation or
        // build.
        dateTime = DateTime_.getInstance_(getContext());
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    public static CustomMarketStatusView build(Context context, AttributeSet attrs) {
        CustomMarketStatusView_ customMarketStatusView = new CustomMarketStatusView_(context, attrs);
        customMarketStatusView.onFinishInflate();
        return customMarketStatusView;
    }

    public static CustomMarketStatusView build(Context context, AttributeSet attrs, int defStyleAttr) {
        CustomMarketStatusView_ customMarketStatusView = new CustomMarketStatusView_(context, attrs, defStyleAttr);
        customMarketStatusView.onFinishInflate();
        return customMarketStatusView;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The three content containers are stored as plain Views and need no cast. The text fields
        // are cast to the types the parent declares, so the layout must match these ids and types.
        teamPriceContent = hasViews.internalFindViewById(R.id.custom_view_market_status_content_team_price);
        safeContent = hasViews.internalFindViewById(R.id.custom_view_market_status_content_safe);
        partialContent = hasViews.internalFindViewById(R.id.custom_view_market_status_content_partial);
        textViewStatusTitle = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_market_status_content_market_text_view_title);
        textViewStatusValue = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_market_status_content_market_text_view_value);
        textViewTeamPrice = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_market_status_team_price_content_value_text_view_value);
        textViewSafeValue = (AppCompatTextView) hasViews.internalFindViewById(R.id.custom_view_market_status_content_safe_content_value_text_view_value);
        textViewPartialValue = (CustomTextColorView) hasViews.internalFindViewById(R.id.custom_view_market_status_content_partial_text_view_value);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable _superState = super.onSaveInstanceState();
        Bundle state = new Bundle();
        state.putParcelable(INSTANCE_STATE_KEY, _superState);
        saveInstanceState(state);
        return state;
    }

    private void saveInstanceState(Bundle bundle) {
        // The nullable Double and Long go through putSerializable so that null stays null; the
        // primitives use typed puts.
        bundle.putSerializable("partialValue", this.partialValue);
        bundle.putSerializable("timeStamp", this.timeStamp);
        bundle.putInt("marketStatus", this.marketStatus);
        bundle.putDouble("safeValue", this.safeValue);
        bundle.putDouble("teamPrice", this.teamPrice);
        bundle.putBoolean("hasAthlete", this.hasAthlete);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // Expects the Bundle from onSaveInstanceState. The serializable entries are cast back to
        // Double and Long and stay null if null was saved, while missing primitive keys give 0,
        // 0.0 or false. The views show the restored values only when build runs again.
        Bundle savedState = (Bundle) state;
        Parcelable superState = savedState.getParcelable(INSTANCE_STATE_KEY);
        this.partialValue = (Double) savedState.getSerializable("partialValue");
        this.timeStamp = (Long) savedState.getSerializable("timeStamp");
        this.marketStatus = savedState.getInt("marketStatus");
        this.safeValue = savedState.getDouble("safeValue");
        this.teamPrice = savedState.getDouble("teamPrice");
        this.hasAthlete = savedState.getBoolean("hasAthlete");
        super.onRestoreInstanceState(superState);
    }
}
