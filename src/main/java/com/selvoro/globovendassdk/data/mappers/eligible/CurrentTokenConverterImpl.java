/*
 * Converts a token pair, a sku and a token string, between model and DTO through two-argument
 * constructors, and returns null for null input. EligibleRequestConverterImpl uses it for each
 * element when converting token lists.
 */
package com.selvoro.globovendassdk.data.mappers.eligible;

import com.selvoro.globovendassdk.data.dto.elegible.CurrentTokenDTO;
import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken;

public class CurrentTokenConverterImpl implements CurrentTokenConverter {
    @Override
    public CurrentTokenDTO convertToDto(CurrentToken model) {
        if ( model == null ) {
            return null;
        }

        String sku = null;
        String currentToken = null;

        sku = model.getSku();
        currentToken = model.getCurrentToken();

        CurrentTokenDTO currentTokenDTO = new CurrentTokenDTO( sku, currentToken );

        return currentTokenDTO;
    }

    @Override
    public CurrentToken convertToModel(CurrentTokenDTO dto) {
        if ( dto == null ) {
            return null;
        }

        String sku = null;
        String currentToken = null;

        sku = dto.getSku();
        currentToken = dto.getCurrentToken();

        // Named currentToken1 because the local currentToken already holds the token string.
        CurrentToken currentToken1 = new CurrentToken( sku, currentToken );

        return currentToken1;
    }
}
