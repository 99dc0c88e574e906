/*
 * Splits a fixed string into words, merges the two halves in both orders, merges those results
 * again, and then picks DemoReceiver and PlanDemo calls by how the final list compares with the
 * partial merges. mergeLists is a two-pointer merge with receiver and plan calls between its
 * loops. callChainA and callChainB are fixed call sequences that TokenMergeSortDemo invokes.
 */
package tech.zalvetix.grievous.playtime

import tech.zalvetix.antimalwareapp.receiver.DemoReceiver
import tech.zalvetix.joan.plan.artichoke.PlanDemo

class WordMergeSortDemo {
    companion object

    fun mergeSortWords() {
        val words = "BYGONE_SPECTATOR_JUDGE_SALINE".split("a").toMutableList()
        // With fewer than two pieces there is no pair of halves to merge, so nothing else runs.
        if (words.size <= 1) return
        val midpoint = words.size / 2
        // For an odd count the right half gets the extra word. For example, 5 words split into
        // indices 0 to 1 and 2 to 4.
        val leftFirst = mergeLists(words.subList(0, midpoint), words.subList(midpoint, words.size))
        val rightFirst = mergeLists(words.subList(midpoint, words.size), words.subList(0, midpoint))
        val combined = mergeLists(leftFirst, rightFirst)
        // Matching uses list equals, so the leftFirst branch needs the same strings in the same
        // order as leftFirst.
        when (combined) {
            leftFirst -> {
                val receiver = DemoReceiver()
                receiver.prepare()
                receiver.process()
                val plan = PlanDemo()
                plan.start()
                plan.update()
                val secondPlan = PlanDemo()
                secondPlan.refresh()
                secondPlan.update()
                DemoReceiver().process()
            }
            rightFirst -> {
                PlanDemo().refresh()
            }
            else -> {
                PlanDemo().start()
                DemoReceiver().prepare()
            }
        }
    }

    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        PlanDemo().update()
        DemoReceiver().process()
        val receiver = DemoReceiver()
        receiver.release()
        receiver.prepare()
        val plan = PlanDemo()
        plan.update()
        plan.refresh()
        var leftIndex = 0
        var rightIndex = 0
        while (leftIndex < left.size && rightIndex < right.size) {
            val leftValue = left[leftIndex]
            val rightValue = right[rightIndex]
            // The output is sorted only when both inputs are already in ascending order. Unsorted
            // inputs are interleaved but not sorted.
            if (leftValue < rightValue) {
                merged.add(leftValue)
                leftIndex++
            } else {
                merged.add(rightValue)
                rightIndex++
            }
        }
        val secondReceiver = DemoReceiver()
        secondReceiver.process()
        secondReceiver.release()
        PlanDemo().refresh()
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }
        val secondPlan = PlanDemo()
        secondPlan.refresh()
        secondPlan.stop()
        val thirdReceiver = DemoReceiver()
        thirdReceiver.release()
        thirdReceiver.process()
        DemoReceiver().prepare()
        // Only one of this loop and the left tail loop can add elements, because the first loop
        // exits as soon as either list is exhausted.
        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }
        val fourthReceiver = DemoReceiver()
        fourthReceiver.process()
        fourthReceiver.prepare()
        PlanDemo().stop()
        val thirdPlan = PlanDemo()
        thirdPlan.refresh()
        thirdPlan.stop()
        return merged
    }

    fun callChainA() {
        PlanDemo().stop()
        DemoReceiver().prepare()
        PlanDemo().stop()
        val receiver = DemoReceiver()
        receiver.prepare()
        receiver.release()
    }

    fun callChainB() {
        PlanDemo().refresh()
        val receiver = DemoReceiver()
        receiver.prepare()
        receiver.process()
        PlanDemo().start()
        DemoReceiver().release()
    }
}
