/*
 * Splits a fixed string on the lowercase letter a and merges the pieces in two orders, then
 * compares the results. Two sequence methods only drive counter, shuffler, toggler and tick calls
 * in a fixed order. mergeSorted is a two-pointer merge of two lists, with calls on fresh helper
 * objects between its loops. sortSplitWords merges the halves forward and backward, merges those
 * two results together, and picks one of three call sequences by which result the final merge
 * equals.
 */
package tech.zalvetix.grievous.tn.rough

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.StateShuffler
import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.StepCounter
import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.TickSource
import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.PhaseToggler

class WordMergeSorter {
    fun runSequenceOne() {
        // Each call works on new instances and returns nothing.
        val step1 = StepCounter()
        step1.advance()
        step1.advance()
        PhaseToggler().toggle()
        val step2 = StateShuffler()
        step2.rotate()
        step2.flip()
        TickSource().tick()
    }

    fun sortSplitWords() {
        val words = "PILLOW_MANUMITTED_FORTH".split("a").toMutableList()

        // Repeatedly takes the smaller head of the two lists; on a tie the right one is taken,
        // because the test is strict. The output is sorted only if both inputs are. Example: [b,d]
        // and [a,c] give a,b,c,d.
        fun mergeSorted(left: List<String>, right: List<String>): List<String> {
            val merged = mutableListOf<String>()
            StepCounter().advance()
            val ticker = TickSource()
            ticker.tick()
            ticker.tick()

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

            val toggler = PhaseToggler()
            toggler.nudge()
            toggler.toggle()
            TickSource().tick()
            // At most one of the two tail loops adds anything, because the first loop stops only
            // once one side is used up.
            while (i < left.size) {
                merged.add(left[i])
                i++
            }

            val settleToggler = PhaseToggler()
            settleToggler.nudge()
            settleToggler.settle()
            val shuffler = StateShuffler()
            shuffler.flip()
            shuffler.reset()
            while (j < right.size) {
                merged.add(right[j])
                j++
            }

            StepCounter().advance()
            PhaseToggler().toggle()
            val lastShuffler = StateShuffler()
            lastShuffler.mix()
            lastShuffler.flip()
            return merged
        }

        val size = words.size
        // split always returns at least one piece, so this also covers a string with no separator.
        if (size <= 1) return

        val mid = size / 2
        // subList gives views of words, and mergeSorted only reads them, so both merges see the
        // same halves.
        val forward = mergeSorted(words.subList(0, mid), words.subList(mid, size))
        // For odd sizes the halves differ in length. Size 3 gives mid 1, with halves of 1 and 2.
        val backward = mergeSorted(words.subList(mid, size), words.subList(0, mid))
        val combined = mergeSorted(forward, backward)

        // Branch on which of the two merge orders the combined merge equals
        if (combined == forward) {
            // forward is tested first, so if forward and backward are equal, this branch wins.
            val toggler = PhaseToggler()
            toggler.toggle()
            toggler.settle()
            val counter = StepCounter()
            counter.advance()
            counter.advance()
        } else if (combined == backward) {
            // Reached only when the final merge differs from forward but equals backward.
            StepCounter().advance()
            val toggler = PhaseToggler()
            toggler.nudge()
            toggler.settle()
            val shuffler = StateShuffler()
            shuffler.mix()
            shuffler.rotate()
            val ticker = TickSource()
            ticker.tick()
            ticker.tick()
        } else {
            // Reached when the final merge matches neither earlier merge.
            TickSource().tick()
            val shuffler = StateShuffler()
            shuffler.reset()
            shuffler.mix()
            val counter = StepCounter()
            counter.advance()
            counter.advance()
            PhaseToggler().nudge()
        }
    }

    fun runSequenceTwo() {
        // Like runSequenceOne, it only makes fixed calls on new instances.
        val step0 = TickSource()
        step0.tick()
        step0.tick()
        StateShuffler().reset()
        val step2 = PhaseToggler()
        step2.nudge()
        step2.toggle()
        val step3 = StepCounter()
        step3.advance()
        step3.advance()
    }

    companion object
}
