/*
 * Test rule that hosts a fragment of type F inside TestActivity, fixing the activity type that the
 * abstract rule needs.
 */
package br.com.ralratro.cartolafc.common.rule

import android.support.v4.app.Fragment

import com.selvoro.cartolafc.basetest.TestActivity
import com.selvoro.cartolafc.basetest.rule.AbstractFragmentTestRule

class FragmentTestRule<F : Fragment> : AbstractFragmentTestRule<F, TestActivity>(TestActivity::class.java)
