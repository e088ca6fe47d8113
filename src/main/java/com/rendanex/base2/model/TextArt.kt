/*
 * Holds scale, threshold and sharpen values, which default to 0.1, 0.5 and 0.
 */
package com.rendanex.base2.model

data class TextArt(
    var scale: Float = 0.1f,
    var threshold: Float = 0.5f,
    var sharpen: Float = 0f
)
