/*
 * Holds one ready-made composable lambda for each pill state, and each lambda renders
 * TornezoStatusPillLayout with a fixed TornezoPillState instance. The lambdas are vals on nested
 * objects, so each is built once and then shared by every caller.
 */
package com.selvoro.cartolafc.dralelio.home.valsavio.pager.view.pill

import androidx.compose.runtime.Composable

object ComposableSingletons {

    object TornezoStatusPillLayoutKt {

        /**
         * WaitingState is the only state that takes caller text, and its closingText becomes the
         * pill message word for word.
         */
        val waitingPillLambda: @Composable () -> Unit = {
            TornezoStatusPillLayout(
                pillViewModel = TornezoPillState.WaitingState(
                    tornezoId = -1,
                    closingText = "qui., 21 de setembro - 21:30"
                ),
            )
        }

        /**
         * This is the only sample with a closing time, which TornezoPillState passes through as
         * closingTime.
         */
        val countdownPillLambda: @Composable () -> Unit = {
            TornezoStatusPillLayout(
                pillViewModel = TornezoPillState.CountdownState(
                    tornezoId = 1,
                    closingTimeInMilli = 1697083974000L,
                ),
            )
        }

        val loadingPillLambda: @Composable () -> Unit = {
            TornezoStatusPillLayout(
                pillViewModel = TornezoPillState.LoadingState(tornezoId = -1),
            )
        }

        val donePillLambda: @Composable () -> Unit = {
            TornezoStatusPillLayout(
                pillViewModel = TornezoPillState.DoneState(tornezoId = -1),
            )
        }

        val errorPillLambda: @Composable () -> Unit = {
            TornezoStatusPillLayout(
                pillViewModel = TornezoPillState.ErrorState(tornezoId = -1),
            )
        }

        /**
         * ClosedState takes only an id, because its message and icon are fixed inside
         * TornezoPillState.
         */
        val closedPillLambda: @Composable () -> Unit = {
            TornezoStatusPillLayout(
                pillViewModel = TornezoPillState.ClosedState(tornezoId = 10),
            )
        }
    }
}
