package adsettings

/** Ad settings handed to the AdManager; it keeps nothing in it. */
class AdSettings(val kind: Int)
