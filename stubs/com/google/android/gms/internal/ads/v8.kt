// Stand-in for Google Mobile Ads' NativeAdOptionsParcel (values kept, unused).
package com.google.android.gms.internal.ads

import app.request.VideoOptionsHolder

/**
 * Not parcelable, unlike the real options parcel.
 */
class v8(
    val version: Int, val returnUrlsForImageAssets: Boolean, val imageOrientation: Int, val requestMultipleImages: Boolean,
    val adChoicesPlacement: Int, val videoOptions: VideoOptionsHolder, val customMuteThisAd: Boolean, val mediaAspectRatio: Int,
    val swipeGestureDirection: Int, val tapToSwipe: Boolean, val flags: Int,
)
