/*
 * Jackson reads a JSON object whose keys are not known in advance into two parallel lists. For
 * each dynamic key, the key goes into historicLeagueNameList and its value, bound as a
 * HistoricLeagueVO, goes into historicLeagueList at the same index. For example, a JSON object
 * with keys "a" then "b" gives names ["a","b"], and leagues[0] belongs to "a". Both lists are
 * created empty in the constructor so the any-setter can append at once.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class HistoricLeagueMapVO implements Serializable {

    private List<String> historicLeagueNameList;
    private List<HistoricLeagueVO> historicLeagueList;

    public HistoricLeagueMapVO() {
        historicLeagueNameList = new ArrayList<>();
        historicLeagueList = new ArrayList<>();
    }

    @JsonAnySetter
    public void setDynamicCommandClass(String key, HistoricLeagueVO value) {
        historicLeagueNameList.add(key);
        historicLeagueList.add(value);
    }

    public List<String> getHistoricLeagueNameList() {
        return historicLeagueNameList;
    }

    /**
     * Replacing one list through its setter without the other breaks the index pairing with the
     * other list.
     */
    public void setHistoricLeagueNameList(List<String> historicLeagueNameList) {
        this.historicLeagueNameList = historicLeagueNameList;
    }

    public List<HistoricLeagueVO> getHistoricLeagueList() {
        return historicLeagueList;
    }

    public void setHistoricLeagueList(List<HistoricLeagueVO> historicLeagueList) {
        this.historicLeagueList = historicLeagueList;
    }
}
