/*
 * Inflates view_holder_settings_notification and wires customViewNotification for
 * SettingsNotificationViewHolder. The constructor registers the instance on its own
 * OnViewChangedNotifier. build then calls onFinishInflate, which inflates once, notifies, and so
 * runs onViewChanged to look up the custom view by id. Until that lookup runs,
 * customViewNotification is null and bind or click would throw a NullPointerException.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewNotification;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsNotificationViewHolder_ extends SettingsNotificationViewHolder
        implements HasViews, OnViewChangedListener {

    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingsNotificationViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static SettingsNotificationViewHolder build(Context context) {
        SettingsNotificationViewHolder_ instance = new SettingsNotificationViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_settings_notification, this);
            // Notification must follow inflate, since onViewChanged finds the child by id and
            // would get null if the layout were not yet attached.
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return (T) findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        customViewNotification = (CustomViewNotification) hasViews.internalFindViewById(R.id.view_holder_settings_notification_custom_view_notification);
    }

}
