/*
 * Models the status pill as a closed set of states. Each subclass fills the shared id, message,
 * iconRes and closingTime from its own fields, so code that reads the base class never needs to
 * know the subtype. Only WaitingState's message and CountdownState's closingTime come from the
 * caller; every other value is fixed for each state.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.pill

import androidx.annotation.DrawableRes
import com.selvoro.cartolafc.dralelio.R

/**
 * Each subclass derives message, icon and closing time from its own fields, so data-class equality
 * over tornezoId plus closingText or closingTimeInMilli covers every base property.
 */
sealed class TornezoPillState(
    val id: Int,
    val message: String,
    @DrawableRes val iconRes: Int?,
    val closingTime: Long?
) {

    /**
     * closingTime stays null here, so the caller's closingText is the only closing information
     * this state carries.
     */
    data class WaitingState(
        val tornezoId: Int,
        val closingText: String
    ) : TornezoPillState(
        id = tornezoId,
        message = closingText,
        iconRes = R.drawable.ic_clock_primary,
        closingTime = null,
    ) {
        /**
         * Replaces the generated data-class text with a short tag; the message, icon and closing
         * time are left out.
         */
        override fun toString(): String = "WAITING(id=$tornezoId, closingText=$closingText)"
    }

    /**
     * This is the only state with a non-null closingTime, and it uses the same clock icon as
     * WaitingState.
     */
    data class CountdownState(
        val tornezoId: Int,
        val closingTimeInMilli: Long
    ) : TornezoPillState(
        id = tornezoId,
        message = "Este palpite fecha em:",
        iconRes = R.drawable.ic_clock_primary,
        closingTime = closingTimeInMilli
    ) {
        override fun toString(): String = "COUNTDOWN(id=$tornezoId, closingTimeInMilli=$closingTimeInMilli)"
    }

    /**
     * This is the only state whose iconRes is null, so anything that draws the icon must handle a
     * missing one.
     */
    data class LoadingState(
        val tornezoId: Int
    ) : TornezoPillState(
        id = tornezoId,
        message = "Processando palpite...",
        iconRes = null,
        closingTime = null
    ) {
        override fun toString(): String = "LOADING(id=$tornezoId)"
    }

    /**
     * DoneState, ErrorState and ClosedState differ only in their fixed message and icon.
     */
    data class DoneState(
        val tornezoId: Int
    ) : TornezoPillState(
        id = tornezoId,
        message = "Palpite realizado com sucesso!",
        iconRes = R.drawable.ic_finished,
        closingTime = null
    ) {
        override fun toString(): String = "DONE(id=$tornezoId)"
    }

    data class ErrorState(
        val tornezoId: Int
    ) : TornezoPillState(
        id = tornezoId,
        message = "Não foi possível salvar seu palpite!",
        iconRes = R.drawable.ic_tornezo_error,
        closingTime = null
    ) {
        override fun toString(): String = "ERROR(id=$tornezoId)"
    }

    data class ClosedState(
        val tornezoId: Int
    ) : TornezoPillState(
        id = tornezoId,
        message = "Esta partida já foi iniciada!",
        iconRes = R.drawable.ic_closed,
        closingTime = null
    ) {
        override fun toString(): String = "CLOSED(id=$tornezoId)"
    }
}
