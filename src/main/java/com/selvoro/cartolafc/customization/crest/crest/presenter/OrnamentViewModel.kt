/*
 * Display data for one crest ornament: id, SVG markup, accessibility text.
 */
package com.selvoro.cartolafc.customization.crest.crest.presenter

data class OrnamentViewModel(val id: Int, val svg: String, val contentDescription: String)
