/*
 * Contract for the market screen. It combines item-click, list, dialog-click, focus-change and
 * base view callbacks. It adds methods to fill and toggle the status header, report buy or sell
 * failures and set up search, toolbar, error view and ads. It also refreshes the athlete list and
 * moves to the line-up.
 */
package br.com.ralratro.cartolafc.presentation.ui.activity;

import android.view.View;

import br.com.ralratro.cartolafc.model.entities.AthleteVO;
import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;
import br.com.ralratro.cartolafc.model.entities.MyTeamVO;
import br.com.ralratro.cartolafc.presentation.ui.viewholder.RecyclerViewWrapper;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseListView;
import br.com.ralratro.cartolafc.presentation.ui.views.BaseView;

import com.brunovieira.morpheus.Morpheus;
import com.selvoro.cartolafc.advertisement.StickyAdvertisement;
import com.selvoro.domain.AdvertisementEntity;

public interface MarketView extends
        RecyclerViewWrapper.OnItemClickListener,
        BaseListView<AthleteVO>,
        Morpheus.OnClickListener,
        View.OnFocusChangeListener,
        BaseView {

    /**
     * The caller supplies the team value and purchase balance as already computed doubles
     * alongside the status and team objects.
     */
    void fillMarketStatus(MarketStatusVO marketStatusVO, MyTeamVO myTeamVO, double valueOfMyTeam, double purchaseBalance);

    void  showMarketStatus();

    void hideMarketStatus();

    void showBuyingErrorMessage();

    void showSellingErrorMessage();

    void showViewSearchFilterSort();

    void redirectToLineUp();

    /**
     * errorType selects which error presentation the implementer configures.
     */
    void setupErrorView(int errorType);

    void filterSortedAthletes();

    void setupSearchEditText();

    void setupToolbar();

    void notifyAthletes();

    void showToast(String message);

    /**
     * Ads come in two forms: one placed inside the athlete list and one sticky ad.
     */
    void setupAdInsideList(AdvertisementEntity advertisementEntity);

    void setupStickyAd(StickyAdvertisement stickyAdvertisement);
}
