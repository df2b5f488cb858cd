/*
 * Maps a check-email request between the domain model and the DTO by copying its product id and
 * purchase token; null in gives null out.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.CheckEmailRequestDTO;
import com.selvoro.globovendassdk.domain.model.CheckEmailRequest;

public class CheckEmailRequestConverterImpl implements CheckEmailRequestConverter {

  @Override
  public CheckEmailRequestDTO convertToDto(CheckEmailRequest item) {
    if (item == null) {
      return null;
    }
    String productId = item.getProductId();
    String purchaseToken = item.getPurchaseToken();
    // Both arguments are Strings, so the compiler cannot catch the product id and purchase token
    // being passed in the wrong order.
    CheckEmailRequestDTO checkEmailRequestDTO = new CheckEmailRequestDTO(productId, purchaseToken);
    return checkEmailRequestDTO;
  }

  @Override
  public CheckEmailRequest convertToModel(CheckEmailRequestDTO item) {
    if (item == null) {
      return null;
    }
    String productId = item.getProductId();
    String purchaseToken = item.getPurchaseToken();
    CheckEmailRequest checkEmailRequest = new CheckEmailRequest(productId, purchaseToken);
    return checkEmailRequest;
  }
}
