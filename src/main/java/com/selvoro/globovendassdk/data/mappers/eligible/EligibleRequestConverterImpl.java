/*
 * Converts an eligibility request between model and DTO. Channel, obdeRix and product are copied
 * as strings, and the current-token list is converted element by element with
 * CurrentTokenConverter. Both list helpers return null for a null list, keep order and size, and
 * leave null elements to the element converter, which turns them into null entries.
 */
package com.selvoro.globovendassdk.data.mappers.eligible;

import com.selvoro.globovendassdk.data.dto.elegible.CurrentTokenDTO;
import com.selvoro.globovendassdk.data.dto.elegible.EligibleRequestDTO;
import com.selvoro.globovendassdk.domain.model.eligible.CurrentToken;
import com.selvoro.globovendassdk.domain.model.eligible.EligibleRequest;

import java.util.ArrayList;
import java.util.List;

import org.mapstruct.factory.Mappers;

public class EligibleRequestConverterImpl implements EligibleRequestConverter {

    /**
     * Looked up once through Mappers.getMapper in the constructor and shared by both list
     * directions.
     */
    private final CurrentTokenConverter currentTokenConverter;

    public EligibleRequestConverterImpl() {
        this.currentTokenConverter = Mappers.getMapper(CurrentTokenConverter.class);
    }

    @Override
    public EligibleRequestDTO convertToDto(EligibleRequest model) {
        if ( model == null ) {
            return null;
        }

        List<CurrentTokenDTO> currentTokens = null;
        String channel = null;
        String obdeRix = null;
        String product = null;

        // A null token list stays null in the DTO rather than becoming empty, so readers of the
        // DTO must handle both.
        currentTokens = currentTokenListToCurrentTokenDTOList( model.getCurrentTokens() );
        channel = model.getChannel();
        obdeRix = model.getObdeRix();
        product = model.getProduct();

        // The constructor takes channel, obdeRix and product before the token list, unlike the
        // order they are read above. All three are Strings, so a wrong order still compiles.
        EligibleRequestDTO eligibleRequestDTO = new EligibleRequestDTO( channel, obdeRix, product, currentTokens );

        return eligibleRequestDTO;
    }

    @Override
    public EligibleRequest convertToModel(EligibleRequestDTO dto) {
        if ( dto == null ) {
            return null;
        }

        List<CurrentToken> currentTokens = null;
        String channel = null;
        String obdeRix = null;
        String product = null;

        currentTokens = currentTokenDTOListToCurrentTokenList( dto.getCurrentTokens() );
        channel = dto.getChannel();
        obdeRix = dto.getObdeRix();
        product = dto.getProduct();

        // Same argument order as the DTO constructor: channel, obdeRix, product, then the
        // converted tokens.
        EligibleRequest eligibleRequest = new EligibleRequest( channel, obdeRix, product, currentTokens );

        return eligibleRequest;
    }

    /**
     * Example: a two-item list yields a new ArrayList of two CurrentToken objects in the same
     * order, and an empty list yields an empty list, not null.
     */
    public List<CurrentToken> currentTokenDTOListToCurrentTokenList(List<CurrentTokenDTO> list) {
        if ( list == null ) {
            return null;
        }

        List<CurrentToken> list1 = new ArrayList<CurrentToken>( list.size() );
        for ( CurrentTokenDTO currentTokenDTO : list ) {
            list1.add( currentTokenConverter.convertToModel( currentTokenDTO ) );
        }

        return list1;
    }

    /**
     * Builds a fresh ArrayList, so later changes to the model's list do not alter the list held by
     * the DTO.
     */
    public List<CurrentTokenDTO> currentTokenListToCurrentTokenDTOList(List<CurrentToken> list) {
        if ( list == null ) {
            return null;
        }

        List<CurrentTokenDTO> list1 = new ArrayList<CurrentTokenDTO>( list.size() );
        for ( CurrentToken currentToken : list ) {
            list1.add( currentTokenConverter.convertToDto( currentToken ) );
        }

        return list1;
    }
}
