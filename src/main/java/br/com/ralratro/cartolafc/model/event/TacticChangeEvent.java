/*
 * Groups a String of left players, a concrete ArrayList of section players and an int count to be
 * sold, all fixed by the constructor and exposed only through getters.
 */
package br.com.ralratro.cartolafc.model.event;

import br.com.ralratro.cartolafc.model.entities.SectionPlayersVO;

import java.util.ArrayList;

public class TacticChangeEvent {

    private String leftPlayers;
    private ArrayList<SectionPlayersVO> sectionPlayersList;
    /**
     * Stored as given; nothing here checks it against the size of sectionPlayersList.
     */
    private int totalToBeSold;

    public TacticChangeEvent(String leftPlayers, ArrayList<SectionPlayersVO> sectionPlayersList, int totalToBeSold) {
        this.leftPlayers = leftPlayers;
        this.sectionPlayersList = sectionPlayersList;
        this.totalToBeSold = totalToBeSold;
    }

    public String getLeftPlayers() {
        return leftPlayers;
    }

    public ArrayList<SectionPlayersVO> getSectionPlayersList() {
        return sectionPlayersList;
    }

    public int getTotalToBeSold() {
        return totalToBeSold;
    }

}
