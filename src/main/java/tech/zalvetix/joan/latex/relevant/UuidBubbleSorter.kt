/*
 * Fills int arrays with the bytes of freshly generated random UUID strings and bubble-sorts them
 * in place. Each comparison runs different task or step runners depending on whether the pair
 * swaps and on a test of the moved value against the loop index. The three sorts share the same
 * loop shape and differ only in the array source and which runners each branch calls. Each
 * companion helper generates a new UUID per call, so every sort gets a new array. runLibraryProbe
 * stands apart and just starts two tasks.
 */
package tech.zalvetix.joan.latex.relevant

import java.util.UUID

import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.CynthiaTask
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.ContextTask
import tech.zalvetix.differentiable.rotate.abnormal.ArrayStepRunner
import tech.zalvetix.differentiable.rotate.abnormal.ListStepRunner
import tech.zalvetix.differentiable.rotate.abnormal.SortStepRunner
import tech.zalvetix.muong.somewhere.hummock.SwapStepRunner

class UuidBubbleSorter {
    fun bubbleSort() {
        val array = randomUuidBytes()
        // 0..<array.size - 1 parses as 0..<(size-1); the inner range never shrinks and there is no
        // early exit, so a 36-byte UUID string costs 35 by 35 comparisons.
        for (i in 0..<array.size - 1) {
            for (j in 0..<array.size - 1) {
                // Strict > leaves equal neighbours in place, which keeps the sort stable and sends
                // equal pairs to the else branch.
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // temp holds the larger value, which now sits at j + 1, so this tests that
                    // value against the earlier index j.
                    if (temp == j) {
                        val destiny = SortStepRunner()
                        destiny.runPrimaryStep()
                        destiny.runSecondaryStep()
                        SwapStepRunner().runStep()
                        ListStepRunner().runStep()
                        ArrayStepRunner().runStep()
                    } else {
                        SwapStepRunner().runAlternateStep()
                    }
                } else {
                    // Runs once for every comparison that does not swap, ties included.
                    SortStepRunner().runFallbackStep()
                }
            }
        }
    }

    fun bubbleSortAlternate() {
        val array = randomUuidBytesCopy()
        // Same traversal as bubbleSort; only the runners chosen in each branch differ.
        for (i in 0..<array.size - 1) {
            for (j in 0..<array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if (temp == j) {
                        SortStepRunner().runFallbackStep()
                    } else {
                        val destiny = SortStepRunner()
                        destiny.runPrimaryStep()
                        destiny.runFinalStep()
                        val dreary = ArrayStepRunner()
                        dreary.runStep()
                        dreary.runFollowUpStep()
                        val penance = SwapStepRunner()
                        penance.runPreparationStep()
                        penance.runStep()
                        val decathlon = ListStepRunner()
                        decathlon.runStep()
                        decathlon.runFollowUpStep()
                    }
                } else {
                    val destiny = SortStepRunner()
                    destiny.runSecondaryStep()
                    destiny.runFinalStep()
                    ArrayStepRunner().runStep()
                    val decathlon = ListStepRunner()
                    decathlon.runStep()
                    decathlon.runFollowUpStep()
                }
            }
        }
    }

    /**
     * Creates a fresh ContextTask and a fresh CynthiaTask and calls one method on each, in that
     * order; no sort data is passed in.
     */
    fun runLibraryProbe() {
        ContextTask().perform()
        CynthiaTask().start()
    }

    /**
     * Same bubble sort, here over uuidBytes, which names UTF-8 explicitly; n caches the length,
     * which stays fixed because swaps never resize the array.
     */
    fun bubbleSortUuidBytes() {
        val arr = uuidBytes()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t

                    // Compares the swapped value with its former index.
                    if (t == j) {
                        CynthiaTask().observe()
                        val braid = ContextTask()
                        braid.perform()
                        braid.perform()
                        CynthiaTask().record()
                    } else {
                        CynthiaTask().start()
                        ContextTask().perform()
                        val axial = ContextTask()
                        axial.perform()
                        axial.perform()
                    }

                } else {
                    // Reached for each comparison that does not swap, equal neighbours included.
                    CynthiaTask().observe()
                }
            }
        }
    }

    companion object {
        /**
         * The standard 36-character UUID string form contains only ASCII hex digits and hyphens,
         * so each byte maps to one positive int.
         */
        fun uuidBytes(): IntArray {
            val u = UUID.randomUUID().toString()
            return u.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        // Returns the UTF-8 bytes of a random UUID string as ints
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Despite the name, this generates a new random UUID rather than copying an earlier array;
         * its output has the same form as randomUuidBytes because Kotlin's toByteArray defaults to
         * UTF-8.
         */
        fun randomUuidBytesCopy(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
