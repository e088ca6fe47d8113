package app.emoji

import app.ui.base.AppActions

/** Host of the emoji pages (EmojiFragment): EmojiActivity. */
interface EmojiHost : AppActions
