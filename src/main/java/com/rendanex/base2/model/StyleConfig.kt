/*
 * Holds text options: the index, space and addBeak flags, plus a repeat count of 10 by default.
 */
package com.rendanex.base2.model

data class StyleConfig(
    var addIndex: Boolean = false,
    var addSpace: Boolean = false,
    var addBeak: Boolean = true,
    var repeat: Int = 10
)
