/*
 * Copies a country's ibgeId, id and name between Country and CountryDTO, returning null for a null
 * argument in either direction; unlike the city converter, it has no list methods.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.CountryDTO;
import com.selvoro.globovendassdk.domain.model.Country;

public class CountryConverterImpl implements CountryConverter {

  @Override
  public CountryDTO convertToDto(Country item) {
    if (item == null) {
      return null;
    }
    int ibgeId = item.getIbgeId();
    int id = item.getId();
    String name = item.getName();
    CountryDTO countryDTO = new CountryDTO(ibgeId, id, name);
    return countryDTO;
  }

  @Override
  public Country convertToModel(CountryDTO item) {
    if (item == null) {
      return null;
    }
    int ibgeId = item.getIbgeId();
    int id = item.getId();
    String name = item.getName();
    Country country = new Country(ibgeId, id, name);
    return country;
  }
}
