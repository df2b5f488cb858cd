/*
 * Custom view that inflates its own athlete layout, binds the photo, captain badge, name, position
 * and sell button, and keeps the name, position, photo and captain flag across state saves. The
 * constructor registers the view with its own notifier, and onFinishInflate inflates the layout
 * once and fires that notifier, which calls bindViews.
 */
package br.com.ralratro.cartolafc.lineup.sellplayerwhenchangetatics;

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

import compat.ColorResolver;
import sellplayer.AthleteViewBase;
import viewinjection.ViewFinder;
import viewinjection.ViewInjectionTarget;

public final class CustomAthleteView_ extends AthleteViewBase
        implements ViewFinder, ViewInjectionTarget
{
    public boolean isInflated = false;
    public final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    public CustomAthleteView_(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The notifier is swapped in only around registration and the placeholder lookup, then the
        // previous one is restored, so registration attaches this view to its own viewInjector.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        this.placeholder = ColorResolver.getDrawable(this.getContext(), R.drawable.ic_athlete_placeholder);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public final void bindViews(ViewFinder viewFinder)
    {
        this.athleteImage = (AppCompatImageView)viewFinder.findView(R.id.custom_view_athlete_image_view_photo);
        this.captainBadge = (AppCompatImageView)viewFinder.findView(R.id.custom_view_athlete_image_view_captain_badge);
        this.nameText = (AppCompatTextView)viewFinder.findView(R.id.custom_view_athlete_text_view_name);
        this.positionText = (AppCompatTextView)viewFinder.findView(R.id.custom_view_athlete_text_view_position_name);
        this.sellButton = (CustomButton)viewFinder.findView(R.id.custom_view_athlete_button_sell);
    }

    @Override
    public final void onFinishInflate()
    {
        // isInflated makes the layout inflate only once, even if onFinishInflate runs again;
        // without it the children would be added to this view a second time.
        if(!this.isInflated)
        {
            this.isInflated = true;
            View.inflate(this.getContext(), R.layout.custom_view_athlete, this);
            this.viewInjector.notifyViewChanged(this);
        }

        super.onFinishInflate();
    }

    @Override
    public final void onRestoreInstanceState(Parcelable parcelable)
    {
        // The state is the Bundle built by onSaveInstanceState. The superclass's own state is
        // unwrapped from it before being handed to super, so super receives the same object it
        // produced.
        Bundle bundle = (Bundle) parcelable;
        parcelable = bundle.getParcelable("instanceState");
        this.name = bundle.getString("name");
        this.positionName = bundle.getString("positionName");
        this.photo = bundle.getString("photo");
        this.isCaptain = bundle.getBoolean("isCaptain");
        super.onRestoreInstanceState(parcelable);
    }

    @Override
    public final Parcelable onSaveInstanceState()
    {
        Parcelable saveable = super.onSaveInstanceState();
        // The superclass state is nested under instanceState beside the four fields, and
        // onRestoreInstanceState reads back the same keys.
        Bundle bundle = new Bundle();
        bundle.putParcelable("instanceState", saveable);
        bundle.putString("name", this.name);
        bundle.putString("positionName", this.positionName);
        bundle.putString("photo", this.photo);
        bundle.putBoolean("isCaptain", this.isCaptain);
        return bundle;
    }

    @Override
    public final <T extends View> T findView(int byId)
    {
        return this.findViewById(byId);
    }
}
