/*
 * Bundles an optional background colour and loop count for animation muxing, both defaulting to
 * null.
 */
package com.quasanix.android.webpandroid.encoder

data class WebPMuxAnimParams(
    val backgroundColor: Int? = null,
    val loopCount: Int? = null
)
