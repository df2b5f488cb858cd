/*
 * Adds layout inflation, child lookup and state saving to ErrorView. The constructor registers
 * this view with its own injector. onFinishInflate inflates R.layout.custom_view_error and fires
 * that injector, which hands this view to injectViews as a ViewFinder so the message, image, retry
 * button and title fields get assigned. Only errorType is saved, next to the superclass state
 * nested under "instanceState".
 */
package br.com.ralratro.cartolafc.error;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import org.androidannotations.api.view.OnViewChangedNotifier;

import br.com.ralratro.cartolafc.R;

import com.selvoro.cartolafc.coreview.view.button.CustomButton;

import errorstate.ErrorView;

import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

public final class CustomErrorView_ extends ErrorView implements ViewFinder, ViewInjectionTarget {
    public boolean inflated = false;
    /**
     * Receives this view's registration in the constructor and is fired from onFinishInflate on
     * its first run.
     */
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public CustomErrorView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The shared the current notifier is replaced only while OnViewChangedNotifier.registerOnViewChangedListener(this) runs and is then restored.
        OnViewChangedNotifier activeInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(activeInjector);
    }

    @Override
    public final void injectViews(ViewFinder viewFinder) {
        this.messageTextView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_error_text_view_message);
        this.typeImageView = (AppCompatImageView) viewFinder.findView(R.id.custom_view_error_image_view_type);
        // The retry button must be a CustomButton in the layout; otherwise this cast throws
        // ClassCastException.
        this.retryButton = (CustomButton) viewFinder.findView(R.id.custom_view_error_button_retry);
        this.titleTextView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_error_text_view_title);
    }

    @Override
    public final void onFinishInflate() {
        // A repeated callback skips inflation and injector.notifyViewChanged and goes straight to super.
        if (!this.inflated) {
            this.inflated = true;
            // The layout must be in this view before the injector fires, since injectViews
            // searches this view's children.
            View.inflate(getContext(), R.layout.custom_view_error, this);
            this.injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // state must be the Bundle from onSaveInstanceState. errorType reads as 0 if its key is
        // absent.
        Bundle bundle = (Bundle) state;
        Parcelable parcelable = bundle.getParcelable("instanceState");
        this.errorType = bundle.getInt("errorType");
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // This is captured before the Bundle is built, so onRestoreInstanceState can give super
        // this same nested state.
        Parcelable saveInstanceState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", saveInstanceState);
        bundle.putInt("errorType", this.errorType);
        return bundle;
    }

    @Override // viewinjection.ViewFinder
    public final <T extends View> T findView(int i) {
        return findViewById(i);
    }
}
