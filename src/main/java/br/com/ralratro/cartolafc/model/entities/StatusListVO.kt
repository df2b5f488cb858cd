package br.com.ralratro.cartolafc.model.entities

import com.fasterxml.jackson.annotation.JsonAnySetter
import com.fasterxml.jackson.annotation.JsonIgnoreProperties

import java.io.Serializable
import java.util.ArrayList

@JsonIgnoreProperties(ignoreUnknown = true)
class StatusListVO : Serializable {

    /**
     * The list can only be replaced through the constructor. Parsing appends to whatever list is
     * held.
     */
    var statusVOList: MutableList<StatusVO> = ArrayList()
        private set

    constructor()

    /**
     * The given list is kept as is, not copied, so parsed entries are added to the caller's list.
     */
    constructor(statusVOList: MutableList<StatusVO>) {
        this.statusVOList = statusVOList
    }

    // Every entry of the JSON object is collected, the key itself is ignored
    @JsonAnySetter
    fun setDynamicCommandClass(id: String, statusVO: StatusVO) {
        // Entries are appended in the order they are read.
        statusVOList.add(statusVO);
    }
}
