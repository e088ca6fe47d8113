package app.styling

import app.ui.base.AppActions

/** Host of the favourites lists (saved stylings, saved texts): FavoriteActivity. */
interface StylingHost : AppActions
