/*
 * Holds one home list entry, shown as either text or an ad depending on its type.
 */
package com.rendanex.base2.model

data class HomeItem(var style: String = "", var preview: String = "",var type:Int= TYPE_TEXT){
    companion object{
        val TYPE_TEXT = 0
        val TYPE_AD = 1
    }
}
