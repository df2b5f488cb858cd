/*
 * Declares two-way conversion between the FormRegisterDTO data shape and the FormRegister
 * pre-checkout domain model, one method per direction.
 */
package com.selvoro.globovendassdk.data.mappers.precheckout

import com.selvoro.globovendassdk.data.dto.precheckout.FormRegisterDTO
import com.selvoro.globovendassdk.domain.model.precheckout.FormRegister

interface FormRegisterConverter {

    fun convertToModel(formRegisterDTO: FormRegisterDTO): FormRegister
    fun convertToDto(formRegister: FormRegister): FormRegisterDTO
}
