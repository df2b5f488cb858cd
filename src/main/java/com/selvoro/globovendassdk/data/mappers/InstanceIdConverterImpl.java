/*
 * Wraps and unwraps a single id string between InstanceId and InstanceIdDTO; a null object
 * converts to null, while a non-null object with a null id converts to an object holding null.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.InstanceIdDTO;
import com.selvoro.globovendassdk.domain.model.InstanceId;

public class InstanceIdConverterImpl implements InstanceIdConverter {

  @Override
  public InstanceIdDTO convertToDto(InstanceId item) {
    if (item == null) {
      return null;
    }
    String id = item.getId();
    InstanceIdDTO instanceIdDTO = new InstanceIdDTO(id);
    return instanceIdDTO;
  }

  @Override
  public InstanceId convertToModel(InstanceIdDTO item) {
    if (item == null) {
      return null;
    }
    String id = item.getId();
    InstanceId instanceId = new InstanceId(id);
    return instanceId;
  }
}
