/*
 * Converts subscription query results between the domain model and its DTO in both directions,
 * carrying three values: an expiry time in milliseconds, an expired flag and a payment state. Each
 * direction returns null for null input. Otherwise it builds the target through a three-argument
 * constructor, so the argument order there must stay expiry, expired, payment state.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.QuerySubscriptionResponseDTO;
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionResponse;

public class QuerySubscriptionResponseConverterImpl implements QuerySubscriptionResponseConverter {
    @Override
    public QuerySubscriptionResponseDTO convertToDto(QuerySubscriptionResponse model) {
        if ( model == null ) {
            return null;
        }

        // All three locals are boxed types, so a null read from the source is carried into the
        // target rather than failing on unboxing.
        Long expiryTimeMillis = null;
        Boolean expired = null;
        Long paymentState = null;

        expiryTimeMillis = model.getExpiryTimeMillis();
        expired = model.getExpired();
        paymentState = model.getPaymentState();

        QuerySubscriptionResponseDTO querySubscriptionResponseDTO = new QuerySubscriptionResponseDTO( expiryTimeMillis, expired, paymentState );

        return querySubscriptionResponseDTO;
    }

    @Override
    public QuerySubscriptionResponse convertToModel(QuerySubscriptionResponseDTO dto) {
        if ( dto == null ) {
            return null;
        }

        Long expiryTimeMillis = null;
        Boolean expired = null;
        Long paymentState = null;

        expiryTimeMillis = dto.getExpiryTimeMillis();
        expired = dto.getExpired();
        paymentState = dto.getPaymentState();

        QuerySubscriptionResponse querySubscriptionResponse = new QuerySubscriptionResponse( expiryTimeMillis, expired, paymentState );

        return querySubscriptionResponse;
    }
}
