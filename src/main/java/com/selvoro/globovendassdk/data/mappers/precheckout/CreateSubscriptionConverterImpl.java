/*
 * Converts a subscription-creation request between its domain model and its transfer object in
 * both directions. Each direction reads the same seven values (obdeRix, the two opt-in flags,
 * skuProductId, originId, draftCartId and sourceIdentity) through the source's getters. It passes
 * them unchanged to the target's seven-argument constructor.
 */
package com.selvoro.globovendassdk.data.mappers.precheckout;

import com.selvoro.globovendassdk.data.dto.precheckout.CreateSubscriptionDTO;
import com.selvoro.globovendassdk.domain.model.precheckout.CreateSubscription;

public class CreateSubscriptionConverterImpl implements CreateSubscriptionConverter {
    public CreateSubscriptionConverterImpl() {
    }

    public CreateSubscriptionDTO convertToDto(CreateSubscription param) {
        // A null input gives null rather than an object with empty fields, so a missing request
        // stays missing after conversion.
        if ( param == null ) {
            return null;
        }

        String obdeRix = null;
        // The opt-in flags are boxed Booleans, so a null flag is carried over as null and is never
        // turned into false here.
        Boolean optInGlobo = null;
        Boolean optInContract = null;
        String skuProductId = null;
        String originId = null;
        String draftCartId = null;
        String sourceIdentity = null;

        obdeRix = param.getObdeRix();
        optInGlobo = param.getOptInGlobo();
        optInContract = param.getOptInContract();
        skuProductId = param.getSkuProductId();
        originId = param.getOriginId();
        draftCartId = param.getDraftCartId();
        sourceIdentity = param.getSourceIdentity();

        // Arguments are positional and five of them are Strings, so this order must match the DTO
        // constructor's parameter order exactly. Swapping originId and draftCartId, for example,
        // would still compile but would misroute the values.
        CreateSubscriptionDTO createSubscriptionDTO = new CreateSubscriptionDTO( obdeRix, optInGlobo, optInContract, skuProductId, originId, draftCartId, sourceIdentity );

        return createSubscriptionDTO;
    }

    public CreateSubscription convertToModel(CreateSubscriptionDTO param) {
        // This mirrors convertToDto with the same null rule and the same argument order, here for
        // the model's constructor.
        if ( param == null ) {
            return null;
        }

        String obdeRix = null;
        Boolean optInGlobo = null;
        Boolean optInContract = null;
        String skuProductId = null;
        String originId = null;
        String draftCartId = null;
        String sourceIdentity = null;

        obdeRix = param.getObdeRix();
        optInGlobo = param.getOptInGlobo();
        optInContract = param.getOptInContract();
        skuProductId = param.getSkuProductId();
        originId = param.getOriginId();
        draftCartId = param.getDraftCartId();
        sourceIdentity = param.getSourceIdentity();

        CreateSubscription createSubscription = new CreateSubscription( obdeRix, optInGlobo, optInContract, skuProductId, originId, draftCartId, sourceIdentity );

        return createSubscription;
    }
}
