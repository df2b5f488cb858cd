/*
 * Returns the fragment's URL argument and fails fast with IllegalArgumentException when the
 * arguments are null or hold no String under that key.
 */
package com.dortavik.multicontent.presentation.fragment

internal class MultiContentFragmentUrl(
    private val fragment: MultiContentFragment
) : Function0<String> {

    override operator fun invoke(): String {
        return fragment.arguments?.getString("EXTRA_URL")
            ?: throw IllegalArgumentException("no url as arguments")
    }
}
