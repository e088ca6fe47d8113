/*
 * Describes a symbol group's id, preview, name and grid column count.
 */
package com.rendanex.base2.model

data class SymGroup(
    var groupId: Int = 0,
    var preview: String = "",
    var groupName: String = "",
    var col:Int=8
)
