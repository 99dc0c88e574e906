/*
 * Merges the two halves of a token list in both orders, merges those two results, and then picks
 * DemoSequence, DemoTasks and WordMergeSortDemo calls by how the final list compares with the
 * partial merges. mergeTokens is a two-pointer merge with such calls between its loops. It only
 * reads its inputs, so the subList views passed to it stay valid.
 */
package tech.zalvetix.grievous.playtime

import tech.zalvetix.antimalwareapp.martini.alkene.bequest.DemoSequence
import tech.zalvetix.antimalwareapp.martini.alkene.bequest.DemoTasks

class TokenMergeSortDemo {
    companion object

    fun sortTokens() {
        // Splitting on lowercase "a" yields the text between its occurrences. With fewer than two
        // pieces there is nothing to merge, so the method returns.
        val tokens = "ANNALS_CUCKOO_TUBA".split("a").toMutableList()
        if (tokens.size <= 1) return
        val midpoint = tokens.size / 2
        val leftFirst = mergeTokens(tokens.subList(0, midpoint), tokens.subList(midpoint, tokens.size))
        val rightFirst = mergeTokens(tokens.subList(midpoint, tokens.size), tokens.subList(0, midpoint))
        val combined = mergeTokens(leftFirst, rightFirst)
        // when compares with equals, so a branch matches when the lists hold the same strings in
        // the same order, not only when they are the same object.
        when (combined) {
            leftFirst -> {
                WordMergeSortDemo().callChainA()
                val sequence = DemoSequence()
                sequence.startSequence()
                sequence.stepSequence()
            }
            rightFirst -> {
                DemoSequence().stepSequence()
                DemoTasks().runTasks()
                val wordSorter = WordMergeSortDemo()
                wordSorter.callChainA()
                wordSorter.mergeSortWords()
            }
            else -> {
                WordMergeSortDemo().callChainB()
                DemoSequence().endSequence()
                val tasks = DemoTasks()
                tasks.runTasks()
                tasks.repeatTasks()
            }
        }
    }

    private fun mergeTokens(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        val sequence = DemoSequence()
        sequence.startSequence()
        sequence.stepSequence()
        WordMergeSortDemo().callChainB()
        DemoTasks().repeatTasks()
        var leftIndex = 0
        var rightIndex = 0
        while (leftIndex < left.size && rightIndex < right.size) {
            val leftValue = left[leftIndex]
            val rightValue = right[rightIndex]
            // Strings compare lexicographically by character code. On a tie the right value is
            // taken first.
            if (leftValue < rightValue) {
                merged.add(leftValue)
                leftIndex++
            } else {
                merged.add(rightValue)
                rightIndex++
            }
        }
        val secondSequence = DemoSequence()
        secondSequence.startSequence()
        secondSequence.endSequence()
        val tasks = DemoTasks()
        tasks.scheduleTasks()
        tasks.runTasks()
        // At most one of the two tail loops adds anything, because the first loop ends only once
        // one side is used up.
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }
        DemoTasks().scheduleTasks()
        DemoSequence().stepSequence()
        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }
        val wordSorter = WordMergeSortDemo()
        wordSorter.callChainB()
        wordSorter.callChainA()
        val thirdSequence = DemoSequence()
        thirdSequence.startSequence()
        thirdSequence.stepSequence()
        DemoTasks().clearTasks()
        return merged
    }
}
