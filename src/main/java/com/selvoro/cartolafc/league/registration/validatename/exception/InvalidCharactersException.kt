/*
 * Exception with a fixed Portuguese message rejecting invalid characters in names.
 */
package com.selvoro.cartolafc.league.registration.validatename.exception

class InvalidCharactersException : Exception("Não é permitido o uso de caracteres inválidos no nome")
