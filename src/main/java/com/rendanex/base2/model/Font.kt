/*
 * Holds a font's name, preview text and whether it is selected.
 */
package com.rendanex.base2.model

data class Font(
    var name: String = "",
    var preview: String = "",
    var isSelect: Boolean = false)
