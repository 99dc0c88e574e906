/*
 * Runs the same three sorting samples as the plain routines: split-and-merge over a constant,
 * quicksort over the canonical class name's byte codes, and bubble sort over random UUID codes.
 * These are interleaved with calls to FillerStep.perform and to FillerSequence's prepare, step and
 * finish. mergeList calls them at fixed points of each merge, and quickSort calls them at every
 * recursion base case. bubbleSortUuidBytes calls them on every comparison, so the call count grows
 * with the input size. Every FillerStep or FillerSequence is created locally, and the class keeps
 * no fields.
 */
package tech.zalvetix.macgregor.redound

import java.util.UUID

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.FillerStep
import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.FillerSequence

class SortRoutines {
    // Splits a constant, merges its halves in both orders and branches on which order the final merge matches
    fun sortSplitParts() {
        // As in the plain routine, the case-sensitive split of this all-uppercase constant yields
        // one element. The method therefore returns at the guard before any merge.
        val parts = "OSCILLOSCOPE_HOVER_RECTANGLE".split("a").toMutableList()
        val size = parts.size
        if (size <= 1) {
            return
        }
        val mid = size / 2
        val forward = mergeList(parts.subList(0, mid), parts.subList(mid, size))
        val backward = mergeList(parts.subList(mid, size), parts.subList(0, mid))
        // merged contains every element of both forward and backward, so its length is their sum.
        // The branches compare it with each whole list.
        val merged = mergeList(forward, backward)
        if (merged == forward) {
            FillerSequence().prepare()
            FillerStep().perform()
            FillerStep().perform()
            FillerStep().perform()
        } else if (merged == backward) {
            FillerStep().perform()
        } else {
            val step = FillerStep()
            step.perform()
            step.perform()
            FillerStep().perform()
            val sequence = FillerSequence()
            sequence.prepare()
            sequence.finish()
        }
    }

    /**
     * Merges two sorted lists with two pointers and takes the right element on ties. It calls the
     * filler objects before the main loop and between the drain loops. These calls cannot reach
     * the local result list, so they leave the merged order unchanged.
     */
    private fun mergeList(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val step = FillerStep()
        step.perform()
        step.perform()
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
        FillerStep().perform()
        FillerSequence().finish()
        val step1 = FillerStep()
        step1.perform()
        step1.perform()
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        FillerStep().perform()
        FillerStep().perform()
        val sequence = FillerSequence()
        sequence.step()
        sequence.finish()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val step2 = FillerStep()
        step2.perform()
        step2.perform()
        return result
    }

    // Sample: class name bytes + quick sort range
    fun quickSortClassName() {
        // The fallback string is used only when canonicalName returns null.
        val className = this::class.java.canonicalName ?: "PERFORCE_CRABMEAT_FENNEC_EKTACHROME"
        val arr = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(arr)
        FillerStep().perform()
        val step = FillerStep()
        step.perform()
        step.perform()
        FillerSequence().step()
        val step1 = FillerStep()
        step1.perform()
        step1.perform()
    }

    /**
     * The defaults span the whole list. Each empty or single-element range runs one
     * FillerStep.perform, and this includes high = -1 for an empty list.
     */
    private fun quickSort(a: MutableList<Int>, low: Int = 0, high: Int = a.size - 1) {
        if (low < high) {
            val pi = partition(a, low, high)
            quickSort(a, low, pi - 1)
            quickSort(a, pi + 1, high)
        } else {
            FillerStep().perform()
        }
    }

    /**
     * Lomuto partition: with [3,1,2] the pivot is 2, so 1 moves to index 0, the pivot is swapped
     * to index 1, and 1 is returned.
     */
    private fun partition(a: MutableList<Int>, low: Int = 0, high: Int = a.size - 1): Int {
        val pivot = a[high]
        var idx = low
        for (i in low until high) {
            if (a[i] < pivot) {
                a.swap(idx, i)
                idx++
            }
        }
        a.swap(idx, high)
        return idx
    }

    private fun MutableList<Int>.swap(first: Int, second: Int) {
        val tmp = this[first]
        this[first] = this[second]
        this[second] = tmp
    }

    // Sample: random uuid bytes + bubble sort
    fun bubbleSortUuidBytes() {
        val bytes = uuidCodes()
        // Runs full n-1 passes with no early exit. 36 UUID codes give 1225 comparisons, and each
        // comparison runs one of the filler branches.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val tmp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = tmp
                    // After the swap, tmp holds the larger value, now at j + 1. The test compares
                    // that value with the index j, and both branches call FillerSequence.step.
                    if (tmp == j) {
                        FillerSequence().step()
                    } else {
                        FillerSequence().step()
                        FillerStep().perform()
                    }
                } else {
                    FillerStep().perform()
                    val sequence = FillerSequence()
                    sequence.prepare()
                    sequence.step()
                    val step = FillerStep()
                    step.perform()
                    step.perform()
                    val step1 = FillerStep()
                    step1.perform()
                    step1.perform()
                }
            }
        }
    }

    fun placeholderStep() {
        FillerStep().perform()
        FillerSequence().step()
    }

    companion object {
        // Character codes of a random UUID string
        fun uuidCodes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
