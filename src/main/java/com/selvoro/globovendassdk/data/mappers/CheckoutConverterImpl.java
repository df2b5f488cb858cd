/*
 * Converts a checkout request between the domain CheckoutRequest and CheckoutRequestDTO by copying
 * seven String fields one to one, with null input returning null. No field is transformed or
 * checked.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.CheckoutRequestDTO;
import com.selvoro.globovendassdk.domain.model.CheckoutRequest;

public class CheckoutConverterImpl implements CheckoutConverter {

  @Override
  public CheckoutRequestDTO convertToDto(CheckoutRequest item) {
    if (item == null) {
      return null;
    }
    // Each value is read into a local first; none is null-checked, so a null field passes through
    // as null.
    String obdeRix = item.getObdeRix();
    String skuProductId = item.getSkuProductId();
    String purchaseToken = item.getPurchaseToken();
    String originId = item.getOriginId();
    String draftCartId = item.getDraftCartId();
    String geoCountry = item.getGeoCountry();
    String userCountry = item.getUserCountry();
    // The seven String arguments are positional: obdeRix, sku, purchase token, origin, draft cart,
    // geo country, user country. A wrong order would still compile.
    CheckoutRequestDTO checkoutRequestDTO = new CheckoutRequestDTO(obdeRix, skuProductId, purchaseToken, originId, draftCartId, geoCountry, userCountry);
    return checkoutRequestDTO;
  }

  @Override
  public CheckoutRequest convertToModel(CheckoutRequestDTO item) {
    if (item == null) {
      return null;
    }
    String obdeRix = item.getObdeRix();
    String skuProductId = item.getSkuProductId();
    String purchaseToken = item.getPurchaseToken();
    String originId = item.getOriginId();
    String draftCartId = item.getDraftCartId();
    String geoCountry = item.getGeoCountry();
    String userCountry = item.getUserCountry();
    // This uses the same positional order as convertToDto, so converting to a DTO and back keeps
    // every field in its place.
    CheckoutRequest checkoutRequest = new CheckoutRequest(obdeRix, skuProductId, purchaseToken, originId, draftCartId, geoCountry, userCountry);
    return checkoutRequest;
  }
}
