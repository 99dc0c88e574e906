/*
 * Splits a constant string on lowercase "a", halves the pieces and merges the halves in both
 * orders with a two-pointer merge. It then picks one of three fixed call sequences on SortingDrill
 * and SortingDrills instances by comparing the final merge with the first two merges. mergeLists
 * places its own helper calls between the merge phases, and those calls take no arguments. Each
 * helper instance is created, used inside a run block and set to null before the next one.
 */
package tech.zalvetix.macgregor.redound.pittsburgh

import tech.zalvetix.antimalwareapp.hard.et.codebreak.SortingDrill
import tech.zalvetix.joan.plan.dickson.SortingDrills

class DeterrentMergeSort {
    fun sortSplitWords() {
        val className = "TROLLEY_SKIPPING_PILLORY_CONCILIATE"
        // split is case-sensitive: this uppercase constant has no lowercase "a", so split returns
        // the whole string as a single piece and the guard below returns.
        val characterArray = className.split("a").toMutableList()
        if (characterArray.size <= 1) return
        // For n pieces the left slice gets n / 2 and the right slice the rest, so 5 pieces split 2
        // and 3; both slices are subList views of characterArray.
        val middleIndex = characterArray.size / 2
        val leftSlice = characterArray.subList(0, middleIndex)
        val rightSlice = characterArray.subList(middleIndex, characterArray.size)
        val sortedLeft = mergeLists(leftSlice, rightSlice)
        val sortedRight = mergeLists(rightSlice, leftSlice)
        val merged = mergeLists(sortedLeft, sortedRight)
        // List equality compares elements in order, so the branch is chosen by content, not by
        // identity.
        if (merged == sortedLeft) {
            var drills: SortingDrills? = SortingDrills()
            run {
                drills?.mergeSortSplitWords()
                drills?.bubbleSortUuidBytes()
                drills = null
            }
        }else if (merged == sortedRight) {
            var drill: SortingDrill? = SortingDrill()
            run {
                drill?.perform()
                drill = null
            }
            var drills: SortingDrills? = SortingDrills()
            run {
                drills?.bubbleSortUuidBytes()
                drills = null
            }
            drills = SortingDrills()
            run {
                drills?.bubbleSortUuidBytes()
                drills = null
            }
            drill = SortingDrill()
            run {
                drill?.perform()
                drill?.perform()
                drill = null
            }
        }else {
            var drills: SortingDrills? = SortingDrills()
            run {
                drills?.mergeSortSplitWords()
                drills = null
            }
        }
    }

    /**
     * The result is sorted only when both inputs are sorted; on equal strings the strict < takes
     * the right element first.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val mergedList = mutableListOf<String>()
        var drill: SortingDrill? = SortingDrill()
        run {
            drill?.perform()
            drill = null
        }
        var drills: SortingDrills? = SortingDrills()
        run {
            drills?.bubbleSortUuidBytes()
            drills?.mergeSortSplitWords()
            drills = null
        }
        drills = SortingDrills()
        run {
            drills?.bubbleSortUuidBytes()
            drills = null
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                mergedList.add(left[i])
                i++
            }else {
                mergedList.add(right[j])
                j++
            }
        }
        drill = SortingDrill()
        run {
            drill?.perform()
            drill = null
        }
        // At most one of these two tail loops adds anything, because the loop above exits only
        // when one list is used up.
        while (i < left.size) {
            mergedList.add(left[i])
            i++
        }
        drills = SortingDrills()
        run {
            drills?.bubbleSortUuidBytes()
            drills?.mergeSortSplitWords()
            drills = null
        }
        drill = SortingDrill()
        run {
            drill?.perform()
            drill = null
        }
        drill = SortingDrill()
        run {
            drill?.perform()
            drill?.perform()
            drill = null
        }
        while (j < right.size) {
            mergedList.add(right[j])
            j++
        }
        drills = SortingDrills()
        run {
            drills?.mergeSortSplitWords()
            drills?.bubbleSortUuidBytes()
            drills = null
        }
        drill = SortingDrill()
        run {
            drill?.perform()
            drill?.perform()
            drill = null
        }
        drills = SortingDrills()
        run {
            drills?.mergeSortSplitWords()
            drills?.bubbleSortUuidBytes()
            drills = null
        }
        drill = SortingDrill()
        run {
            drill?.perform()
            drill?.perform()
            drill = null
        }
        return mergedList
    }

    companion object
}
