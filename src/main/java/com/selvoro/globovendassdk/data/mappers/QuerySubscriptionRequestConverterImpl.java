/*
 * Converts a subscription query between QuerySubscriptionRequest and QuerySubscriptionRequestDTO
 * by copying productId and purchaseToken as they are, with null input giving null output in either
 * direction.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.QuerySubscriptionRequestDTO;
import com.selvoro.globovendassdk.domain.model.QuerySubscriptionRequest;

public class QuerySubscriptionRequestConverterImpl implements QuerySubscriptionRequestConverter {

  @Override
  public QuerySubscriptionRequestDTO convertToDto(QuerySubscriptionRequest item) {
    if (item == null) {
      return null;
    }
    String productId = item.getProductId();
    String purchaseToken = item.getPurchaseToken();
    // The argument order is productId then purchaseToken in both directions; since both are
    // Strings, swapping them would still compile.
    QuerySubscriptionRequestDTO querySubscriptionRequestDTO = new QuerySubscriptionRequestDTO(productId, purchaseToken);
    return querySubscriptionRequestDTO;
  }

  @Override
  public QuerySubscriptionRequest convertToModel(QuerySubscriptionRequestDTO item) {
    if (item == null) {
      return null;
    }
    String productId = item.getProductId();
    String purchaseToken = item.getPurchaseToken();
    QuerySubscriptionRequest querySubscriptionRequest = new QuerySubscriptionRequest(productId, purchaseToken);
    return querySubscriptionRequest;
  }
}
