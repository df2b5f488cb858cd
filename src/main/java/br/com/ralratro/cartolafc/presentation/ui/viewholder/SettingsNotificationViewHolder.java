/*
 * Binds one notification toggle row in the settings list from a UrbanVO. The item's type is mapped
 * twice: extractNameByType picks the label string, and isEnabled uses the health and edt flags to
 * decide whether the row is enabled. bind feeds these values, the checked state and a
 * type-dependent style into CustomViewNotification's builder. It then sets the enabled state and
 * the fade together, so a disabled row is also drawn at half opacity. click attaches the listener
 * to that same custom view.
 */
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

@SuppressLint("ViewConstructor")
@EViewGroup(R.layout.view_holder_settings_notification)
public class SettingsNotificationViewHolder extends BaseViewHolder<UrbanVO> implements RecyclerViewWrapper.Binder<UrbanVO> {

    @ViewById
    CustomViewNotification customViewNotification;

    public SettingsNotificationViewHolder(final Context context) {
        super(context);
    }

    public void bind(final UrbanVO item, final boolean health, final boolean edt) {

        // Only TYPE_RECEIVER gets the alternate type value and the orange color. Every other type
        // shares the gray styling.
        final boolean isPro = item.getType() == UrbanVO.TYPE_RECEIVER;
        // Computed once from the type and reused for both setEnabled and setAlpha below.
        final boolean enabled = isEnabled(item.getType(), health, edt);

        // All four values are recomputed from the item on every bind and build is called last; the
        // type code is 3241 for TYPE_RECEIVER and 3453 for every other type.
        customViewNotification.name(extractNameByType(item.getType()))
                .type(isPro ? 3241 : 3453)
                .color(isPro ? R.color.orange_01_100 : R.color.gray_02_100)
                .checked(item.getChecked())
                .build();
        // Enabled state and alpha come from the same flag; for example, TYPE_CARD_RED_TEAM with
        // health true and edt false gives a disabled row at 0.5, while TYPE_MARKET with the same
        // flags stays enabled at 1.0.
        customViewNotification.setEnabled(enabled);
        customViewNotification.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * The listener is set on the custom view, the same view that bind enables or disables.
     */
    @Override
    public void click(final View.OnClickListener listener) {
        customViewNotification.setOnClickListener(listener);
    }

    /**
     * Returns a string resource id, not text; any type outside the eleven listed cases falls back
     * to R.string.empty_traces, so an unknown type still yields a resource id.
     */
    private int extractNameByType(final int type) {

        // Declared final without a value, so each branch, the default included, must assign it
        // exactly once or the method does not compile.
        @StringRes final int stringRes;
        switch (type) {
            case UrbanVO.TYPE_GOALS_TEAM:
                stringRes = R.string.view_settings_notification_text_view_goals_team;
                break;
            case UrbanVO.TYPE_RECEIVER:
                stringRes = R.string.view_settings_notification_text_view_receiver;
                break;
            case UrbanVO.TYPE_KNOCKOUT_INCOMPLETE:
                stringRes = R.string.view_settings_notification_text_view_knockout_incomplete;
                break;
            case UrbanVO.TYPE_CARD_YELLOW_TEAM:
                stringRes = R.string.view_settings_notification_text_view_card_yellow;
                break;
            case UrbanVO.TYPE_CARD_RED_TEAM:
                stringRes = R.string.view_settings_notification_text_view_card_red;
                break;
            case UrbanVO.TYPE_DEFEND_PENALTY:
                stringRes = R.string.view_settings_notification_text_view_defend_penalty;
                break;
            case UrbanVO.TYPE_UNLIKELY_ATHLETES:
                stringRes = R.string.view_settings_notification_text_view_unlikely_athletes;
                break;
            case UrbanVO.TYPE_NEWS:
                stringRes = R.string.view_settings_notification_text_view_news;
                break;
            case UrbanVO.TYPE_LEAGUE_INVITES:
                stringRes = R.string.view_settings_notification_text_view_league_invites;
                break;
            case UrbanVO.TYPE_MARKET:
                stringRes = R.string.view_settings_notification_text_view_market;
                break;
            case UrbanVO.TYPE_TIPS:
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
     * including TYPE_RECEIVER, is always enabled.
     */
    private boolean isEnabled(final int type, final boolean health, final boolean edt) {
        // Same final-local pattern as extractNameByType: each branch assigns once, and the default
        // needs no break because it is the last label.
        final boolean enabled;
        switch (type) {
            case UrbanVO.TYPE_GOALS_TEAM:
            case UrbanVO.TYPE_KNOCKOUT_INCOMPLETE:
            case UrbanVO.TYPE_CARD_YELLOW_TEAM:
            case UrbanVO.TYPE_DEFEND_PENALTY:
            case UrbanVO.TYPE_CARD_RED_TEAM:
            case UrbanVO.TYPE_UNLIKELY_ATHLETES:
                enabled = health && edt;
                break;
            case UrbanVO.TYPE_MARKET:
            case UrbanVO.TYPE_TIPS:
            case UrbanVO.TYPE_NEWS:
            case UrbanVO.TYPE_LEAGUE_INVITES:
                enabled = health;
                break;
            default:
                enabled = true;
        }
        return enabled;
    }
}
