/*
 * A deprecated JSON holder for a list of tactics. Keys it does not map are ignored.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
@Deprecated
public class TacticsVO {

    /**
     * Package-private so that the subclass in this package can reach it directly.
     */
    List<TacticVO> tacticVOList;

    public List<TacticVO> getTacticVOList() {
        return tacticVOList;
    }

    public void setTacticVOList(List<TacticVO> tacticVOList) {
        this.tacticVOList = tacticVOList;
    }
}
