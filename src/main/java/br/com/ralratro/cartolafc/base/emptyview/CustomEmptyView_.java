/*
 * Adds layout inflation, child lookup and state saving to BaseCustomEmptyView, which is marked
 * deprecated here. The constructor registers this view with its own injector. onFinishInflate
 * inflates R.layout.custom_view_empty and then fires that injector, which passes this view as a
 * ViewFinder to injectViews so the image, title, message and button fields get assigned. The
 * title, message, button text, image type and button background round-trip through a Bundle that
 * nests the superclass state under "instanceState".
 */
package br.com.ralratro.cartolafc.base.emptyview;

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

import emptystate.BaseCustomEmptyView;

import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

@Deprecated
public final class CustomEmptyView_ extends BaseCustomEmptyView implements ViewFinder, ViewInjectionTarget {
    public boolean inflated = false;
    /**
     * Holds the registration made in the constructor. onFinishInflate fires it, which runs
     * injectViews.
     */
    public final OnViewChangedNotifier injector = new OnViewChangedNotifier();

    public CustomEmptyView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Holds the previous the current notifier so it can be restored once OnViewChangedNotifier.registerOnViewChangedListener(this) returns. The instance
        // injector is installed only for that call.
        OnViewChangedNotifier activeInjector = OnViewChangedNotifier.replaceNotifier(this.injector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(activeInjector);
    }

    @Override
    public final void injectViews(ViewFinder viewFinder) {
        this.typeImageView = (AppCompatImageView) viewFinder.findView(R.id.custom_view_empty_image_view_type);
        this.titleTextView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_empty_text_view_title);
        this.messageTextView = (AppCompatTextView) viewFinder.findView(R.id.custom_view_empty_text_view_message);
        // actionButton must be a CustomButton in the layout or this cast throws
        // ClassCastException; the same holds for the other casts.
        this.actionButton = (CustomButton) viewFinder.findView(R.id.custom_view_empty_button_action);
    }

    @Override
    public final void onFinishInflate() {
        // Inflation and injector.notifyViewChanged run once per instance. A later call only reaches super.
        if (!this.inflated) {
            this.inflated = true;
            View.inflate(getContext(), R.layout.custom_view_empty, this);
            this.injector.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable state) {
        // Only a Bundle produced by onSaveInstanceState passes this cast. Strings absent from it
        // read as null and the two ints read as 0.
        Bundle bundle = (Bundle) state;
        Parcelable parcelable = bundle.getParcelable("instanceState");
        this.title = bundle.getString("title");
        this.message = bundle.getString("message");
        this.buttonText = bundle.getString("buttonText");
        this.imageType = bundle.getInt("imageType");
        this.buttonBackground = bundle.getInt("buttonBackground");
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable onSaveInstanceState() {
        // The superclass state is captured first and stored whole, so onRestoreInstanceState can
        // hand the same object back to super.
        Parcelable saveInstanceState = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", saveInstanceState);
        bundle.putString("title", this.title);
        bundle.putString("message", this.message);
        bundle.putString("buttonText", this.buttonText);
        bundle.putInt("imageType", this.imageType);
        bundle.putInt("buttonBackground", this.buttonBackground);
        return bundle;
    }

    @Override // viewinjection.ViewFinder
    public final <T extends View> T findView(int i) {
        return findViewById(i);
    }
}
