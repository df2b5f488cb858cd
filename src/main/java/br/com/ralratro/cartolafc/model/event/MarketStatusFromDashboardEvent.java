package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

/**
 * Status do mercado; canShowModal indica se o Modal (popup) de mercado aberto pode ser mostrado.
 */
public class MarketStatusFromDashboardEvent {
    /**
     * Defaults to false and the constructor leaves it so; the modal stays hidden until
     * setCanShowModal(true) is called.
     */
    private boolean canShowModal;
    private MarketStatusVO marketStatusVO;

    public MarketStatusFromDashboardEvent(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

    public boolean canShowModal() {
        return canShowModal;
    }

    public void setCanShowModal(boolean canShowModal) {
        this.canShowModal = canShowModal;
    }
}
