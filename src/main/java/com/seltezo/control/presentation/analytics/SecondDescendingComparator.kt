package com.seltezo.control.presentation.analytics

import kotlin.comparisons.compareValues

/**
 * A comparator that compares two pairs by their second element in descending order.
 *
 * This is a custom comparator designed to sort pairs based on their non-nullable `Float` values.
 * The comparison is done in descending order, meaning the pair with the higher `Float` value will come first.
 */
class SecondDescendingComparator : Comparator<Pair<Any, Float>> {
    /**
     * Compares two pairs based on their second element (a `Float`) in descending order.
     *
     * @param o1 The first pair to compare.
     * @param o2 The second pair to compare.
     * @return A negative value if `o1` should come before `o2` (i.e., `o1`'s second is greater),
     * a positive value if `o1` should come after `o2`, or 0 if they are equal.
     */
    override fun compare(o1: Pair<Any, Float>, o2: Pair<Any, Float>): Int {
        // Arguments are swapped to sort in descending order. Float.compareTo ranks NaN above every
        // number, so NaN pairs come first, and equal values give 0, keeping their input order in a
        // stable sort.
        return compareValues(o2.second, o1.second)
    }
}
