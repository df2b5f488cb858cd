package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.ViewGroup;

import br.com.ralratro.cartolafc.model.entities.UrbanVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SettingsNotificationSectionViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SettingsNotificationSectionViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SettingsNotificationViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.SettingsNotificationViewHolder_;

/**
 * Adapter for notification settings, showing setting rows and section headers chosen by each
 * item's own type code.
 */
public class SettingsNewNotificationAdapter extends BaseRecyclerViewAdapter<UrbanVO, BaseViewHolder<UrbanVO>, RecyclerViewWrapper.OnItemClickListener> {

    private boolean receiverNotification;
    private boolean isPro;

    @Override
    protected BaseViewHolder<UrbanVO> onCreateItemView(ViewGroup parent, int viewType) {
        // The view type is the item's getType() value. Any code not listed here makes this method
        // return null.
        switch (viewType) {
            // notification item types
            case 1235:
            case 3456:
            case 4631:
            case 5312:
            case 5631:
            case 7913:
            case 8410:
            case 8591:
            case 9123:
            case 9182:
            case 9321:
                return SettingsNotificationViewHolder_.build(parent.getContext());

            // section types
            case 2423:
            case 5362:
                return SettingsNotificationSectionViewHolder_.build(parent.getContext());
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerViewWrapper<UrbanVO, BaseViewHolder<UrbanVO>> holder, int position) {
        // These cases must mirror onCreateItemView, so each cast below matches the holder built
        // for that type.
        switch (getItemViewType(position)) {
            case 1235:
            case 3456:
            case 4631:
            case 5312:
            case 5631:
            case 7913:
            case 8410:
            case 8591:
            case 9123:
            case 9182:
            case 9321:
                // Only setting rows get the click hookup; section headers are bound without it.
                holder.getView().click(holder);
                ((SettingsNotificationViewHolder) holder.getView()).bind(get(position), receiverNotification, isPro);
                break;

            case 2423:
            case 5362:
                ((SettingsNotificationSectionViewHolder) holder.getView()).bind(get(position), receiverNotification, isPro);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return get(position).getType();
    }

    /**
     * Both flags are read at bind time, so a change reaches only rows bound after it.
     */
    public void setReceiverNotification(boolean receiverNotification) {
        this.receiverNotification = receiverNotification;
    }

    public void setPro(boolean pro) {
        isPro = pro;
    }
}
