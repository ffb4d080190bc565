package com.quarotra.highlightpro.parameter

/**
 * Space in dp kept between the tip view and the edges of the highlighted area it is constrained
 * to; each value applies to the tip's edge of the same name.
 */
data class MarginOffset(
    val start: Int = 0,
    val end: Int = 0,
    val top: Int = 0,
    val bottom: Int = 0
)
