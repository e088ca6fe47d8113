// Stand-in for Google Mobile Ads' AbstractAdViewAdapter (mediation adapter base; never built here).
package com.google.ads.mediation

abstract class AbstractAdViewAdapter
