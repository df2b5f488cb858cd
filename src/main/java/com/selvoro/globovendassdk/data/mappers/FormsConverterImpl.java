/*
 * Converts a forms response between FormsResponse and FormsResponseDTO by walking the nesting of
 * response, list of forms, form, list of fields and field. The form and field levels each have a
 * list helper that loops over a single-item helper, and each form helper calls the field list
 * helper, so the whole tree is rebuilt in one pass. A null response, list or element comes out as
 * null in the same place. Information values are passed across without conversion, since both
 * Field and FieldDTO use the domain Information type.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.FieldDTO;
import com.selvoro.globovendassdk.data.dto.FormDTO;
import com.selvoro.globovendassdk.data.dto.FormsResponseDTO;
import com.selvoro.globovendassdk.domain.model.Field;
import com.selvoro.globovendassdk.domain.model.Form;
import com.selvoro.globovendassdk.domain.model.FormsResponse;
import com.selvoro.globovendassdk.domain.model.Information;

import java.util.ArrayList;
import java.util.List;

public class FormsConverterImpl implements FormsConverter {

  @Override
  public FormsResponseDTO convertToDto(FormsResponse item) {
    if (item == null) {
      return null;
    }
    // Forms are converted first and then wrapped; a null forms list yields a response holding
    // null.
    List<FormDTO> forms = formListToFormDTOList(item.getForms());
    FormsResponseDTO formsResponseDTO = new FormsResponseDTO(forms);
    return formsResponseDTO;
  }

  @Override
  public FormsResponse convertToModel(FormsResponseDTO item) {
    if (item == null) {
      return null;
    }
    List<Form> forms = formDTOListToFormList(item.getForms());
    FormsResponse formsResponse = new FormsResponse(forms);
    return formsResponse;
  }

  /**
   * The output is presized to the input and keeps element order; for example, three field DTOs
   * with the second null yield three fields with null in the middle.
   */
  public List<Field> fieldDTOListToFieldList(List<FieldDTO> list) {
    if (list == null) {
      return null;
    }
    final List<Field> list1 = new ArrayList<>(list.size());
    for (FieldDTO fieldDTO : list) {
      list1.add(fieldDTOToField(fieldDTO));
    }
    return list1;
  }

  /**
   * The fields are copied one by one into locals and then passed to the fourteen-argument Field
   * constructor.
   */
  public Field fieldDTOToField(FieldDTO item) {
    if (item == null) {
      return null;
    }
    String help = item.getHelp();
    String id = item.getId();
    // Information is taken as it is, with no converter applied.
    Information information = item.getInformation();
    Integer maxValue = item.getMaxValue();
    Integer minValue = item.getMinValue();
    Integer order = item.getOrder();
    String placeholder = item.getPlaceholder();
    Boolean required = item.getRequired();
    String title = item.getTitle();
    String type = item.getType();
    List<String> values = item.getValues();
    // values gets a new ArrayList holding the same strings, so adding or removing entries in one
    // list later does not change the other; a null list stays null.
    List<String> list17 = values != null ? new ArrayList<String>(values) : null;
    String mask = item.getMask();
    String filter = item.getFilter();
    Integer page = item.getPage();
    // The constructor takes page before filter, although the locals are read with filter first;
    // the argument list, not the read order, decides where each value lands.
    Field field = new Field(help, id, information, maxValue, minValue, order, placeholder, required, title, type, list17, mask, page, filter);
    return field;
  }

  public List<FieldDTO> fieldListToFieldDTOList(List<Field> list) {
    if (list == null) {
      return null;
    }
    final List<FieldDTO> list1 = new ArrayList<>(list.size());
    for (Field field : list) {
      list1.add(fieldToFieldDTO(field));
    }
    return list1;
  }

  /**
   * Mirror of fieldDTOToField for the model-to-DTO direction, with the same value list copy and
   * the same page-before-filter argument order.
   */
  public FieldDTO fieldToFieldDTO(Field item) {
    if (item == null) {
      return null;
    }
    String help = item.getHelp();
    String id = item.getId();
    Information information = item.getInformation();
    Integer maxValue = item.getMaxValue();
    Integer minValue = item.getMinValue();
    Integer order = item.getOrder();
    String placeholder = item.getPlaceholder();
    Boolean required = item.getRequired();
    String title = item.getTitle();
    String type = item.getType();
    List<String> values = item.getValues();
    List<String> list17 = values != null ? new ArrayList<String>(values) : null;
    String mask = item.getMask();
    String filter = item.getFilter();
    Integer page = item.getPage();
    FieldDTO fieldDTO = new FieldDTO(help, id, information, maxValue, minValue, order, placeholder, required, title, type, list17, mask, page, filter);
    return fieldDTO;
  }

  public List<Form> formDTOListToFormList(List<FormDTO> list) {
    if (list == null) {
      return null;
    }
    final List<Form> list1 = new ArrayList<>(list.size());
    for (FormDTO formDTO : list) {
      list1.add(formDTOToForm(formDTO));
    }
    return list1;
  }

  /**
   * The fields are converted before the form is built, and the constructor takes country,
   * countryCode, then fields.
   */
  public Form formDTOToForm(FormDTO item) {
    if (item == null) {
      return null;
    }
    List<Field> fields = fieldDTOListToFieldList(item.getFields());
    String country = item.getCountry();
    String countryCode = item.getCountryCode();
    Form form = new Form(country, countryCode, fields);
    return form;
  }

  public List<FormDTO> formListToFormDTOList(List<Form> list) {
    if (list == null) {
      return null;
    }
    final List<FormDTO> list1 = new ArrayList<>(list.size());
    for (Form form : list) {
      list1.add(formToFormDTO(form));
    }
    return list1;
  }

  /**
   * Reverse of formDTOToForm; country and countryCode are plain strings copied as they are.
   */
  public FormDTO formToFormDTO(Form item) {
    if (item == null) {
      return null;
    }
    List<FieldDTO> fields = fieldListToFieldDTOList(item.getFields());
    String country = item.getCountry();
    String countryCode = item.getCountryCode();
    FormDTO formDTO = new FormDTO(country, countryCode, fields);
    return formDTO;
  }
}
