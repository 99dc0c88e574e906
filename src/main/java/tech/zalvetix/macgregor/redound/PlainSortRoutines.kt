/*
 * Holds two sorting samples over generated data: a split-and-merge routine over a constant string,
 * and a bubble sort over the character codes of a random UUID taken from the companion's
 * uuidByteValues. Neither method returns its result, and the class keeps no fields.
 */
package tech.zalvetix.macgregor.redound

import java.util.UUID

class PlainSortRoutines {
    // Splits a constant, merges its halves in both orders and compares the results
    fun sortSplitWords() {
        // split is case-sensitive and the constant holds only uppercase letters and underscores.
        // It therefore yields a one-element list, and the size guard returns.
        val words = "CATAPULT_OWING_GENEVIEVE_ONEIDA".split("a").toMutableList()
        val size = words.size
        if (size <= 1) {
            return
        }
        val mid = size / 2
        val forward = merge(words.subList(0, mid), words.subList(mid, size))
        val backward = merge(words.subList(mid, size), words.subList(0, mid))
        val merged = merge(forward, backward)
        // The outcome of the comparison is not used
        if (merged == forward) {
        } else if (merged == backward) {
        }
    }

    /**
     * Merges with two pointers and drains whichever side is left over. On ties it takes the right
     * element first: merging [b] with [a, c] yields [a, b, c].
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        return result
    }

    // Sample: random uuid bytes + bubble sort
    fun bubbleSort() {
        val bytes = uuidByteValues()
        // Runs n-1 full passes with no early exit. A 36-character UUID string gives 35 × 35 = 1225
        // comparisons.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                }
            }
        }
    }

    fun emptyStep() {
    }

    companion object {
        // Character codes of a random UUID string
        fun uuidByteValues(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
