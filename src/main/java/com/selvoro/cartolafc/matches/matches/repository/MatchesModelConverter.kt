/*
 * Converts the matches model between remote VO objects, stored DTO objects and domain Entity
 * objects, in the directions VO to Entity, VO to DTO, DTO to Entity and Entity to DTO. Every
 * converter extends a nullable receiver and throws NotFoundException when that receiver is null.
 * Container converters call the converters of their nested clubs, shields, matches and
 * transmissions, so one null anywhere in the tree aborts the whole conversion. Fields are copied
 * one to one, and the DTO container adds round and timestamp, which the Entity containers here are
 * not given.
 */
package com.selvoro.cartolafc.matches.matches.repository

import com.selvoro.cartolafc.remoterepository.matches.ClubVO
import com.selvoro.cartolafc.remoterepository.matches.MatchVO
import com.selvoro.cartolafc.remoterepository.matches.MatchesVO
import com.selvoro.cartolafc.remoterepository.matches.ShieldVO
import com.selvoro.cartolafc.remoterepository.matches.TransmissionVO
import com.selvoro.cartolafc.room.matches.ClubDTO
import com.selvoro.cartolafc.room.matches.MatchDTO
import com.selvoro.cartolafc.room.matches.MatchesDTO
import com.selvoro.cartolafc.room.matches.ShieldDTO
import com.selvoro.cartolafc.room.matches.TransmissionDTO
import com.selvoro.core.NotFoundException
import com.selvoro.domain.ClubEntity
import com.selvoro.domain.MatchEntity
import com.selvoro.domain.MatchesEntity
import com.selvoro.domain.ShieldEntity
import com.selvoro.domain.TransmissionEntity

/**
 * Clubs arrive in the VO as a map, so only its values are converted and the keys are dropped, with
 * the list following the map's iteration order. For example, a map holding two clubs gives a
 * two-element list, while a null club value throws NotFoundException.
 */
fun MatchesVO?.toEntity(): MatchesEntity {
    if (this == null) throw NotFoundException()
    return MatchesEntity(
        clubs = this.clubs.values.map { clubVO -> clubVO.toEntity() },
        matches = matches.map { matchVO -> matchVO.toEntity() }
    )
}

fun ClubVO?.toEntity(): ClubEntity {
    if (this == null) throw NotFoundException()
    return ClubEntity(
        id = id,
        name = name,
        abreviation = abreviation,
        position = position,
        shield = shield.toEntity()
    )
}

/**
 * A shield carries only its size60 value across, and the DTO shield converter below does the same.
 */
fun ShieldVO?.toEntity(): ShieldEntity {
    if (this == null) throw NotFoundException()
    return ShieldEntity(
        size60 = size60
    )
}

/**
 * The nested transmission goes through TransmissionVO.toEntity, so a match whose transmission is
 * null throws rather than yielding a match without one.
 */
fun MatchVO?.toEntity(): MatchEntity {
    if (this == null) throw NotFoundException()
    return MatchEntity(
        homeResults = homeResults,
        visitingResults = visitingResults,
        homeClubId = homeClubId,
        homeClubPosition = homeClubPosition,
        visitingClubId = visitingClubId,
        visitingClubPosition = visitingClubPosition,
        local = local,
        date = date,
        id = id,
        homeScore = homeScore,
        visitingScore = visitingScore,
        isValid = isValid,
        transmissionEntity = transmissionVO.toEntity()
    )
}

fun TransmissionVO?.toEntity(): TransmissionEntity {
    if (this == null) throw NotFoundException()
    return TransmissionEntity(
        message = message,
        url = url
    )
}

// VO - DTO

fun MatchesVO?.toDTO(round: Int): MatchesDTO {
    if (this == null) throw NotFoundException()
    // Round is taken from the caller and timestamp is always 0 on this path, unlike
    // MatchesEntity.toDTO, which takes both as arguments. Clubs are flattened from the VO map's
    // values, as in MatchesVO.toEntity.
    return MatchesDTO(
        round = round,
        clubs = clubs.values.map { clubVO -> clubVO.toDTO() },
        matches = matches.map { matchVO -> matchVO.toDTO() },
        timestamp = 0L
    )
}

fun ClubVO?.toDTO(): ClubDTO {
    if (this == null) throw NotFoundException()
    return ClubDTO(
        id = id,
        name = name,
        abreviation = abreviation,
        position = position,
        shield = shield.toDTO()
    )
}

fun ShieldVO?.toDTO(): ShieldDTO {
    if (this == null) throw NotFoundException()
    return ShieldDTO(
        size60 = size60
    )
}

fun MatchVO?.toDTO(): MatchDTO {
    if (this == null) throw NotFoundException()
    return MatchDTO(
        homeResults = homeResults,
        visitingResults = visitingResults,
        homeClubId = homeClubId,
        homeClubPosition = homeClubPosition,
        visitingClubId = visitingClubId,
        visitingClubPosition = visitingClubPosition,
        local = local,
        date = date,
        id = id,
        homeScore = homeScore,
        visitingScore = visitingScore,
        isValid = isValid,
        transmissionDTO = transmissionVO.toDTO()
    )
}

fun TransmissionVO?.toDTO(): TransmissionDTO {
    if (this == null) throw NotFoundException()
    return TransmissionDTO(
        message = message,
        url = url
    )
}

// DTO - Entity

fun MatchesDTO?.toEntity(): MatchesEntity {
    // Round and timestamp are not passed on to MatchesEntity. A DTO to Entity to DTO round trip
    // therefore needs the caller to supply them again through MatchesEntity.toDTO.
    if (this == null) throw NotFoundException()
    return MatchesEntity(
        clubs = clubs.map { clubDTO -> clubDTO.toEntity() },
        matches = matches.map { matchDTO -> matchDTO.toEntity() }
    )
}

fun ClubDTO?.toEntity(): ClubEntity {
    if (this == null) throw NotFoundException()
    return ClubEntity(
        id = id,
        name = name,
        abreviation = abreviation,
        position = position,
        shield = shield.toEntity()
    )
}

fun ShieldDTO?.toEntity(): ShieldEntity {
    if (this == null) throw NotFoundException()
    return ShieldEntity(
        size60 = size60
    )
}

fun MatchDTO?.toEntity(): MatchEntity {
    if (this == null) throw NotFoundException()
    return MatchEntity(
        homeResults = homeResults,
        visitingResults = visitingResults,
        homeClubId = homeClubId,
        homeClubPosition = homeClubPosition,
        visitingClubId = visitingClubId,
        visitingClubPosition = visitingClubPosition,
        local = local,
        date = date,
        id = id,
        homeScore = homeScore,
        visitingScore = visitingScore,
        isValid = isValid,
        transmissionEntity = transmissionDTO.toEntity()
    )
}

fun TransmissionDTO?.toEntity(): TransmissionEntity {
    if (this == null) throw NotFoundException()
    return TransmissionEntity(
        message = message,
        url = url
    )
}

fun MatchesEntity?.toDTO(round: Int, timestamp: Long): MatchesDTO {
    // This is the inverse of MatchesDTO.toEntity, with the caller restoring the lost fields. For
    // example, toDTO(5, t) gives a MatchesDTO with round 5, timestamp t, and the same clubs and
    // matches in the same order.
    if (this == null) throw NotFoundException()
    return MatchesDTO(
        round = round,
        clubs = clubs.map { clubEntity -> clubEntity.toDTO() },
        matches = matches.map { matchEntity -> matchEntity.toDTO() },
        timestamp = timestamp
    )
}

fun MatchEntity?.toDTO(): MatchDTO {
    if (this == null) throw NotFoundException()
    // Arguments are named, so listing the club ids before the positions here, unlike in the other
    // match converters, does not change which field gets which value.
    return MatchDTO(
        homeResults = homeResults,
        visitingResults = visitingResults,
        homeClubId = homeClubId,
        visitingClubId = visitingClubId,
        homeClubPosition = homeClubPosition,
        visitingClubPosition = visitingClubPosition,
        local = local,
        date = date,
        id = id,
        homeScore = homeScore,
        visitingScore = visitingScore,
        isValid = isValid,
        transmissionDTO = transmissionEntity.toDTO()
    )
}

fun TransmissionEntity?.toDTO(): TransmissionDTO {
    if (this == null) throw NotFoundException()
    return TransmissionDTO(
        message = message,
        url = url
    )
}

fun ClubEntity?.toDTO(): ClubDTO {
    if (this == null) throw NotFoundException()
    // The shield is built inline from size60 because this file has no ShieldEntity to ShieldDTO
    // converter to call.
    return ClubDTO(
        id = id,
        abreviation = abreviation,
        name = name,
        position = position,
        shield = shield.let { shieldEntity -> ShieldDTO(shieldEntity.size60) }
    )
}
