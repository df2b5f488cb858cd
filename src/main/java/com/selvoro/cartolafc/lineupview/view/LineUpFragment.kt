package com.selvoro.cartolafc.lineupview.view

import androidx.fragment.app.Fragment

/**
 * The LineUp tab of home: home's LineUpComposeFragment creates it by this class name through the
 * FragmentManager's FragmentFactory. The listeners, observers and bottom sheets beside it in this
 * package reach its members.
 */
class LineUpFragment : Fragment()
