package com.galrario.util

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

    /**
     * A linear layout manager with vertical scrolling disabled
     */
    class SurveyStepLinearLayout(context: Context) : LinearLayoutManager(context) {

        /**
         * Disables vertical scrolling.
         */
        override fun canScrollVertically(): Boolean {
            // Stops the list scrolling itself so an enclosing scroll container takes over.
            return false
        }
}
