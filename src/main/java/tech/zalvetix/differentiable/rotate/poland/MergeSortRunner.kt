/*
 * Splits a fixed string into a list of words, merges its halves in two orders with a two-pointer
 * merge, merges those two results, and then runs BlueprintStage and BrockleStage through one of
 * three call sequences picked by comparing the lists. Each merge call also creates and steps both
 * stage types between its loops. runStages runs on its own and has a fixed sequence.
 */
package tech.zalvetix.differentiable.rotate.poland

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.BrockleStage
import tech.zalvetix.antimalwareapp.martini.blueprint.BlueprintStage

// MERGE SORT RUNNER
class MergeSortRunner {

    fun mergeSortWords() {
        // split is case-sensitive, and this literal has only uppercase A, so the list holds one
        // element and the size check below returns.
        val words = "KATOWICE_MOLDY_TELESCOPIC".split("a").toMutableList()
        if (words.size <= 1) return

        val middle = words.size / 2
        // subList returns views backed by words, not copies. leftHalf2 and rightHalf2 cover the
        // same ranges as rightHalf and leftHalf, in swapped roles.
        val leftHalf = words.subList(0, middle)
        val rightHalf = words.subList(middle, words.size)

        val leftHalf2 = words.subList(middle, words.size)
        val rightHalf2 = words.subList(0, middle)

        // Now merge them
        val merged = merge(leftHalf, rightHalf)
        val merged2 = merge(leftHalf2, rightHalf2)
        val result = merge(merged, merged2)

        // == on lists compares the elements in order, not identity.
        if (result == merged) {
            val blueprintStage = BlueprintStage()
            blueprintStage.enter()
            blueprintStage.advance()
            val brockleStage = BrockleStage()
            brockleStage.advance()
            brockleStage.advance()
            BlueprintStage().advance()
            BrockleStage().advance()
        } else if (result == merged2) {
            BlueprintStage().enter()
            val brockleStage = BrockleStage()
            brockleStage.advance()
            brockleStage.advance()
            BlueprintStage().enter()
        } else {
            val brockleStage = BrockleStage()
            brockleStage.advance()
            brockleStage.advance()
            BlueprintStage().advance()
            BlueprintStage().enter()
        }
    }

    /**
     * This gives sorted output only when both inputs are already sorted. When the heads are equal,
     * the right element is taken first. For example, [b,d] and [a,c] give a,b,c,d.
     */
    private fun merge(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val merged = mutableListOf<String>()
        BlueprintStage().advance()
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        val brockleStage = BrockleStage()
        brockleStage.advance()
        brockleStage.advance()
        // At most one of the two tail loops adds anything, because the first loop stops only once
        // one side is used up.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }

        val blueprintStage = BlueprintStage()
        blueprintStage.advance()
        blueprintStage.enter()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        BlueprintStage().advance()

        return merged
    }

    fun runStages() {
        val brockleStage = BrockleStage()
        brockleStage.advance()
        brockleStage.advance()
        val blueprintStage = BlueprintStage()
        blueprintStage.enter()
        blueprintStage.advance()
    }

    companion object
}
