/*
 * Pairs a language title and code with whether it is selected.
 */
package com.rendanex.base2.model

data class LangCfg(var title: String = "", var code: String = "", var isSelect: Boolean = false){

}
