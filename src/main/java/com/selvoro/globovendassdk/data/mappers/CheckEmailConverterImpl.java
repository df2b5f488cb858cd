/*
 * Converts between CheckEmail and CheckEmailDTO by copying the one email string, and maps a null
 * argument to null in each direction. The email is not validated, trimmed or otherwise changed.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.CheckEmailDTO;
import com.selvoro.globovendassdk.domain.model.CheckEmail;

public class CheckEmailConverterImpl implements CheckEmailConverter {

  @Override
  public CheckEmailDTO convertToDto(CheckEmail item) {
    if (item == null) {
      return null;
    }
    String email = item.getEmail();
    CheckEmailDTO checkEmailDTO = new CheckEmailDTO(email);
    return checkEmailDTO;
  }

  @Override
  public CheckEmail convertToModel(CheckEmailDTO item) {
    if (item == null) {
      return null;
    }
    String email = item.getEmail();
    CheckEmail checkEmail = new CheckEmail(email);
    return checkEmail;
  }
}
