/*
 * Holds a static helper that replaces the maximum fling velocity of a RecyclerView by writing its
 * private field.
 */
package com.fenbevex.answerpracticemodule.ui.dailypractice.answer

import androidx.recyclerview.widget.RecyclerView

class ListScrollUtils {

    companion object {
        // Overrides the private fling velocity limit of the list through reflection.
        fun setMaxFlingVelocity(recyclerView: RecyclerView, velocity: Int) {
            try {
                // getDeclaredField searches only the runtime class, so for a RecyclerView subclass
                // the field is not found and the catch runs.
                val field = recyclerView.javaClass.getDeclaredField("mMaxFlingVelocity")
                field.isAccessible = true
                field[recyclerView] = velocity
            } catch (e: Exception) {
                // Any reflection failure is only printed, and the list keeps its earlier limit.
                e.printStackTrace()
            }
        }
    }
}
