/*
 * Shows notification settings grouped into sections, each with a header, and gives the last row of
 * the last section its own layout. The adapter passes itself to every item holder as the click
 * listener. onClick turns the absolute position into a section and a relative position, and
 * updates the shared globalEnabled flag when the clicked section has tag 2. The click is then
 * passed on to the outer listener. globalEnabled is set from the first item of the last section
 * whenever a list is set, and it is passed into header and item binds. The list and the outer
 * listener must both be set before the list is shown or clicked.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.model.entities.NotificationSettingVO;
import br.com.ralratro.cartolafc.model.entities.SectionNotificationSettingsVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.NotificationSettingsItemViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.NotificationSettingsLastItemViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.NotificationSettingsSectionViewHolder;

import java.util.List;

import org.androidannotations.annotations.EBean;

@EBean
public class NotificationSettingsAdapter extends SectionedRecyclerViewAdapter<RecyclerView.ViewHolder> implements RecyclerViewClickListener {

    private List<SectionNotificationSettingsVO> sectionNotificationSettingsVOList;
    private SectionedRecyclerViewAdapter.RecyclerViewClick recyclerViewClickListener;
    /**
     * Kept apart from the -2 header code and from the types the superclass returns, so the last
     * row gets its own holder.
     */
    private static final int VIEW_TYPE_LAST_ITEM = 1000;
    /**
     * Starts true but is replaced by the checked state of the last section's first item in
     * setSectionNotificationSettingsVOList.
     */
    private boolean globalEnabled = true;
    /**
     * Combined with each section's isPro flag in shouldEditSection.
     */
    private boolean userIsPro = false;

    public List<SectionNotificationSettingsVO> getSectionNotificationSettingsVOList() {
        return sectionNotificationSettingsVOList;
    }

    /**
     * Also syncs globalEnabled, so the header and item binds that follow use the new list's state.
     */
    public void setSectionNotificationSettingsVOList(List<SectionNotificationSettingsVO> sectionNotificationSettingsVOList) {
        this.sectionNotificationSettingsVOList = sectionNotificationSettingsVOList;
        setGlobalEnabled(lastItemIsChecked());
    }

    public SectionedRecyclerViewAdapter.RecyclerViewClick getRecyclerViewClickListener() {
        return recyclerViewClickListener;
    }

    public void setRecyclerViewClickListener(SectionedRecyclerViewAdapter.RecyclerViewClick recyclerViewClickListener) {
        this.recyclerViewClickListener = recyclerViewClickListener;
    }

    /**
     * Throws if the list has not been set yet.
     */
    @Override public int getSectionCount() {
        return sectionNotificationSettingsVOList.size();
    }

    @Override public int getItemCount(int section) {
        return sectionNotificationSettingsVOList.get(section).getNotificationSettingVOs().size();
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        switch (viewType) {
            // The -2 code is used for section headers, as in the superclass.
            case -2: // section header
                View viewSection = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notification_settings_list_section, parent, false);
                holder = new NotificationSettingsSectionViewHolder(viewSection);
                break;
            case VIEW_TYPE_LAST_ITEM:
                View viewLastItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notification_settings_list_last_item, parent, false);
                // Item holders get this adapter, not the outer listener, so onClick can update
                // globalEnabled before passing the click on.
                holder = new NotificationSettingsLastItemViewHolder(viewLastItem, this);
                break;
            default:
                View viewItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_notification_settings_list_item, parent, false);
                holder = new NotificationSettingsItemViewHolder(viewItem, this);
                break;
        }

        return holder;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        ((NotificationSettingsSectionViewHolder) holder).bindSection(sectionNotificationSettingsVOList.get(section), globalEnabled);
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, final int section, final int relativePosition, final int absolutePosition) {
        SectionNotificationSettingsVO sectionVO = sectionNotificationSettingsVOList.get(section);
        final NotificationSettingVO item = sectionVO.getNotificationSettingVOs().get(relativePosition);

        // Worked out per bind, so a change to userIsPro shows the next time the rows are bound.
        boolean shouldEditSection = shouldEditSection(sectionVO);

        switch (getItemViewType(section, relativePosition, absolutePosition)) {
            case VIEW_TYPE_LAST_ITEM:
                ((NotificationSettingsLastItemViewHolder) holder).bind(item);
                break;
            default:
                ((NotificationSettingsItemViewHolder) holder).bind(item, shouldEditSection, globalEnabled);
                break;
        }
    }

    @Override public void onClick(View view, int position) {
        // Holds the section index at 0 and the position within the section at 1.
        int[] sectionAndPos = getSectionIndexAndRelativePosition(position);
        SectionNotificationSettingsVO section = getSectionNotificationSettingsVOList().get(sectionAndPos[0]);
        //Global Setting
        if (section.getTag() == 2) {
            // The new state is the inverse of the Boolean stored under notification_checked on the
            // clicked view. That tag must be present and must be a Boolean.
            this.globalEnabled = !((Boolean) view.getTag(R.id.notification_checked));
            // Writes the state into item 0 of the last section, which is the item
            // lastItemIsChecked reads. The whole list is then refreshed so every header and item
            // is bound again with the new flag.
            NotificationSettingVO lastItem = getSectionNotificationSettingsVOList().get(getSectionCount() - 1).getNotificationSettingVOs().get(0);
            lastItem.setChecked(globalEnabled);
            notifyDataSetChanged();
        }
        if (sectionAndPos[0] != 321906) {
            // recyclerViewClickListener must have been set, otherwise this call fails.
            recyclerViewClickListener.onClick(view, sectionAndPos[0], sectionAndPos[1]);
        }
    }

    public void setUserIsPro(boolean userIsPro) { this.userIsPro = userIsPro; }

    public boolean getGlobalEnabled() {
        return globalEnabled;
    }

    public void setGlobalEnabled(boolean globalEnabled) {
        this.globalEnabled = globalEnabled;
    }

    /**
     * Only the final row of the final section gets VIEW_TYPE_LAST_ITEM, and every other row gets
     * the superclass type. For example, with 3 sections and 2 items in the last one, section 2 at
     * position 1 is the last item.
     */
    @Override
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {
        int viewType;
        if (section == getSectionNotificationSettingsVOList().size() - 1 &&
                relativePosition == getSectionNotificationSettingsVOList().get(section).getNotificationSettingVOs().size() - 1) {
            viewType = VIEW_TYPE_LAST_ITEM;
        } else {
            viewType = super.getItemViewType(section, relativePosition, absolutePosition);
        }
        return viewType;
    }

    /**
     * Returns false for a null or empty list, a null last section, an empty or null item list, or
     * a null first item. Otherwise it returns that first item's checked state.
     */
    private boolean lastItemIsChecked() {
        if (sectionNotificationSettingsVOList != null && !sectionNotificationSettingsVOList.isEmpty()) {
            SectionNotificationSettingsVO lastSection = sectionNotificationSettingsVOList.get(getSectionCount() - 1);
            if (lastSection != null) {
                List<NotificationSettingVO> lastSectionItemVOS = lastSection.getNotificationSettingVOs();
                if (lastSectionItemVOS != null && !lastSectionItemVOS.isEmpty()) {
                    NotificationSettingVO lastItem = lastSectionItemVOS.get(0);
                    if (lastItem != null) {
                        return lastItem.isChecked();
                    }
                }
            }
        }
        return false;
    }

    /**
     * A section is editable unless it is pro and the user is not. For example, a pro section with
     * a non-pro user gives false.
     */
    private boolean shouldEditSection(SectionNotificationSettingsVO sectionVO) {
        return (!sectionVO.isPro() || userIsPro);
    }
}
