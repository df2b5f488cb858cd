package com.selvoro.horizonclient.ticker

/**
 * Thrown by Ticker.start when the ticker is already running.
 */
class TickerAlreadyRunningException : Exception("ticker already running")
