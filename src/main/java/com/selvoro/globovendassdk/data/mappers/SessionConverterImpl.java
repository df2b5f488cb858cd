/*
 * Copies the six session fields between Session and SessionDTO in both directions. Each method
 * creates an empty target with its no-argument constructor and calls one setter per field. Null
 * input gives null output, and a field added to either class is carried across only if a matching
 * setter call is added in both methods.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.SessionDTO;
import com.selvoro.globovendassdk.domain.model.Session;

public class SessionConverterImpl implements SessionConverter {
    @Override
    public SessionDTO convertToDto(Session model) {
        if ( model == null ) {
            return null;
        }

        SessionDTO sessionDTO = new SessionDTO();

        sessionDTO.setOriginId( model.getOriginId() );
        sessionDTO.setCountryGeoLocation( model.getCountryGeoLocation() );
        sessionDTO.setSalesPlatformActive( model.getSalesPlatformActive() );
        sessionDTO.setSourceIdentity( model.getSourceIdentity() );
        sessionDTO.setDraftCartID( model.getDraftCartID() );
        sessionDTO.setNewSku( model.getNewSku() );

        return sessionDTO;
    }

    @Override
    public Session convertToModel(SessionDTO dto) {
        if ( dto == null ) {
            return null;
        }

        // Setter order does not matter here, since each call copies one getter result into the
        // same-named property.
        Session session = new Session();

        session.setOriginId( dto.getOriginId() );
        session.setCountryGeoLocation( dto.getCountryGeoLocation() );
        session.setSalesPlatformActive( dto.getSalesPlatformActive() );
        session.setSourceIdentity( dto.getSourceIdentity() );
        session.setDraftCartID( dto.getDraftCartID() );
        session.setNewSku( dto.getNewSku() );

        return session;
    }
}
