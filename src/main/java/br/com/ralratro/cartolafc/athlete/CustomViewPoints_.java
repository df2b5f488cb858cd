/*
 * Adds layout inflation, child lookup and state saving to BaseCustomViewPoints. The constructor
 * registers this view with its own injector. onFinishInflate inflates R.layout.custom_view_points
 * into this view and then has the injector hand the view back as a ViewFinder, which is how
 * injectViews fills the three child fields through findView. The points value, captain flag and
 * text size are saved in a Bundle that nests the superclass state under "instanceState", and they
 * are read back from it the same way.
 */
package br.com.ralratro.cartolafc.athlete;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import org.androidannotations.api.view.OnViewChangedNotifier;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.base.textcolor.CustomTextColorView;

import pointsview.BaseCustomViewPoints;

import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

public final class CustomViewPoints_ extends BaseCustomViewPoints implements ViewFinder, ViewInjectionTarget {
    public boolean inflated = false;
    /**
     * The constructor registers this view with this injector, so the notifyViewChanged call in
     * onFinishInflate reaches this view's injectViews.
     */
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public CustomViewPoints_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The shared the current notifier is swapped for this instance's injector only around OnViewChangedNotifier.registerOnViewChangedListener(this) and
        // then put back. A view constructed inside another view's construction therefore leaves
        // the outer injector in place.
        OnViewChangedNotifier activeInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(activeInjector);
    }

    @Override
    public final void injectViews(ViewFinder viewFinder) {
        // These lookups need the layout to be inflated already. Each cast throws
        // ClassCastException if the id holds a view of another type.
        this.dividedPointsTextView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_points_text_view_divided_points);
        this.realPointsTextColorView = (CustomTextColorView) viewFinder.findView(R.id.custom_view_points_text_color_real_points);
        this.doublePointsImageView = (AppCompatImageView) viewFinder.findView(R.id.custom_view_points_image_view_double_points);
    }

    @Override
    public final void onFinishInflate() {
        // Guard so the layout is added and injector.notifyViewChanged runs only once per instance, even if this
        // callback repeats. super runs after that work.
        if (!this.inflated) {
            this.inflated = true;
            View.inflate(getContext(), R.layout.custom_view_points, this);
            // This runs after inflation so that findView can reach the new children; before
            // inflation, every lookup would return null.
            this.injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // The cast expects the Bundle built by onSaveInstanceState. Keys that are absent read as
        // false or 0.0f, and points becomes null if null was saved.
        Bundle bundle = (Bundle) state;
        Parcelable parcelable = bundle.getParcelable("instanceState");
        this.points = (Double) bundle.getSerializable("points");
        this.isCaptain = bundle.getBoolean("isCaptain");
        this.realPointsTextSize = bundle.getFloat("realPointsTextSize");
        // super receives the nested state saved under "instanceState", not the wrapping Bundle.
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable saveInstanceState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", saveInstanceState);
        bundle.putSerializable("points", this.points);
        bundle.putBoolean("isCaptain", this.isCaptain);
        bundle.putFloat("realPointsTextSize", this.realPointsTextSize);
        return bundle;
    }

    @Override // viewinjection.ViewFinder
    public final <T extends View> T findView(int i) {
        return findViewById(i);
    }
}
