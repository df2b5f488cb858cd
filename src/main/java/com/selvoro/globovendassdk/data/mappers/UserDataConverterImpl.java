/*
 * Converts a user between model and DTO in both directions. Scalar fields are copied with one
 * setter per property, while address, phones and siscoserv are handed to their own converters. The
 * constructor obtains those converters once through MapStruct's Mappers.getMapper and keeps them
 * in final fields. Null input returns null, and each nested converter decides what a null nested
 * value becomes; SiscoservConverterImpl returns null for null.
 */
package com.selvoro.globovendassdk.data.mappers;

import com.selvoro.globovendassdk.data.dto.UserDTO;
import com.selvoro.globovendassdk.domain.model.User;

import org.mapstruct.factory.Mappers;

public class UserDataConverterImpl implements UserDataConverter {

    private final PhoneConverter phoneConverter;
    private final SiscoservConverter siscoservConverter;
    private final AddressConverter addressConverter;

    /**
     * Mappers.getMapper loads and instantiates the class named after each interface with an Impl
     * suffix, so each interface needs such a class on the classpath or construction fails.
     */
    public UserDataConverterImpl() {
        this.phoneConverter = Mappers.getMapper(PhoneConverter.class);
        this.siscoservConverter = Mappers.getMapper(SiscoservConverter.class);
        this.addressConverter = Mappers.getMapper(AddressConverter.class);
    }

    @Override
    public UserDTO convertToDto(User user ) {
        if ( user == null ) {
            return null;
        }

        UserDTO userDTO = new UserDTO();

        userDTO.setAddress( addressConverter.convertToDto ( user.getAddress() ) );
        userDTO.setBirthDate( user.getBirthDate() );
        userDTO.setCreatedAt( user.getCreatedAt() );
        userDTO.setDocNumber( user.getDocNumber() );

        userDTO.setDocType( user.getDocType() );
        userDTO.setEmail( user.getEmail() );
        userDTO.setFullName( user.getFullName() );
        userDTO.setGender( user.getGender() );
        userDTO.setObdeRix( user.getObdeRix() );
        userDTO.setOptinGlobo( user.getOptinGlobo() );
        userDTO.setOriginService( user.getOriginService() );
        // The DTO receives phoneConverter's converted form of whatever getPhones returns, not the
        // model's own value.
        userDTO.setPhones( phoneConverter.convertToDto ( user.getPhones() ) );
        userDTO.setSiscoserv( siscoservConverter.convertToDto( user.getSiscoserv() ) );
        userDTO.setStatus( user.getStatus() );
        userDTO.setUsername( user.getUsername() );

        return userDTO;
    }

    /**
     * Mirrors convertToDto field for field, so a field added to one method must be added to the
     * other to keep round trips complete.
     */
    @Override
    public User convertToModel(UserDTO dto) {
        if ( dto == null ) {
            return null;
        }

        User user = new User();

        user.setAddress( addressConverter.convertToModel( dto.getAddress() ) );
        user.setBirthDate( dto.getBirthDate() );
        user.setCreatedAt( dto.getCreatedAt() );
        user.setDocNumber( dto.getDocNumber() );
        user.setDocType( dto.getDocType() );
        user.setEmail( dto.getEmail() );
        user.setFullName( dto.getFullName() );
        user.setGender( dto.getGender() );
        user.setObdeRix( dto.getObdeRix() );
        user.setOptinGlobo( dto.getOptinGlobo() );
        user.setOriginService( dto.getOriginService() );
        user.setPhones( phoneConverter.convertToModel( dto.getPhones() ) );
        user.setSiscoserv( siscoservConverter.convertToModel( dto.getSiscoserv() ) );
        user.setStatus( dto.getStatus() );
        user.setUsername( dto.getUsername() );

        return user;
    }
}
