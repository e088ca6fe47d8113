/*
 * A favorite symbol stored through Model, matched to saved rows by sym.
 */
package com.rendanex.base2.model

import db.Model

import annotations.Table

// FavoriteSymbol class representing a favorite symbol with a unique sym
@Table
data class FavoriteSymbol(
    var sym: String = "") : Model() {

    /**
     * Takes the first matching row's id before deleting.
     */
    override fun delete(): Boolean {
        find(FavoriteSymbol::class.java, "SYM=?", sym).apply {
            if (!isEmpty()) this.first().let { setId(it.id) }
        }
        return super.delete()
    }

    /**
     * Saving reuses an existing row's id for the same sym.
     */
    override fun save(): Long {
        find(FavoriteSymbol::class.java, "SYM=?", sym).let {
            if (!it.isEmpty()) it.first().let { favSymbol -> setId(favSymbol.id) }
        }
        return super.save()
    }
}
