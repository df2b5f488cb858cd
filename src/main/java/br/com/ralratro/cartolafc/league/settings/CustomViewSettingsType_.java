/*
 * Extends the settings-type view so it inflates its own layout, binds a logo image and a title
 * text, and keeps title and logo across state saves. The constructor registers this view on
 * viewInjector and then puts the previous notifier back. onFinishInflate inflates the layout into
 * this view and notifies viewInjector, which runs bindViews. Saved state is a Bundle that wraps
 * the superclass state together with title and logo.
 */
package br.com.ralratro.cartolafc.league.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import org.androidannotations.api.view.OnViewChangedNotifier;

import br.com.ralratro.cartolafc.R;

import settingstype.CustomViewSettingsType;
import viewbinder.ViewFinder;
import viewbinder.ViewInjectionTarget;

public final class CustomViewSettingsType_ extends CustomViewSettingsType
    implements ViewFinder, ViewInjectionTarget
{
    /**
     * Guards onFinishInflate so the layout is inflated and bound at most once even if it runs
     * again.
     */
    public boolean isInflated;
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public CustomViewSettingsType_(Context context, AttributeSet attributeset)
    {
        super(context, attributeset);
        isInflated = false;
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void bindViews(ViewFinder viewfinder)
    {
        logoImageView = (AppCompatImageView)viewfinder.findView(R.id.custom_view_settings_type_image_view_logo);
        titleTextView = (AppCompatTextView)viewfinder.findView(R.id.custom_view_settings_type_text_view_title);
    }

    @Override
    public final void onFinishInflate()
    {
        if (!isInflated)
        {
            isInflated = true;
            // The layout is inflated with this view as its root, so the two ids bindViews looks up
            // resolve among this view's children.
            inflate(getContext(), R.layout.custom_view_settings_type, this);
            viewInjector.notifyViewChanged(this);
        }
        // super runs on every call, including repeated ones that skip inflation.
        super.onFinishInflate();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable)
    {
        // Expects the Bundle built by onSaveInstanceState; the superclass state is unwrapped from
        // instanceState and passed on, while a missing logo key restores 0.
        parcelable = (Bundle)parcelable;
        android.os.Parcelable parcelable1 = ((Bundle) (parcelable)).getParcelable("instanceState");
        title = ((Bundle) (parcelable)).getString("title");
        logo = ((Bundle) (parcelable)).getInt("logo");
        super.onRestoreInstanceState(parcelable1);
    }

    @Override
    public final Parcelable onSaveInstanceState()
    {
        // The superclass state is nested under instanceState so that the restore step can hand
        // exactly that object back to super.
        Parcelable parcelable = super.onSaveInstanceState();
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", parcelable);
        bundle.putString("title", title);
        bundle.putInt("logo", logo);
        return bundle;
    }

    @Override
    public final <T extends View> T findView(int id)
    {
        return findViewById(id);
    }
}
