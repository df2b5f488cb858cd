package br.com.ralratro.cartolafc.model.entities;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.Map;

/**
 * A formation: its scheme id, its name and how many players each position takes. The "posicoes" object
 * fills both the per-position counts and the list of positions in JSON order.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TacticVO implements Serializable {

    @JsonProperty("esquema_id")
    private int schemeId;
    @JsonProperty("nome")
    private String name;
    private PositionVO positionVO;
    private PositionsTacticsVO positionsTacticsVO;

    @JsonProperty("posicoes")
    private void setPositions(Map<String, Integer> positions) {
        positionVO = new com.fasterxml.jackson.databind.ObjectMapper().convertValue(positions, PositionVO.class);
        positionsTacticsVO = new PositionsTacticsVO();
        for (Map.Entry<String, Integer> entry : positions.entrySet()) {
            positionsTacticsVO.setDynamicCommandClass(entry.getKey(), entry.getValue());
        }
    }

    public int getSchemeId() {
        return schemeId;
    }

    public String getName() {
        return name;
    }

    public PositionVO getPositionVO() {
        return positionVO;
    }

    public PositionsTacticsVO getPositionsTacticsVO() {
        return positionsTacticsVO;
    }
}
