// Stand-in for Google Mobile Ads' VideoOptions.
package com.google.android.gms.internal.ads

import app.util.IndexedOptions

class p1_2(val builder: IndexedOptions)
