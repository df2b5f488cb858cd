/*
 * Bundles a MarketStatusVO with a flag that tells the receiver whether it may show a modal, plus
 * an optional label and closing-date string. The short constructor leaves label and closedDate
 * null, so getLabel and getClosedDate must be null-checked on that path. Nothing can change after
 * construction.
 */
package br.com.ralratro.cartolafc.model.entities;

public class MarketOpenFromChild {

    private MarketStatusVO marketStatusVO;
    private boolean canShowModal;
    private String label;
    private String closedDate;

    public MarketOpenFromChild(MarketStatusVO marketStatusVO,
                               boolean canShowModal) {
        this.marketStatusVO = marketStatusVO;
        this.canShowModal = canShowModal;
    }

    /**
     * The parameter order differs from the two-argument constructor: the strings come first and
     * marketStatusVO comes last.
     */
    public MarketOpenFromChild(String label,
                               String closedDate,
                               boolean canShowModal,
                               MarketStatusVO marketStatusVO) {
        this.label = label;
        this.closedDate = closedDate;
        this.canShowModal = canShowModal;
        this.marketStatusVO = marketStatusVO;
    }

    public MarketStatusVO getMarketStatusVO() {
        return marketStatusVO;
    }

    public boolean canShowModal() {
        return canShowModal;
    }

    public String getLabel() {
        return label;
    }

    public String getClosedDate() {
        return closedDate;
    }
}
