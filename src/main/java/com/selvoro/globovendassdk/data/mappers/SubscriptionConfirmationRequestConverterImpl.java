/*
 * Converts a subscription confirmation request between model and DTO in both directions. It
 * carries six strings (obdeRix, current and new product, token, operation type, channel) and a
 * contract-accepted flag. Each direction reads every field into a local and then passes all seven
 * to the target's constructor, so argument order there is the only link between source and target
 * fields. Null input returns null.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.SubscriptionConfirmationRequestDTO;
import com.selvoro.globovendassdk.domain.model.SubscriptionConfirmationRequest;

public class SubscriptionConfirmationRequestConverterImpl implements SubscriptionConfirmationRequestConverter {
    @Override
    public SubscriptionConfirmationRequestDTO convertToDto(SubscriptionConfirmationRequest model) {
        if ( model == null ) {
            return null;
        }

        String obdeRix = null;
        String currentProduct = null;
        String newProduct = null;
        String token = null;
        String operationType = null;
        String channel = null;
        // contractAccepted is a primitive boolean, so the target always receives true or false,
        // and the false default is replaced by the getter result.
        boolean contractAccepted = false;

        obdeRix = model.getObdeRix();
        currentProduct = model.getCurrentProduct();
        newProduct = model.getNewProduct();
        token = model.getToken();
        operationType = model.getOperationType();
        channel = model.getChannel();
        contractAccepted = model.getContractAccepted();

        // The six String arguments share one type, so a swapped pair would still compile and mix
        // values; keep this order in step with the constructor.
        SubscriptionConfirmationRequestDTO subscriptionConfirmationRequestDTO = new SubscriptionConfirmationRequestDTO( obdeRix, currentProduct, newProduct, token, operationType, channel, contractAccepted );

        return subscriptionConfirmationRequestDTO;
    }

    @Override
    public SubscriptionConfirmationRequest convertToModel(SubscriptionConfirmationRequestDTO dto) {
        if ( dto == null ) {
            return null;
        }

        String obdeRix = null;
        String currentProduct = null;
        String newProduct = null;
        String token = null;
        String operationType = null;
        String channel = null;
        boolean contractAccepted = false;

        obdeRix = dto.getObdeRix();
        currentProduct = dto.getCurrentProduct();
        newProduct = dto.getNewProduct();
        token = dto.getToken();
        operationType = dto.getOperationType();
        channel = dto.getChannel();
        contractAccepted = dto.getContractAccepted();

        SubscriptionConfirmationRequest subscriptionConfirmationRequest = new SubscriptionConfirmationRequest( obdeRix, currentProduct, newProduct, token, operationType, channel, contractAccepted );

        return subscriptionConfirmationRequest;
    }
}
