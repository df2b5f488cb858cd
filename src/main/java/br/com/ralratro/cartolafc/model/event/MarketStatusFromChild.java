package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

/**
 * Status do mercado; canShowModal indica se o Modal (popup) de mercado aberto pode ser mostrado.
 */
public class MarketStatusFromChild {
    /**
     * Defaults to false; the constructor does not set it, so the modal stays hidden unless
     * setCanShowModal(true) is called.
     */
    private boolean canShowModal;
    private MarketStatusVO marketStatusVO;

    public MarketStatusFromChild(MarketStatusVO marketStatusVO) {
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
