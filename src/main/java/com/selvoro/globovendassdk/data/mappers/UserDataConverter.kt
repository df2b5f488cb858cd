/*
 * Defines conversion both ways between the user DTO and the domain User model.
 */
package com.selvoro.globovendassdk.data.mappers

import com.selvoro.globovendassdk.data.dto.UserDTO
import com.selvoro.globovendassdk.domain.model.User

interface UserDataConverter {
    fun convertToModel(userDTO: UserDTO): User
    fun convertToDto(user: User): UserDTO
}
