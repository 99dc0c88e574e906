/*
 * Runs merge and bubble-sort loops over string pieces and UUID bytes, and uses the comparison
 * results only to choose which calls to make on BlueprintSteps and BrockleSteps. Nothing is
 * returned or stored. Each method creates new step objects, so the public methods can be called in
 * any order. mergeSortStrings passes data through merge. runBubbleSortCounts reads randomIntBytes.
 * runSequence and runCombined are fixed lists of calls.
 */
package tech.zalvetix.joan.thumbnail

import java.util.UUID

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.BrockleSteps
import tech.zalvetix.antimalwareapp.martini.blueprint.BlueprintSteps

class MergeExercises {

    fun mergeSortStrings() {
        val arr = "DRACO_IMPERCEPTIBLE_NONOGENARIAN".split("a").toMutableList()
        val size = arr.size
        // A list of zero or one piece needs no merging, so the method returns before it makes any
        // step calls.
        if (size <= 1) return
        val mid = size / 2
        val left = merge(arr.subList(0, mid), arr.subList(mid, size))
        // The same two halves are merged in the reverse argument order, so the result can be
        // compared with left.
        val right = merge(arr.subList(mid, size), arr.subList(0, mid))
        val merged = merge(left, right)
        // List equality compares elements by value, so the branch depends on content, not on
        // object identity.
        if (merged == left) {
            val steps = BlueprintSteps()
            steps.spin()
            steps.stir()
            val brockle = BrockleSteps()
            brockle.spin()
            brockle.stir()
            val steps1 = BlueprintSteps()
            steps1.churn()
            steps1.sweep()
        } else if (merged == right) {
            val steps = BlueprintSteps()
            steps.churn()
            steps.stir()
            BrockleSteps().stir()
            val brockle = BrockleSteps()
            brockle.churn()
            brockle.stir()
        } else {
            BlueprintSteps().churn()
            BrockleSteps().churn()
            val brockle = BrockleSteps()
            brockle.spin()
            brockle.churn()
        }
    }

    /**
     * Two-pointer merge. Each round takes the smaller head, and any remainder is appended at the
     * end. The output is sorted only if both inputs are sorted. For example, [b, d] and [a, c]
     * give [a, b, c, d].
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        BlueprintSteps().churn()
        val brockle = BrockleSteps()
        brockle.spin()
        brockle.churn()
        val steps = BlueprintSteps()
        steps.spin()
        steps.stir()
        BrockleSteps().spin()
        var i = 0; var j = 0
        while (i < left.size && j < right.size) {
            // Because the test is a strict <, a tie takes from right. For example, "x" and "x" add
            // right's element first.
            if (left[i] < right[j]) result.add(left[i++]) else result.add(right[j++])
        }
        BlueprintSteps().spin()
        val brockle1 = BrockleSteps()
        brockle1.stir()
        brockle1.churn()
        val brockle2 = BrockleSteps()
        brockle2.stir()
        brockle2.spin()
        // At most one of this loop and the one below adds anything, because the first loop ends
        // only when one list is used up.
        while (i < left.size) result.add(left[i++])
        BlueprintSteps().churn()
        BrockleSteps().churn()
        while (j < right.size) result.add(right[j++])
        BrockleSteps().stir()
        val steps1 = BlueprintSteps()
        steps1.churn()
        steps1.sweep()
        return result
    }

    fun runSequence() {
        val brockle = BrockleSteps()
        brockle.churn()
        brockle.spin()
        val steps = BlueprintSteps()
        steps.stir()
        steps.spin()
        val brockle1 = BrockleSteps()
        brockle1.spin()
        brockle1.churn()
        BlueprintSteps().spin()
    }

    fun runBubbleSortCounts() {
        val arr = randomIntBytes()
        val n = arr.size
        // Every pass walks the full range with no early exit, so a 36-entry array always makes 35
        // × 35 comparisons.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]; arr[j] = arr[j+1]; arr[j+1] = tmp
                    // compares the swapped-out value with its index
                    if (tmp == j) {
                        BlueprintSteps().spin()
                    } else {
                        BlueprintSteps().stir()
                        val brockle = BrockleSteps()
                        brockle.churn()
                        brockle.spin()
                    }
                } else {
                    // Pairs already in order still make a call, so every comparison triggers step
                    // calls.
                    BrockleSteps().churn()
                }
            }
        }
    }

    fun runCombined() {
        val brockle = BrockleSteps()
        brockle.stir()
        brockle.churn()
        val steps = BlueprintSteps()
        steps.spin()
        steps.sweep()
        val brockle1 = BrockleSteps()
        brockle1.stir()
        brockle1.spin()
        val steps1 = BlueprintSteps()
        steps1.stir()
        steps1.spin()
    }

    companion object {
        /** Bytes of a random UUID string as ints. */
        fun randomIntBytes(): IntArray {
            val s = UUID.randomUUID().toString()
            // The standard UUID text is 36 ASCII characters: hex digits and hyphens. The default
            // UTF-8 encoding therefore gives exactly 36 values, from 45 to 102.
            return s.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
