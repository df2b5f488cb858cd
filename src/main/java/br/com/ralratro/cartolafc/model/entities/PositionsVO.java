/*
 * Turns a JSON object whose keys are numeric position ids into a list of PositionVO, storing each
 * key as the id inside its value.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PositionsVO implements Serializable {

    private static final long serialVersionUID = 8628023000836364101L;

    private List<PositionVO> positionVOList = new ArrayList<>();

    public List<PositionVO> getPositionVOList() {
        return positionVOList;
    }

    /**
     * Jackson calls this for each key that is not a known property, in input order. For {"1":
     * {...}, "5": {...}} the list ends with two entries whose ids are 1 and 5. A non-numeric key
     * makes parseInt throw, which fails the read, and a repeated key adds a second entry.
     */
    @JsonAnySetter
    public void setDynamicCommandClass(String key, PositionVO value) {
        value.setPositionId(Integer.parseInt(key));
        positionVOList.add(value);
    }

    /**
     * Replaces the list; later any-setter calls add to the new list.
     */
    public void setPositionVOList(List<PositionVO> positionVOList) {
        this.positionVOList = positionVOList;
    }
}
