package app.emojis

import app.ui.base.AppActions

/** Host of the kaomoji pages (SymbolPageFragment): KaomojiActivity. */
interface SymbolPageModel : AppActions
