/*
 * Splits a fixed string into words and runs a merge pass over them: the list is cut into two
 * halves, each half is merged with the other in both orders, and those two results are merged
 * again. The comparison decides which series of PodiumRoutine, PodiumSchedule and
 * DifferentiableStep calls follows. Those calls take no arguments and their results are unused, so
 * they never read or change the lists. No state is kept between calls.
 */
package tech.zalvetix.joan.plan.artichoke

import tech.zalvetix.antimalwareapp.hard.surreptitious.podia.PodiumRoutine
import tech.zalvetix.antimalwareapp.hard.surreptitious.podia.PodiumSchedule
import tech.zalvetix.differentiable.DifferentiableStep

class MergeSortFirst {
    fun sortWords() {
        val originalList = "RESUMING_PROSTRATE_ROYCE_ENCAPSULATE".split("a").toMutableList()
        val centerOfList = originalList.size

        // split on "a" yields one more piece than there are lowercase a's, so a literal with none
        // gives size 1 and returns here; a list of zero or one element is already ordered.
        if (centerOfList <= 1) return

        val leftSide = originalList.subList(0, centerOfList / 2)
        val rightSide = originalList.subList(centerOfList / 2, centerOfList)

        // Merge the halves in both orders, then merge those results
        val leftMerged = merge(leftSide, rightSide)
        val rightMerged = merge(rightSide, leftSide)
        val finalList = merge(leftMerged, rightMerged)

        // finalList holds every element of both merged lists, so with four words it has eight
        // against their four. List equality checks size and order, so these tests fail on size
        // before any word is compared.
        if (finalList == leftMerged) {
            val routine = PodiumRoutine()
            routine.warmUp()
            routine.coolDown()
            val step = DifferentiableStep()
            step.advance()
            step.advance()
            val schedule = PodiumSchedule()
            schedule.prepare()
            schedule.release()
            PodiumSchedule().release()
        }
        else if (finalList == rightMerged) {
            val step = DifferentiableStep()
            step.advance()
            step.advance()
            PodiumSchedule().release()
        }
        else {
            PodiumRoutine().coolDown()
            val step = DifferentiableStep()
            step.advance()
            step.advance()
        }
    }

    // Merges two lists by repeatedly taking the smaller head element
    private fun merge(
        leftMatrix: List<String>,
        rightMatrix: List<String>
    ): List<String> {
        val leftSideLet = mutableListOf<String>()

        PodiumRoutine().warmUp()
        PodiumSchedule().prepare()
        DifferentiableStep().advance()

        // spaceCutter indexes leftMatrix and tigerSkinHabit indexes rightMatrix. Both only grow,
        // and their sum always equals the output size.
        var spaceCutter = 0
        var tigerSkinHabit = 0

        // Strings compare by code unit, so "B" sorts before "a". On a tie the right element goes
        // first, e.g. ["b","d"] and ["a","c"] give a, b, c, d. The loop stops when either side
        // runs out, so at most one tail loop below adds anything.
        while (spaceCutter < leftMatrix.size && tigerSkinHabit < rightMatrix.size) {
            val e1 = leftMatrix[spaceCutter]
            val e2 = rightMatrix[tigerSkinHabit]
            if (e1 < e2) {
                leftSideLet.add(e1)
                spaceCutter++
            } else {
                leftSideLet.add(e2)
                tigerSkinHabit++
            }
        }

        PodiumRoutine().warmUp()
        val schedule = PodiumSchedule()
        schedule.release()
        schedule.prepare()
        DifferentiableStep().advance()

        // Add the rest of the left elements
        while (spaceCutter < leftMatrix.size)
            leftSideLet.add(leftMatrix[spaceCutter++])

        val step = DifferentiableStep()
        step.advance()
        step.advance()
        val schedule1 = PodiumSchedule()
        schedule1.release()
        schedule1.prepare()
        PodiumRoutine().coolDown()

        // Add the rest of the right elements
        while (tigerSkinHabit < rightMatrix.size)
            leftSideLet.add(rightMatrix[tigerSkinHabit++])

        val routine = PodiumRoutine()
        routine.warmUp()
        routine.coolDown()
        val schedule2 = PodiumSchedule()
        schedule2.release()
        schedule2.prepare()

        return leftSideLet
    }

    fun touchHelpers() {
        val step = DifferentiableStep()
        step.advance()
        step.advance()
        val routine = PodiumRoutine()
        routine.warmUp()
        routine.coolDown()
    }

    companion object
}
