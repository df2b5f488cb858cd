/*
 * Holds fixed composable lambdas as static fields, one nested object per layout, so each lambda is
 * created once and reused.
 */
package com.selvoro.cartolafc.dashboard.gameover.tornezo.fieldhunch

import androidx.compose.runtime.Composable

/**
 * Composable lambdas shared as singletons by the tornezo field layouts.
 */
internal object ComposableSingletons {
    /**
     * Three lambdas here draw nothing; the fourth draws the field item layout without arguments.
     */
    object TornezoFieldItemLayoutKt {
        @JvmField
        val `lambda-1`: @Composable () -> Unit = {}

        @JvmField
        val `lambda-2`: @Composable () -> Unit = {}

        @JvmField
        val `lambda-3`: @Composable () -> Unit = {}

        @JvmField
        val `lambda-4`: @Composable () -> Unit = {
            tornezoFieldItemLayout()
        }
    }

    object TornezoOpenComponentKt {
        @JvmField
        val `lambda-1`: @Composable () -> Unit = {
            TornezoHeaderGameOver()
        }
    }

    /**
     * Unlike the view's call, this one passes no item list or click handler.
     */
    object TornezoPagerLayoutKt {
        @JvmField
        val `lambda-1`: @Composable () -> Unit = {
            tornezoPagerLayout()
        }
    }
}
