/*
 * Stores one symbol string with its group type, which defaults to -1.
 */
package com.rendanex.base2.model

import db.Model

data class Symbol(
    var groupType: Int = -1,
    var sym: String = ""
):Model() {

}
