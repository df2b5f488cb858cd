/*
 * Wraps a single draft cart ID, converting a DraftCartCart model to a DraftCartDTO and back
 * through one-argument constructors. A null object returns null, while a null ID inside a non-null
 * object is passed through unchanged.
 */
package com.selvoro.globovendassdk.data.mappers.eligible;

import com.selvoro.globovendassdk.data.dto.elegible.DraftCartDTO;
import com.selvoro.globovendassdk.domain.model.eligible.DraftCartCart;

public class DraftCartConverterImpl implements DraftCartConverter {
    @Override
    public DraftCartDTO convertToDto(DraftCartCart model) {
        if ( model == null ) {
            return null;
        }

        String draftCartID = null;

        draftCartID = model.getDraftCartID();

        DraftCartDTO draftCartDTO = new DraftCartDTO( draftCartID );

        return draftCartDTO;
    }

    @Override
    public DraftCartCart convertToModel(DraftCartDTO dto) {
        if ( dto == null ) {
            return null;
        }

        String draftCartID = null;

        draftCartID = dto.getDraftCartID();

        DraftCartCart draftCartCart = new DraftCartCart( draftCartID );

        return draftCartCart;
    }
}
