/*
 * Copies a customer registration form between its domain model and its transfer object, field by
 * field, in both directions. Unlike the constructor-based converters beside it, each side is built
 * with a no-argument constructor. It is then filled through eighteen setter calls, one for each
 * getter of the source. No value is validated, reformatted or defaulted on the way.
 */
package com.selvoro.globovendassdk.data.mappers.precheckout;

import com.selvoro.globovendassdk.data.dto.precheckout.FormRegisterDTO;
import com.selvoro.globovendassdk.domain.model.precheckout.FormRegister;

public class FormRegisterConverterImpl implements FormRegisterConverter {
    public FormRegisterConverterImpl() {
    }

    public FormRegisterDTO convertToDto(FormRegister param) {
        // A null form gives null, so a missing form is not replaced by an empty one.
        if ( param == null ) {
            return null;
        }

        // Any property the setter calls below skip keeps whatever the no-argument constructor
        // leaves in it. A property added to both types therefore needs a setter line here and in
        // convertToModel, or it is dropped without error.
        FormRegisterDTO formRegisterDTO = new FormRegisterDTO();

        formRegisterDTO.setCpf( param.getCpf() );
        formRegisterDTO.setNif( param.getNif() );
        formRegisterDTO.setNeighborhood( param.getNeighborhood() );
        formRegisterDTO.setZipCode( param.getZipCode() );
        formRegisterDTO.setCity( param.getCity() );
        formRegisterDTO.setAddressComplementaryInfo( param.getAddressComplementaryInfo() );
        // birthDate, like the other values, passes through with whatever type its getter returns,
        // and no parsing or date formatting happens in this method.
        formRegisterDTO.setBirthDate( param.getBirthDate() );
        formRegisterDTO.setDdd( param.getDdd() );
        formRegisterDTO.setAddress( param.getAddress() );
        formRegisterDTO.setSiscoservAddress( param.getSiscoservAddress() );
        formRegisterDTO.setAddressState( param.getAddressState() );
        formRegisterDTO.setFullName( param.getFullName() );
        formRegisterDTO.setNumber( param.getNumber() );
        formRegisterDTO.setGeoCountry( param.getGeoCountry() );
        formRegisterDTO.setSiscoservCountry( param.getSiscoservCountry() );
        formRegisterDTO.setCellNumber( param.getCellNumber() );
        formRegisterDTO.setGender( param.getGender() );
        formRegisterDTO.setEmail( param.getEmail() );

        return formRegisterDTO;
    }

    public FormRegister convertToModel(FormRegisterDTO param) {
        // This uses the same null rule as convertToDto. Both methods list the fields in the same
        // order, so comparing them side by side shows a missing or extra line.
        if ( param == null ) {
            return null;
        }

        FormRegister formRegister = new FormRegister();

        formRegister.setCpf( param.getCpf() );
        formRegister.setNif( param.getNif() );
        formRegister.setNeighborhood( param.getNeighborhood() );
        formRegister.setZipCode( param.getZipCode() );
        formRegister.setCity( param.getCity() );
        formRegister.setAddressComplementaryInfo( param.getAddressComplementaryInfo() );
        formRegister.setBirthDate( param.getBirthDate() );
        formRegister.setDdd( param.getDdd() );
        formRegister.setAddress( param.getAddress() );
        formRegister.setSiscoservAddress( param.getSiscoservAddress() );
        formRegister.setAddressState( param.getAddressState() );
        formRegister.setFullName( param.getFullName() );
        formRegister.setNumber( param.getNumber() );
        formRegister.setGeoCountry( param.getGeoCountry() );
        formRegister.setSiscoservCountry( param.getSiscoservCountry() );
        formRegister.setCellNumber( param.getCellNumber() );
        formRegister.setGender( param.getGender() );
        formRegister.setEmail( param.getEmail() );

        return formRegister;
    }
}
