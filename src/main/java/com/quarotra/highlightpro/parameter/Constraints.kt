/*
 * A closed set of singleton constraints, four vertical and four horizontal edge pairings against a
 * highlight; plus joins two into an ordered list.
 */
package com.quarotra.highlightpro.parameter

sealed class Constraints {
    operator fun plus(locationGravity: Constraints): List<Constraints> = listOf(this, locationGravity)

    object TopToTopOfHighlight : Constraints()
    object BottomToTopOfHighlight : Constraints()
    object BottomToBottomOfHighlight : Constraints()
    object TopToBottomOfHighlight : Constraints()

    object StartToStartOfHighlight : Constraints()
    object StartToEndOfHighlight : Constraints()
    object EndToEndOfHighlight : Constraints()
    object EndToStartOfHighlight : Constraints()
}
