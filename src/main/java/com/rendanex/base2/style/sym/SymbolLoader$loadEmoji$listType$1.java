/*
 * Gson type token that keeps the generic type List<EmojiWrapper> for deserialization.
 */
package com.rendanex.base2.style.sym;

import com.google.gson.reflect.TypeToken;
import com.rendanex.base2.model.EmojiWrapper;

import java.util.List;

public final class SymbolLoader$loadEmoji$listType$1 extends TypeToken<List<EmojiWrapper>> {
}
