/*
 * Pairs a market status with its round, which may be null.
 */
package com.selvoro.cartolafc.widget.market.status.controller

import app.competitions.model.MarketStatus
import round.Round

data class MarketStatusWidgetControllerResult(val marketStatus: MarketStatus, val round: Round?)
