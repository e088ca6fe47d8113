// Stand-in for two shrunk internals merged under one name: androidx.core GradientColorInflaterCompat.ColorStops (colors r, offsets s) and play-services' Api descriptor (name, builder, key).
package com.google.android.gms.internal.measurement

import app.builder.ClientBuilder
import app.keys.ApiKey

class J1_2 {
    @JvmField var r: IntArray? = null
    @JvmField var s: FloatArray? = null
    @JvmField var name: String? = null
    @JvmField var builder: ClientBuilder? = null
    @JvmField var key: ApiKey? = null

    constructor(colors: List<Int>, offsets: List<Float>) {
        r = colors.toIntArray()
        s = offsets.toFloatArray()
    }

    constructor(start: Int, center: Int, end: Int) {
        r = intArrayOf(start, center, end)
        s = floatArrayOf(0f, 0.5f, 1f)
    }

    constructor(start: Int, end: Int) {
        r = intArrayOf(start, end)
        s = floatArrayOf(0f, 1f)
    }

    constructor(name: String, builder: ClientBuilder, key: ApiKey) {
        this.name = name
        this.builder = builder
        this.key = key
    }
}
