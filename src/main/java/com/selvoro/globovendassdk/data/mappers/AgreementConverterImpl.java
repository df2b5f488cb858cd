/*
 * Copies the single html field between Agreement and AgreementDTO in either direction, returning
 * null for null input; the html string itself passes through unchanged, with nothing parsed or
 * checked.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.AgreementDTO;
import com.selvoro.globovendassdk.domain.model.Agreement;

public class AgreementConverterImpl implements AgreementConverter {

  @Override
  public AgreementDTO convertToDto(Agreement item) {
    if (item == null) {
      return null;
    }
    String html = item.getHtml();
    AgreementDTO agreementDTO = new AgreementDTO(html);
    return agreementDTO;
  }

  @Override
  public Agreement convertToModel(AgreementDTO item) {
    if (item == null) {
      return null;
    }
    String html = item.getHtml();
    Agreement agreement = new Agreement(html);
    return agreement;
  }
}
