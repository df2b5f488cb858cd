/*
 * Serializable wrapper around a list of FilterVO, built either with the list or empty and filled
 * later by setter, with unknown JSON keys ignored.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class InfoFiltersVO implements Serializable {

    private static final long serialVersionUID = 9079090579374024130L;
    private List<FilterVO> filterList;

    public InfoFiltersVO(List<FilterVO> filterList) {
        this.filterList = filterList;
    }

    /**
     * Leaves filterList null until setFilterList is called.
     */
    public InfoFiltersVO() {

    }

    public List<FilterVO> getFilterList() {
        return filterList;
    }

    public void setFilterList(List<FilterVO> filterList) {
        this.filterList = filterList;
    }

}
