package app.home

import app.ui.base.AppActions

/** What Home's fragments (text page, font page, stylings list) need from their host: HomeActivity. */
interface HomeHost : AppActions
