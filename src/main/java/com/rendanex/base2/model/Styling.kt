/*
 * Stores a text decoration as a database row and renders it by wrapping the content in left and
 * right and replacing each space with mid. Favoriting reuses an existing matching row's id, and
 * contentWithFont and isFavorite are never stored.
 */
package com.rendanex.base2.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import db.Model

import annotation.Ignore
import annotations.Table

@Table
@Parcelize
data class Styling(
    var left: String = "",           // cột LEFT
    var mid: String = "",            // cột MID
    var right: String = "",          // cột RIGHT
    var letter: String = "",         // cột LETTER
    var font: String = "",           // cột FONT
    var content: String = "",        // nội dung text
    @Ignore var contentWithFont: String = "",
    @Ignore var isFavorite: Boolean = false    // đánh dấu favorite
) : Model(), Parcelable {

    /**
     * Counts as default when both wrappers are empty, even if mid or letter is set.
     */
    fun isDefault(): Boolean =
        left.isEmpty() && right.isEmpty()

    fun resetDefault() {
        left = ""
        right = ""
    }

    fun removeFavorite() {
        isFavorite = false
        // Deletes only rows that were saved, which means the id is non-null and non-zero.
        if (id != null && id != 0L)
            delete()
    }

    fun addToFavorite() {
        isFavorite = true
        // Matches all six stored columns, so favoriting an identical style again reuses the first
        // row's id.
        val exist = find(Styling::class.java, "LEFT=? AND MID=? AND RIGHT=? AND LETTER=? AND FONT=? AND CONTENT=?", left, mid, right, letter, font, content)
        if (exist.isNullOrEmpty()) {
            id = save()
        } else {
            id = exist.first().id
        }
    }

    /**
     * Copies the wrappers and letter but leaves font and content unchanged.
     */
    fun copyConfig(from: Styling) {
        left = from.left
        right = from.right
        mid = from.mid
        letter = from.letter
    }

    /**
     * For example, left "[", mid "_", right "]" and content "a b" give "[a_b]".
     */
    fun styledText(): String =
        if (mid.isEmpty()) left + content + right
        else left + content.replace(" ", mid) + right

    fun styledTextWithFont(): String =
        if (mid.isEmpty()) left + contentWithFont + right
        else left + contentWithFont.replace(" ", mid) + right
}
