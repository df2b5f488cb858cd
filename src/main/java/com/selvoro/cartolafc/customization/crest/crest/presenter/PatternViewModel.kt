/*
 * Display data for one crest pattern: id, SVG markup, accessibility text.
 */
package com.selvoro.cartolafc.customization.crest.crest.presenter

data class PatternViewModel(val id: Int, val svg: String, val contentDescription: String)
