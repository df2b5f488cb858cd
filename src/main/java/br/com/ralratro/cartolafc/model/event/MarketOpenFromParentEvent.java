/*
 * Carries a label, a closed-date string, a modal flag and a MarketStatusVO. After construction,
 * only the status object and a precondition flag can change.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.MarketStatusVO;

public class MarketOpenFromParentEvent {

    private String closedDate;
    private String label;
    private MarketStatusVO marketStatusVO;
    private boolean showModal;
    private boolean threwPrecondition;

    /**
     * Both label and closedDate are String, so passing them in the wrong order still compiles and
     * silently swaps the two getters' results.
     */
    public MarketOpenFromParentEvent(String label, String closedDate, boolean showModal, MarketStatusVO marketStatusVO) {
        this.label = label;
        this.closedDate = closedDate;
        this.showModal = showModal;
        this.marketStatusVO = marketStatusVO;
    }

    /**
     * Leaves both strings and the status null and showModal false; only the status can be filled
     * in afterwards.
     */
    public MarketOpenFromParentEvent() {
    }

    public String getClosedDate() {
        return closedDate;
    }

    public String getLabel() {
        return label;
    }

    public boolean canShowModal() {
        return showModal;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

    public void setMarketStatusVO(MarketStatusVO marketStatusVO) {
        this.marketStatusVO = marketStatusVO;
    }

    public void setThrewPrecondition(boolean threwPrecondition) {
        this.threwPrecondition = threwPrecondition;
    }
}
