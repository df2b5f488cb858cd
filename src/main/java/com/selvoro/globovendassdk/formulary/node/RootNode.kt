package com.selvoro.globovendassdk.formulary.node

/**
 * The top of a formulary's node tree: the forms are attached to it and it is what the formulary
 * renders.
 */
class RootNode(defaults: Int) : FlexNode(defaults)
