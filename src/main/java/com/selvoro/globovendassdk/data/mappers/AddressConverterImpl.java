/*
 * Converts addresses between the domain Address and AddressDTO, passing city, country and state
 * through their own converters obtained from Mappers.getMapper. A null argument gives null in both
 * directions, and the plain fields are copied as they are.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.AddressDTO;
import com.selvoro.globovendassdk.domain.model.Address;

import org.mapstruct.factory.Mappers;

public class AddressConverterImpl implements AddressConverter {

  /**
   * The nested converters are fetched once per instance and reused for each conversion.
   */
  private final StateConverter stateConverter = Mappers.getMapper(StateConverter.class);

  private final CityConverter cityConverter = Mappers.getMapper(CityConverter.class);

  private final CountryConverter countryConverter = Mappers.getMapper(CountryConverter.class);

  @Override
  public AddressDTO convertToDto(Address item) {
    if (item == null) {
      return null;
    }
    // The DTO is built in one constructor call, so the argument order (address lines, type, city,
    // country, neighborhood, number, state, zip code) must match the AddressDTO constructor.
    AddressDTO addressDTO = new AddressDTO(
        item.getAddress1(),
        item.getAddress2(),
        item.getAddressType(),
        cityConverter.convertToDto(item.getCity()),
        countryConverter.convertToDto(item.getCountry()),
        item.getNeighborhood(),
        item.getNumber(),
        stateConverter.convertToDto(item.getState()),
        item.getZipCode());

    return addressDTO;
  }

  @Override
  public Address convertToModel(AddressDTO item) {
    if (item == null) {
      return null;
    }
    // The model side is built with a no-argument constructor and setters, so each field is set by
    // name.
    Address address = new Address();

    address.setAddress1(item.getAddress1());
    address.setAddress2(item.getAddress2());
    address.setAddressType(item.getAddressType());
    address.setCity(cityConverter.convertToModel(item.getCity()));
    address.setCountry(countryConverter.convertToModel(item.getCountry()));
    address.setNeighborhood(item.getNeighborhood());
    address.setNumber(item.getNumber());
    address.setState(stateConverter.convertToModel(item.getState()));
    address.setZipCode(item.getZipCode());

    return address;
  }
}
