/*
 * Fills a settings list of UrbanVO rows, where each row's own type picks its view: the listed
 * notification types get a notification holder and the two hint types get a section holder.
 * getItemViewType returns the item's type, onCreateItemView builds the matching holder, and
 * onBindViewHolder casts the holder back and binds the item with two flags shared by all rows. The
 * flags are read only at bind time, so a change made through the setters shows only on rows bound
 * after it.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.UrbanVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SettingsNotificationSectionViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SettingsNotificationSectionViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SettingsNotificationViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SettingsNotificationViewHolder_;

public class SettingsNewNotificationAdapter extends BaseRecyclerViewAdapter<UrbanVO, BaseViewHolder<UrbanVO>, RecyclerViewWrapper.OnItemClickListener> {

    /**
     * Shared by every row and passed unchanged to both holder kinds; it stays false until
     * setReceiverNotification is called.
     */
    private boolean receiverNotification;
    private boolean isPro;

    @Override
    protected BaseViewHolder<UrbanVO> onCreateItemView(ViewGroup parent, int viewType) {
        // A type outside both groups falls through to return null, so every item in the list needs
        // one of these constants as its type.
        switch (viewType) {
            // notification item types
            case UrbanVO.TYPE_UNLIKELY_ATHLETES:
            case UrbanVO.TYPE_TIPS:
            case UrbanVO.TYPE_GOALS_TEAM:
            case UrbanVO.TYPE_KNOCKOUT_INCOMPLETE:
            case UrbanVO.TYPE_MARKET:
            case UrbanVO.TYPE_CARD_YELLOW_TEAM:
            case UrbanVO.TYPE_DEFEND_PENALTY:
            case UrbanVO.TYPE_CARD_RED_TEAM:
            case UrbanVO.TYPE_NEWS:
            case UrbanVO.TYPE_RECEIVER:
            case UrbanVO.TYPE_LEAGUE_INVITES:
                return SettingsNotificationViewHolder_.build(parent.getContext());

            // section types
            case UrbanVO.TYPE_HINT_FREE:
            case UrbanVO.TYPE_HINT_PRO:
                return SettingsNotificationSectionViewHolder_.build(parent.getContext());
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerViewWrapper<UrbanVO, BaseViewHolder<UrbanVO>> holder, int position) {
        // These type groups match the ones in onCreateItemView, which keeps each cast below
        // pointing at the holder kind built for that type.
        switch (getItemViewType(position)) {
            case UrbanVO.TYPE_UNLIKELY_ATHLETES:
            case UrbanVO.TYPE_TIPS:
            case UrbanVO.TYPE_GOALS_TEAM:
            case UrbanVO.TYPE_KNOCKOUT_INCOMPLETE:
            case UrbanVO.TYPE_MARKET:
            case UrbanVO.TYPE_CARD_YELLOW_TEAM:
            case UrbanVO.TYPE_DEFEND_PENALTY:
            case UrbanVO.TYPE_CARD_RED_TEAM:
            case UrbanVO.TYPE_NEWS:
            case UrbanVO.TYPE_RECEIVER:
            case UrbanVO.TYPE_LEAGUE_INVITES:
                // Only notification rows get the click hookup; section rows are bound without it.
                holder.getView().click(holder);
                ((SettingsNotificationViewHolder) holder.getView()).bind(get(position), receiverNotification, isPro);
                break;

            case UrbanVO.TYPE_HINT_FREE:
            case UrbanVO.TYPE_HINT_PRO:
                ((SettingsNotificationSectionViewHolder) holder.getView()).bind(get(position), receiverNotification, isPro);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getType();
    }

    public void setReceiverNotification(boolean receiverNotification) {
        this.receiverNotification = receiverNotification;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }
}
