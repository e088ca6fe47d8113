package app.ads

/** Placeholder the AdManager keeps; nothing reads it. */
class ShowCallbackHolder
