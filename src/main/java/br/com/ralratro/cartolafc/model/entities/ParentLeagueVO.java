/*
 * A group row for an expandable list of leagues. It implements the library's Parent contract so
 * that the adapter can fetch each group's children and initial state. The title, order and
 * children are fixed at construction, while the description resource and its visibility flag are
 * set afterwards.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.bignerdranch.expandablerecyclerview.model.Parent;

import java.io.Serializable;
import java.util.List;

public class ParentLeagueVO implements Parent<ChildLeagueVO>, Serializable {

    private int titleRes;
    /**
     * Holds 0 until setDescriptionRes is called, so it should be paired with descriptionEnabled
     * before it is shown.
     */
    private int descriptionRes;
    /**
     * Stored only. Its use in sorting happens outside this class.
     */
    private int order;
    private boolean descriptionEnabled;
    private List<ChildLeagueVO> childList;

    public ParentLeagueVO(int titleRes, int order, List<ChildLeagueVO> childList) {
        this.titleRes = titleRes;
        this.order = order;
        this.childList = childList;
    }

    public boolean isDescriptionEnabled() {
        return descriptionEnabled;
    }

    public void setDescriptionEnabled(boolean descriptionEnabled) {
        this.descriptionEnabled = descriptionEnabled;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getDescriptionRes() {
        return descriptionRes;
    }

    public void setDescriptionRes(int descriptionRes) {
        this.descriptionRes = descriptionRes;
    }

    /**
     * Returns the list given to the constructor, without a copy.
     */
    @Override
    public List<ChildLeagueVO> getChildList() {
        return childList;
    }

    public int getOrder() {
        return order;
    }

    /**
     * Returns true for every instance, so each group starts expanded.
     */
    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }
}
