/*
 * Gson type token that keeps List<String> despite type erasure.
 */
package com.rendanex.base2.style.sym;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SymbolLoader$textArtList$listType$1 extends TypeToken<List<String>> {
}
