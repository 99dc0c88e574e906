/*
 * Sorts, in place, an array of the byte codes of a fresh random UUID string with a plain bubble
 * sort, and calls new SortDemo instances in a fixed pattern for every pair it compares. The two
 * companion helpers build identical arrays. bubbleSortA and bubbleSortB differ only in which
 * SortDemo calls each branch makes. Each sort builds its own array and its own SortDemo instances.
 */
package tech.zalvetix.grievous.playtime

import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.triangulate.SortDemo
import java.util.UUID

class BubbleSortDemo {
    companion object {
        /**
         * The standard UUID string has 36 characters (hex digits and hyphens), so the array has 36
         * entries holding their character codes.
         */
        fun uuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map { value -> value.toInt() }.toIntArray()

        fun uuidByteValues(): IntArray = UUID.randomUUID().toString().toByteArray().map { value -> value.toInt() }.toIntArray()
    }

    fun bubbleSortA() {
        val values = uuidBytes()
        // The passes never shrink and never stop early: 36 values give 35 passes of 35
        // comparisons, 1225 in all, and each comparison runs one of the call patterns below.
        for (pass in 0 until values.size - 1) {
            for (index in 0 until values.size - 1) {
                if (values[index] > values[index + 1]) {
                    val temp = values[index]
                    values[index] = values[index + 1]
                    values[index + 1] = temp
                    // Compares the value just moved right with its old position. For example,
                    // swapping 52 and 48 at index 0 gives temp 52, which is not 0, so the else
                    // branch runs.
                    if (temp == index) {
                        val discovery = SortDemo()
                        discovery.prepareDemo()
                        discovery.mergeSortDemo()
                        val secondDiscovery = SortDemo()
                        secondDiscovery.prepareDemo()
                        secondDiscovery.finishDemo()
                    } else {
                        val discovery = SortDemo()
                        discovery.finishDemo()
                        discovery.prepareDemo()
                        val secondDiscovery = SortDemo()
                        secondDiscovery.mergeSortDemo()
                        secondDiscovery.finishDemo()
                    }
                } else {
                    SortDemo().finishDemo()
                    val discovery = SortDemo()
                    discovery.prepareDemo()
                    discovery.finishDemo()
                    SortDemo().finishDemo()
                }
            }
        }
    }

    fun bubbleSortB() {
        val values = uuidByteValues()
        for (pass in 0 until values.size - 1) {
            for (index in 0 until values.size - 1) {
                if (values[index] > values[index + 1]) {
                    val temp = values[index]
                    values[index] = values[index + 1]
                    values[index + 1] = temp
                    if (temp == index) {
                        SortDemo().mergeSortDemo()
                    } else {
                        val discovery = SortDemo()
                        discovery.prepareDemo()
                        discovery.finishDemo()
                    }
                } else {
                    val discovery = SortDemo()
                    discovery.prepareDemo()
                    discovery.mergeSortDemo()
                    val secondDiscovery = SortDemo()
                    secondDiscovery.mergeSortDemo()
                    secondDiscovery.prepareDemo()
                    SortDemo().finishDemo()
                }
            }
        }
    }
}
