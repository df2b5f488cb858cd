/*
 * Turns a list of DashboardItemVO into dashboard cards by mapping each item's numeric type to one
 * view holder class. getItemViewType reads the type from the item, onCreateItemView builds the
 * matching holder, and onBindViewHolder takes that holder out of its wrapper, casts it back to the
 * same class, binds the item and wires clicks. Types 1008 and 1009 share the highlight holder.
 * Type 1004 builds an advertising holder sized from ad info read through the advertisement
 * repository. Listeners for match and highlight cards are stored by setters and handed to holders
 * on every bind, so they reach a card only if set before it is bound.
 */
package br.com.ralratro.cartolafc.presentation.ui.adapter;

import android.view.View;
import android.view.ViewGroup;

import br.com.ralratro.cartolafc.R;
import br.com.ralratro.cartolafc.RemoteConfigImpl;
import br.com.ralratro.cartolafc.model.entities.DashboardItemVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.AdvertisingViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.BaseViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.DashboardGameOverViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.DashboardGameOverViewHolder_;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.DashboardHighlightViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.DashboardMatchesViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.DashboardMultiplesReportsViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.DashboardProfileViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.DashboardReplaceAthletesViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.DashboardSingleReportViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.DashboardTeamStatusViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.DashboardUpdatePartialsViewHolder;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.HighlightAthletesClickListener;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;

import com.selvoro.cartolafc.remoterepository.advertisement.AdvertisementRemoteRepository;
import com.selvoro.cartolafc.repository.advertisement.AdvertisementRepository;
import com.selvoro.core.AdPageType;
import com.selvoro.domain.AdvertisementEntity;

/**
 * @file DashboardAdapter
 *
 * Adapter to manipulate Dashboard items on list.
 */
public class DashboardAdapter extends BaseRecyclerViewAdapter<DashboardItemVO, BaseViewHolder<DashboardItemVO>, RecyclerViewWrapper.OnItemClickListener> {

    /**
     * Builds the holder for a view type from 1000 to 1010. Any other type matches no case, leaves
     * viewHolder null and returns null. Only construction happens here; data arrives later in
     * onBindViewHolder.
     */
    @Override
    protected BaseViewHolder<DashboardItemVO> onCreateItemView(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        switch (viewType) {
            case 1000:
                viewHolder = new DashboardSingleReportViewHolder(parent.getContext());
                break;
            case 1001:
                viewHolder = new DashboardMultiplesReportsViewHolder(parent.getContext());
                break;
            case 1002: {
                // Built through the static build factory on DashboardGameOverViewHolder_, not a
                // constructor. onBindViewHolder later casts the result to
                // DashboardGameOverViewHolder for type 1002.
                viewHolder = DashboardGameOverViewHolder_.build(parent.getContext());
            }
            break;

            case 1003: {
                viewHolder = new DashboardProfileViewHolder(parent.getContext());
            }
            break;
            case 1004: {
                // Ad info is fetched once when the holder is created, not on each bind, so a
                // recycled ad holder keeps the ad size it was built with.
                AdvertisementEntity dashboardAdInfo = advertisementRepository.getDashboardAdInfo();
                // The page type, three dimension resources with null in the second slot, and the
                // ad size are passed to build right after construction, before the holder is
                // returned for binding.
                viewHolder = new AdvertisingViewHolder<DashboardItemVO>(parent.getContext());

                ((AdvertisingViewHolder<DashboardItemVO>) viewHolder).build(
                        AdPageType.DASHBOARD,
                        R.dimen.marginx2,
                        null,
                        R.dimen.marginx2,
                        R.dimen.marginx2,
                        dashboardAdInfo.getAdSize());
            }
            break;
            case 1005: {
                viewHolder = new DashboardReplaceAthletesViewHolder(parent.getContext());
            }
            break;
            case 1006: {
                viewHolder = new DashboardTeamStatusViewHolder(parent.getContext());
            }
            break;
            case 1007: {
                viewHolder = new DashboardUpdatePartialsViewHolder(parent.getContext());
            }
            break;
            case 1008:
            case 1009: {
                // Types 1008 and 1009 create the same highlight holder, and onBindViewHolder
                // treats them alike too.
                viewHolder = new DashboardHighlightViewHolder(parent.getContext());
            }
            break;
            case 1010: {
                viewHolder = new DashboardMatchesViewHolder(parent.getContext());
            }
        }

        return viewHolder;
    }

    /**
     * Dispatches on the same item type used at creation, so each cast matches the holder
     * onCreateItemView built for it. getView takes the inner holder out of the
     * RecyclerViewWrapper. Each branch binds the item with its position and then passes the
     * wrapper to click; a type with no case is left unbound.
     */
    @Override
    public void onBindViewHolder(RecyclerViewWrapper<DashboardItemVO, BaseViewHolder<DashboardItemVO>> wrapperVH, int position) {
        switch (getItemViewType(position)) {
            case 1000: {
                DashboardSingleReportViewHolder singleReportViewHolder = (DashboardSingleReportViewHolder) wrapperVH.getView();
                singleReportViewHolder.bind(getItem(position), position);
                singleReportViewHolder.click(wrapperVH);
                break;
            }
            case 1001: {
                DashboardMultiplesReportsViewHolder multiplesReportsViewHolder = (DashboardMultiplesReportsViewHolder) wrapperVH.getView();
                multiplesReportsViewHolder.bind(getItem(position), position);
                multiplesReportsViewHolder.click(wrapperVH);
                break;
            }
            case 1002: {
                DashboardGameOverViewHolder gameOverViewHolder = (DashboardGameOverViewHolder) wrapperVH.getView();
                gameOverViewHolder.bind(getItem(position), position);
                gameOverViewHolder.click(wrapperVH);
                break;
            }
            case 1003: {
                DashboardProfileViewHolder profileViewHolder = (DashboardProfileViewHolder) wrapperVH.getView();
                profileViewHolder.bind(getItem(position), position);
                profileViewHolder.click(wrapperVH);
                break;
            }
            // The advertising holder is only bound; unlike the other branches, it gets no click
            // call.
            case 1004: {
                ((AdvertisingViewHolder<DashboardItemVO>) wrapperVH.getView()).bind(getItem(position), position);
                break;
            }
            case 1005: {
                DashboardReplaceAthletesViewHolder replaceAthletesViewHolder = (DashboardReplaceAthletesViewHolder) wrapperVH.getView();
                replaceAthletesViewHolder.bind(getItem(position), position);
                replaceAthletesViewHolder.click(wrapperVH);
                break;
            }
            case 1006: {
                DashboardTeamStatusViewHolder teamStatusViewHolder = (DashboardTeamStatusViewHolder) wrapperVH.getView();
                teamStatusViewHolder.bind(getItem(position), position);
                teamStatusViewHolder.click(wrapperVH);
                break;
            }
            case 1007: {
                DashboardUpdatePartialsViewHolder updatePartialsViewHolder = (DashboardUpdatePartialsViewHolder) wrapperVH.getView();
                updatePartialsViewHolder.bind(getItem(position), position);
                updatePartialsViewHolder.click(wrapperVH);
                break;
            }
            case 1008:
            case 1009: {
                DashboardHighlightViewHolder highList = (DashboardHighlightViewHolder) wrapperVH.getView();
                highList.bind(getItem(position), position);
                highList.click(wrapperVH);
                // Listeners are read from the fields at bind time, so a listener set after a
                // highlight card was bound reaches that card only when it is bound again.
                highList.setSeeAllAthletesClickListener(seeAllAthtletesClickListener);
                highList.setOnClickListener(highlightAthletesClickListener);
                break;
            }
            case 1010: {
                DashboardMatchesViewHolder matchesViewHolder = (DashboardMatchesViewHolder) wrapperVH.getView();
                matchesViewHolder.bind(getItem(position), position);
                matchesViewHolder.click(wrapperVH);
                // The matches card also gets the child click listener stored by
                // setOnClickChildListener, which is null if that setter was never called.
                matchesViewHolder.setOnClickChildListener(onClickChildListener);
            }
        }
    }

    /**
     * The item type doubles as the view type. For example, an item whose getType returns 1003 gets
     * a DashboardProfileViewHolder and takes the profile bind branch.
     */
    @Override
    public int getItemViewType(int position) {
        return getList().get(position).getType();
    }

    /**
     * Stored for match cards (type 1010) and applied on their next bind.
     */
    public void setOnClickChildListener(DashboardMatchesViewHolder.OnClickChildListener onClickChildListener) {
        this.onClickChildListener = onClickChildListener;
    }

    /**
     * Stored for highlight cards (types 1008 and 1009) as their see-all click handler, and applied
     * on bind.
     */
    public void setSeeAllAthtletesClickListener(View.OnClickListener seeAllAthtletesClickListener) {
        this.seeAllAthtletesClickListener = seeAllAthtletesClickListener;
    }

    /**
     * Stored for highlight cards as the listener passed to setOnClickListener, and applied on
     * bind.
     */
    public void setHighlightAthletesClickListener(HighlightAthletesClickListener highlightAthletesClickListener) {
        this.highlightAthletesClickListener = highlightAthletesClickListener;
    }

    private DashboardMatchesViewHolder.OnClickChildListener onClickChildListener;
    private View.OnClickListener seeAllAthtletesClickListener;
    private HighlightAthletesClickListener highlightAthletesClickListener;
    /**
     * Both repositories are built when the adapter is constructed. The remote repository must be
     * initialized first because the next field's initializer passes it to AdvertisementRepository.
     */
    private AdvertisementRemoteRepository advertisementRemoteRepository = new AdvertisementRemoteRepository(RemoteConfigImpl.INSTANCE);
    private AdvertisementRepository advertisementRepository = new AdvertisementRepository(advertisementRemoteRepository);
}
