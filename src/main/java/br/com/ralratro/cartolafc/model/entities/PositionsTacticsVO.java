/*
 * Turns a JSON object whose keys are position abbreviations and whose values are counts into two
 * parallel lists. Jackson calls the any-setter once per key, and each call appends to both lists.
 * Index i of the id list is therefore the abbreviation of the PositionVO at index i.
 */
package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonAnySetter;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class PositionsTacticsVO implements Serializable {

    private static final long serialVersionUID = -140801253740002406L;

    /**
     * Both lists start empty, so the getters never return null after deserialization, even for an
     * empty JSON object.
     */
    private List<String> positionIdList = new ArrayList<>();
    private List<PositionVO> positionVOList = new ArrayList<>();

    // Each JSON key is a position abbreviation mapped to its quantity
    @JsonAnySetter
    public void setDynamicCommandClass(String id, int quantity) {

        // Worked example: {"x": 1, "y": 2} gives ids ["x", "y"] and two PositionVOs, x with
        // quantity 1 and y with quantity 2, in the order the keys are parsed.
        PositionVO positionVO = new PositionVO();

        // A repeated key is appended again, not merged, so both lists would hold duplicates.
        positionIdList.add(id);
        positionVO.setQuantity(quantity);
        positionVO.setAbbreviation(id);

        positionVOList.add(positionVO);
    }

    public List<PositionVO> getPositionVOList() {
        return positionVOList;
    }

    /**
     * Replacing only one of the two lists through a setter breaks the index pairing with the
     * other.
     */
    public void setPositionVOList(List<PositionVO> positionVOList) {
        this.positionVOList = positionVOList;
    }

    public List<String> getPositionIdList() {
        return positionIdList;
    }

    public void setPositionIdList(List<String> positionIdList) {
        this.positionIdList = positionIdList;
    }
}
