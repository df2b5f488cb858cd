/*
 * Copies the three phone fields, cellPhone, dddCellPhone and mobilePhoneConfirmed, between Phone
 * and PhoneDTO, returning null for null input.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.PhoneDTO;
import com.selvoro.globovendassdk.domain.model.Phone;

public class PhoneConverterImpl implements PhoneConverter {

  @Override
  public PhoneDTO convertToDto(Phone item) {
    if (item == null) {
      return null;
    }
    String cellPhone = item.getCellPhone();
    String dddCellPhone = item.getDddCellPhone();
    // mobilePhoneConfirmed is a Boolean object, so a null value stays null and is not turned into
    // false.
    Boolean mobilePhoneConfirmed = item.getMobilePhoneConfirmed();
    PhoneDTO phoneDTO = new PhoneDTO(cellPhone, dddCellPhone, mobilePhoneConfirmed);
    return phoneDTO;
  }

  @Override
  public Phone convertToModel(PhoneDTO item) {
    if (item == null) {
      return null;
    }
    String cellPhone = item.getCellPhone();
    String dddCellPhone = item.getDddCellPhone();
    Boolean mobilePhoneConfirmed = item.getMobilePhoneConfirmed();
    Phone phone = new Phone(cellPhone, dddCellPhone, mobilePhoneConfirmed);
    return phone;
  }
}
