/*
 * Holds a favorite's numeric id and text content, defaulting to zero and empty.
 */
package com.rendanex.base2.model

data class Favorite(
    var id: Long = 0L,
    var content: String = ""
)
