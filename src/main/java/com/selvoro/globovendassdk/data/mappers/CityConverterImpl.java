/*
 * Converts City values, and lists of them, between domain model and DTO by copying ibgeId, id and
 * name. The list methods call the single-item methods for each element.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.CityDTO;
import com.selvoro.globovendassdk.domain.model.City;

import java.util.ArrayList;
import java.util.List;

public class CityConverterImpl implements CityConverter {

  @Override
  public CityDTO convertToDto(City item) {
    if (item == null) {
      return null;
    }
    int ibgeId = item.getIbgeId();
    int id = item.getId();
    String name = item.getName();
    CityDTO cityDTO = new CityDTO(ibgeId, id, name);
    return cityDTO;
  }

  @Override
  public City convertToModel(CityDTO item) {
    if (item == null) {
      return null;
    }
    int ibgeId = item.getIbgeId();
    int id = item.getId();
    String name = item.getName();
    City city = new City(ibgeId, id, name);
    return city;
  }

  @Override
  public List<CityDTO> toListDTO(List<City> items) {
    // A null list returns null, not an empty list.
    if (items == null) {
      return null;
    }
    // The result is presized to the input and keeps its order. A null element becomes a null entry
    // because convertToDto returns null for it, and an empty list gives an empty list.
    final List<CityDTO> list = new ArrayList<>(items.size());
    for (City item : items) {
      list.add(convertToDto(item));
    }
    return list;
  }

  @Override
  public List<City> toListModel(List<CityDTO> items) {
    if (items == null) {
      return null;
    }
    final List<City> list = new ArrayList<>(items.size());
    for (CityDTO item : items) {
      list.add(convertToModel(item));
    }
    return list;
  }
}
