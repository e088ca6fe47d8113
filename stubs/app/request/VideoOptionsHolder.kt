// Stand-in for Google Mobile Ads' VideoOptionsParcel.
package app.request

import com.google.android.gms.internal.ads.p1_2

class VideoOptionsHolder(val options: p1_2)
