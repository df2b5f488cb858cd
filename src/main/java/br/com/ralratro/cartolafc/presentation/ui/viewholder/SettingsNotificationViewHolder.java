package br.com.ralratro.cartolafc.presentation.ui.viewholder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;

import androidx.annotation.StringRes;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.UrbanVO;
import br.com.ralratro.cartolafc.presentation.ui.views.CustomViewNotification;

/**
 * One toggle row in the notification settings. Whether it is enabled depends on its type and on
 * the two flags given to bind.
 */
@SuppressLint("ViewConstructor")
@EViewGroup(R.layout.view_holder_settings_notification)
public class SettingsNotificationViewHolder extends BaseViewHolder<UrbanVO> implements RecyclerViewWrapper.Binder<UrbanVO> {

    @ViewById
    CustomViewNotification customViewNotification;

    public SettingsNotificationViewHolder(final Context context) {
        super(context);
    }

    /**
     * The result of isEnabled drives both setEnabled and alpha. A disabled row is drawn at 0.5.
     */
    public void bind(final UrbanVO item, final boolean health, final boolean edt) {

        // Only type 9182 gets the alternate type value and the orange color. Every other type
        // shares the gray styling.
        final boolean isPro = item.getType() == 9182;
        final boolean enabled = isEnabled(item.getType(), health, edt);

        customViewNotification.name(extractNameByType(item.getType()))
                .type(isPro ? 3241 : 3453)
                .color(isPro ? R.color.orange_01_100 : R.color.gray_02_100)
                .checked(item.getChecked())
                .build();
        customViewNotification.setEnabled(enabled);
        customViewNotification.setAlpha(enabled ? 1.0f : 0.5f);
    }

    @Override
    public void click(final View.OnClickListener listener) {
        customViewNotification.setOnClickListener(listener);
    }

    /**
     * An unlisted type falls back to R.string.empty_traces instead of failing. A new type shows
     * that text until it gets its own case.
     */
    private int extractNameByType(final int type) {

        @StringRes final int stringRes;
        switch (type) {
            case 4631:
                stringRes = R.string.view_settings_notification_text_view_goals_team;
                break;
            case 9182:
                stringRes = R.string.view_settings_notification_text_view_receiver;
                break;
            case 5312:
                stringRes = R.string.view_settings_notification_text_view_knockout_incomplete;
                break;
            case 7913:
                stringRes = R.string.view_settings_notification_text_view_card_yellow;
                break;
            case 8591:
                stringRes = R.string.view_settings_notification_text_view_card_red;
                break;
            case 8410:
                stringRes = R.string.view_settings_notification_text_view_defend_penalty;
                break;
            case 1235:
                stringRes = R.string.view_settings_notification_text_view_unlikely_athletes;
                break;
            case 9123:
                stringRes = R.string.view_settings_notification_text_view_news;
                break;
            case 9321:
                stringRes = R.string.view_settings_notification_text_view_league_invites;
                break;
            case 5631:
                stringRes = R.string.view_settings_notification_text_view_market;
                break;
            case 3456:
                stringRes = R.string.view_settings_notification_text_view_tips;
                break;
            default:
                stringRes = R.string.empty_traces;
                break;
        }
        return stringRes;
    }

    /**
     * The first six types need both flags and the next four need only health. Anything else,
     * including 9182, is always enabled.
     */
    private boolean isEnabled(final int type, final boolean health, final boolean edt) {
        final boolean enabled;
        switch (type) {
            case 4631:
            case 5312:
            case 7913:
            case 8410:
            case 8591:
            case 1235:
                enabled = health && edt;
                break;
            case 5631:
            case 3456:
            case 9123:
            case 9321:
                enabled = health;
                break;
            default:
                enabled = true;
        }
        return enabled;
    }
}
