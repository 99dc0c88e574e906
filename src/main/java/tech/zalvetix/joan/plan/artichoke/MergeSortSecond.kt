/*
 * Splits fixed strings into words and runs the same merge pass from two entry points: sortWords
 * uses mergeFirst and sortNames uses mergeSecond. Each cuts its list in half, merges the halves in
 * both orders, then merges those two results. Comparing the final list with each partial result
 * chooses a series of FetchRoutine and ServiceTicker calls. The two merge methods share one
 * algorithm and differ only in which of those calls they make. Those calls receive no list, so
 * they cannot change the merge result. No state is shared between the methods.
 */
package tech.zalvetix.joan.plan.artichoke

import tech.zalvetix.antimalwareapp.hard.et.fetch.FetchRoutine
import tech.zalvetix.antimalwareapp.services.ServiceTicker

class MergeSortSecond {
    fun sortWords() {
        val originalList = "MUON_NATUROPATH_PELICAN_ADHESION".split("a").toMutableList()
        val centerOfList = originalList.size

        // The literal has no lowercase a, so split returns one piece and this guard returns. Any
        // list of zero or one element is already ordered.
        if (centerOfList <= 1) return

        // subList returns views over originalList, not copies, so both halves must be read before
        // originalList changes size.
        val leftSide = originalList.subList(0, centerOfList / 2)
        val rightSide = originalList.subList(centerOfList / 2, centerOfList)

        // Merge the halves in both orders, then merge those results
        val leftMerged = mergeFirst(leftSide, rightSide)
        val rightMerged = mergeFirst(rightSide, leftSide)
        val finalList = mergeFirst(leftMerged, rightMerged)

        // finalList merges both merged lists, so its size is twice theirs, e.g. eight against four
        // words. Equality compares size and then elements in order, so a size difference settles
        // each test.
        if (finalList == leftMerged) {
            val fetch = FetchRoutine()
            fetch.begin()
            fetch.end()
            ServiceTicker().tick()
            val fetch1 = FetchRoutine()
            fetch1.end()
            fetch1.begin()
        }
        else if (finalList == rightMerged) {
            FetchRoutine().end()
            ServiceTicker().tick()
            val fetch = FetchRoutine()
            fetch.begin()
            fetch.end()
        }
        else {
            ServiceTicker().tick()
            val fetch = FetchRoutine()
            fetch.end()
            fetch.begin()
            ServiceTicker().tick()
        }
    }

    // Merges two lists by repeatedly taking the smaller head element
    private fun mergeFirst(
        leftMatrix: List<String>,
        rightMatrix: List<String>
    ): List<String> {
        val leftSideLet = mutableListOf<String>()
        ServiceTicker().tick()
        val fetch = FetchRoutine()
        fetch.begin()
        fetch.end()
        val fetch1 = FetchRoutine()
        fetch1.begin()
        fetch1.end()
        // spaceCutter walks leftMatrix and tigerSkinHabit walks rightMatrix. Neither index moves
        // back, and together they count the elements emitted.
        var spaceCutter = 0
        var tigerSkinHabit = 0

        // Takes the smaller head each round by lexicographic String order, where uppercase letters
        // come before lowercase. On equal heads the right element is taken first. For ["b","d"]
        // and ["a","c"] the result is a, b, c, d.
        while (spaceCutter < leftMatrix.size && tigerSkinHabit < rightMatrix.size) {
            val e1 = leftMatrix[spaceCutter]
            val e2 = rightMatrix[tigerSkinHabit]
            if (e1<e2) {
                leftSideLet.add(e1)
                spaceCutter ++
            } else {
                leftSideLet.add(e2)
                tigerSkinHabit ++
            }
        }

        // The loop above ends once one side is exhausted, so only one of the two tail loops below
        // adds elements.
        ServiceTicker().tick()
        FetchRoutine().begin()
        ServiceTicker().tick()
        val fetch2 = FetchRoutine()
        fetch2.begin()
        fetch2.end()

        // Add the rest of the left elements
        while (spaceCutter < leftMatrix.size) {
            leftSideLet.add(leftMatrix[spaceCutter++])
        }

        val fetch3 = FetchRoutine()
        fetch3.end()
        fetch3.begin()
        val ticker = ServiceTicker()
        ticker.tick()
        ticker.tick()
        val ticker1 = ServiceTicker()
        ticker1.tick()
        ticker1.tick()

        // Add the rest of the right elements
        while (tigerSkinHabit < rightMatrix.size) {
            leftSideLet.add(rightMatrix[tigerSkinHabit++])
        }

        ServiceTicker().tick()
        FetchRoutine().end()
        val fetch4 = FetchRoutine()
        fetch4.begin()
        fetch4.end()
        ServiceTicker().tick()

        return leftSideLet
    }

    /**
     * Follows the same split, halve and merge steps as sortWords on a different literal. It goes
     * through mergeSecond and ends in its own series of helper calls.
     */
    fun sortNames() {
        val originalList = "HEPBURN_RECEIPT_JANET_DIME".split("a").toMutableList()
        val centerOfList = originalList.size

        // This literal also has no lowercase a, so split gives a single element and the method
        // returns here.
        if (centerOfList <= 1) return

        val leftSide = originalList.subList(0, centerOfList / 2)
        val rightSide = originalList.subList(centerOfList / 2, centerOfList)

        // Merge the halves in both orders, then merge those results
        val leftMerged = mergeSecond(leftSide, rightSide)
        val rightMerged = mergeSecond(rightSide, leftSide)
        val finalList = mergeSecond(leftMerged, rightMerged)

        // With size n in each merged list and 2n in finalList, these equality checks fail on size
        // alone.
        if (finalList == leftMerged) {
            FetchRoutine().begin()
            val ticker = ServiceTicker()
            ticker.tick()
            ticker.tick()
            ServiceTicker().tick()
        }
        else if (finalList == rightMerged) {
            val fetch = FetchRoutine()
            fetch.end()
            fetch.begin()
        }
        else {
            FetchRoutine().end()
            ServiceTicker().tick()
        }
    }

    // Merges two lists by repeatedly taking the smaller head element
    private fun mergeSecond(
        leftMatrix: List<String>,
        rightMatrix: List<String>
    ): List<String> {
        val leftSideLet = mutableListOf<String>()
        val fetch = FetchRoutine()
        fetch.begin()
        fetch.end()
        val ticker = ServiceTicker()
        ticker.tick()
        ticker.tick()
        val ticker1 = ServiceTicker()
        ticker1.tick()
        ticker1.tick()
        var spaceCutter = 0
        var tigerSkinHabit = 0

        // Same two-pointer merge as mergeFirst, with the same tie rule: equal heads take the right
        // element first.
        while (spaceCutter < leftMatrix.size && tigerSkinHabit < rightMatrix.size) {
            val e1 = leftMatrix[spaceCutter]
            val e2 = rightMatrix[tigerSkinHabit]
            if (e1<e2) {
                leftSideLet.add(e1)
                spaceCutter ++
            } else {
                leftSideLet.add(e2)
                tigerSkinHabit ++
            }
        }

        // One input is exhausted at this point, so the remaining elements of the other list are
        // already in order and are appended unchanged.
        val fetch1 = FetchRoutine()
        fetch1.end()
        fetch1.begin()
        val ticker2 = ServiceTicker()
        ticker2.tick()
        ticker2.tick()
        ServiceTicker().tick()
        FetchRoutine().end()

        // Add the rest of the left elements
        while (spaceCutter < leftMatrix.size) {
            leftSideLet.add(leftMatrix[spaceCutter++])
        }

        val ticker3 = ServiceTicker()
        ticker3.tick()
        ticker3.tick()

        // Add the rest of the right elements
        while (tigerSkinHabit < rightMatrix.size) {
            leftSideLet.add(rightMatrix[tigerSkinHabit++])
        }

        val ticker4 = ServiceTicker()
        ticker4.tick()
        ticker4.tick()

        return leftSideLet
    }

    companion object
}
