/*
 * A read-only label and closing-date pair for the market status header, read from JSON or built
 * directly.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * Unknown JSON keys are skipped rather than failing the read.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MarketStatusHeaderVO implements Serializable {

    private static final long serialVersionUID = 6869753983648885861L;
    private String label;

    /**
     * Kept as raw text. It is not parsed into a date here.
     */
    private String closedDate;

    public MarketStatusHeaderVO() {
    }

    public MarketStatusHeaderVO(String label, String closedDate) {
        this.label = label;
        this.closedDate = closedDate;
    }

    public String getLabel() {
        return this.label;
    }

    public String getClosedDate() {
        return this.closedDate;
    }
}
