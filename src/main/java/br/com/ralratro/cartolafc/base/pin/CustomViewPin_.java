/*
 * Adds layout inflation, child lookup and state saving to BaseCustomViewPin. The constructor
 * registers this view with its own injector and sets maxValue, minValue and current from integer
 * resources. onFinishInflate then inflates R.layout.custom_view_pin and fires the injector, so
 * injectViews fills the progress field, the value-content field and the three text fields through
 * findView. The three integers are saved in a Bundle that nests the superclass state under
 * "instanceState", and a restore replaces the resource defaults.
 */
package br.com.ralratro.cartolafc.base.pin;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import org.androidannotations.api.view.OnViewChangedNotifier;

import br.com.ralratro.cartolafc.R;

import pinview.BaseCustomViewPin;

import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

public final class CustomViewPin_ extends BaseCustomViewPin implements ViewFinder, ViewInjectionTarget {
    public boolean inflated = false;
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public CustomViewPin_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The instance injector stays installed in the current notifier across OnViewChangedNotifier.registerOnViewChangedListener(this) and the resource
        // reads below. The previous value is put back at the end.
        OnViewChangedNotifier activeInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        Resources resources = getContext().getResources();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // These resource values are only defaults; onRestoreInstanceState overwrites all three
        // when saved state comes back.
        this.maxValue = resources.getInteger(R.integer.number_one_hundred);
        this.minValue = resources.getInteger(R.integer.number_zero);
        this.current = resources.getInteger(R.integer.number_zero);
        OnViewChangedNotifier.replaceNotifier(activeInjector);
    }

    @Override
    public final void injectViews(ViewFinder viewFinder) {
        // progressCurrentView and contentValueView take their type from the field through
        // findView's generic return, so a type mismatch still fails with ClassCastException at the
        // assignment.
        this.progressCurrentView = viewFinder.findView(R.id.custom_view_pin_content_progress_current);
        this.contentValueView = viewFinder.findView(R.id.custom_view_content_value);
        this.minValueTextView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_pin_text_view_value_min);
        this.maxValueTextView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_pin_text_view_value_max);
        this.currentPinTextView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_pin_text_view_pin_current);
    }

    @Override
    public final void onFinishInflate() {
        // Guard so the layout is inflated and injector.notifyViewChanged runs once per instance. super always runs
        // last.
        if (!this.inflated) {
            this.inflated = true;
            View.inflate(getContext(), R.layout.custom_view_pin, this);
            // This comes after inflation because injectViews looks up children by id in the layout
            // just added.
            this.injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        Bundle bundle = (Bundle) state;
        Parcelable parcelable = bundle.getParcelable("instanceState");
        // Missing keys read as 0, so a Bundle without them sets all three values to 0, not to the
        // resource defaults.
        this.maxValue = bundle.getInt("maxValue");
        this.minValue = bundle.getInt("minValue");
        this.current = bundle.getInt("current");
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        Parcelable saveInstanceState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", saveInstanceState);
        bundle.putInt("maxValue", this.maxValue);
        bundle.putInt("minValue", this.minValue);
        bundle.putInt("current", this.current);
        return bundle;
    }

    @Override // viewinjection.ViewFinder
    public final <T extends View> T findView(int i) {
        return findViewById(i);
    }
}
