/*
 * Converts state records (ibgeId, id, name, abbreviation) between model and DTO, one at a time and
 * as lists. The list methods call the single-item converters for each element, so null handling
 * lives in one place. A null list gives null, an empty list gives an empty list, and a null
 * element becomes a null entry at the same position.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.StateDTO;
import com.selvoro.globovendassdk.domain.model.State;

import java.util.ArrayList;
import java.util.List;

public class StateConverterImpl implements StateConverter {
    @Override
    public StateDTO convertToDto(State model) {
        if ( model == null ) {
            return null;
        }

        // ibgeId and id are primitive ints, and the zero defaults are always overwritten by the
        // getter results before construction.
        int ibgeId = 0;
        int id = 0;
        String name = null;
        String abbreviation = null;

        ibgeId = model.getIbgeId();
        id = model.getId();
        name = model.getName();
        abbreviation = model.getAbbreviation();

        StateDTO stateDTO = new StateDTO( ibgeId, id, name, abbreviation );

        return stateDTO;
    }

    @Override
    public State convertToModel(StateDTO dto) {
        if ( dto == null ) {
            return null;
        }

        int ibgeId = 0;
        int id = 0;
        String name = null;
        String abbreviation = null;

        ibgeId = dto.getIbgeId();
        id = dto.getId();
        name = dto.getName();
        abbreviation = dto.getAbbreviation();

        State state = new State( ibgeId, id, name, abbreviation );

        return state;
    }

    @Override
    public List<StateDTO> toListDTO(List<State> entityList) {
        if ( entityList == null ) {
            return null;
        }

        // Pre-sizing to the source size avoids regrowth, and output order matches input order,
        // e.g. [A, null, B] becomes [A', null, B'].
        List<StateDTO> list = new ArrayList<StateDTO>( entityList.size() );
        for ( State state : entityList ) {
            list.add( convertToDto( state ) );
        }

        return list;
    }

    @Override
    public List<State> toListModel(List<StateDTO> dtoList) {
        if ( dtoList == null ) {
            return null;
        }

        List<State> list = new ArrayList<State>( dtoList.size() );
        for ( StateDTO stateDTO : dtoList ) {
            list.add( convertToModel( stateDTO ) );
        }

        return list;
    }
}
