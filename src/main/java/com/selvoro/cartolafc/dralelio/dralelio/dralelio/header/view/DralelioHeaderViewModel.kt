/*
 * Holds everything a header needs as one immutable record; description and buttonType may be null.
 */
package com.selvoro.cartolafc.dralelio.dralelio.dralelio.header.view

data class DralelioHeaderViewModel(
    val id: Int,
    val name: String,
    val description: String?,
    val championshipName: String,
    val ownerName: String,
    val buttonType: ButtonType?,
    val creationDate: String,
    val showFinishedFlag: Boolean,
    val participantsDescription: String
)
