/*
 * Converts Siscoserv address, country and nif between model and DTO, and returns null for null
 * input in both directions. The model is filled through setters on an empty instance, while the
 * DTO is built through its constructor, so only the DTO direction depends on argument order.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.SiscoservDTO;
import com.selvoro.globovendassdk.domain.model.Siscoserv;

public class SiscoservConverterImpl implements SiscoservConverter {
    @Override
    public Siscoserv convertToModel(SiscoservDTO dto) {
        if ( dto == null ) {
            return null;
        }

        Siscoserv siscoserv = new Siscoserv();

        siscoserv.setAddress( dto.getAddress() );
        siscoserv.setCountry( dto.getCountry() );
        siscoserv.setNif( dto.getNif() );

        return siscoserv;
    }

    @Override
    public SiscoservDTO convertToDto(Siscoserv model) {
        if ( model == null ) {
            return null;
        }

        SiscoservDTO siscoservDTO = new SiscoservDTO( model.getAddress(), model.getCountry(), model.getNif() );

        return siscoservDTO;
    }
}
