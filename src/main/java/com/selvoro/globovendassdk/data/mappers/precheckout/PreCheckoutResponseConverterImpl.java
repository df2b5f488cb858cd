/*
 * Converts the pre-checkout response between its domain model and its transfer object in both
 * directions. Only draftCartId is carried across, read through a getter and passed to the other
 * type's single-argument constructor.
 */
package com.selvoro.globovendassdk.data.mappers.precheckout;

import com.selvoro.globovendassdk.data.dto.precheckout.PreCheckoutResponseDTO;
import com.selvoro.globovendassdk.domain.model.precheckout.PreCheckoutResponse;

public class PreCheckoutResponseConverterImpl implements PreCheckoutResponseConverter {

    public PreCheckoutResponseConverterImpl() {
    }

    public PreCheckoutResponseDTO convertToDto(PreCheckoutResponse param) {
        // A null response gives null, while a null draftCartId inside a non-null response is
        // copied across as null.
        if ( param == null ) {
            return null;
        }

        String draftCartId = null;

        draftCartId = param.getDraftCartId();

        PreCheckoutResponseDTO preCheckoutResponseDTO = new PreCheckoutResponseDTO( draftCartId );

        return preCheckoutResponseDTO;
    }

    public PreCheckoutResponse convertToModel(PreCheckoutResponseDTO param) {
        // This uses the same null rule as convertToDto, applied in the opposite direction.
        if ( param == null ) {
            return null;
        }

        String draftCartId = null;

        draftCartId = param.getDraftCartId();

        PreCheckoutResponse preCheckoutResponse = new PreCheckoutResponse( draftCartId );

        return preCheckoutResponse;
    }
}
