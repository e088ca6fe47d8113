/*
 * Groups a list of Emoji under one tag, both defaulting empty.
 */
package com.rendanex.base2.model

data class EmojiWrapper(
    var tag: String = "",
    var list: List<Emoji> = ArrayList()
)
