package com.selvoro.cartolafc.market.starter.view

import androidx.appcompat.app.AppCompatActivity

/**
 * The starter market screen that the app navigator opens (openStarterMarketScreen,
 * openStarterMarketForResult) and hands to openStarterMarket. The listeners and observers beside it
 * in this package reach its members.
 */
class StarterMarketActivity : AppCompatActivity()
