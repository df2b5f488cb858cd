/*
 * Turns SettingsNotificationSectionViewHolder into a working view. build creates an instance and
 * calls onFinishInflate, which inflates the section layout into the instance once and then has the
 * notifier call onViewChanged, where the three annotated fields are looked up by id. The
 * constructor registers the instance as a listener on its own notifier, so construction has to
 * come before inflation for the fields to be set.
 */
package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import br.com.ralratro.cartolafc.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SettingsNotificationSectionViewHolder_ extends SettingsNotificationSectionViewHolder
        implements HasViews, OnViewChangedListener {

    /**
     * Guards onFinishInflate so that repeated calls inflate and bind the layout only once.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public SettingsNotificationSectionViewHolder_(Context context) {
        super(context);
        init_();
    }

    public static SettingsNotificationSectionViewHolder build(Context context) {
        SettingsNotificationSectionViewHolder_ instance = new SettingsNotificationSectionViewHolder_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.view_holder_notification_settings_section, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this instance's notifier so the static register call below attaches to it, then
        // restores the previous notifier so other registrations are left unchanged.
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
        textViewTitle = (AppCompatTextView) hasViews.internalFindViewById(R.id.view_holder_settings_notification_section_text_view_title);
        imageViewBadge = (AppCompatImageView) hasViews.internalFindViewById(R.id.view_holder_settings_notification_section_image_view_badge);
        viewContentRoot = hasViews.internalFindViewById(R.id.view_holder_settings_notification_section_content_root);
    }

}
