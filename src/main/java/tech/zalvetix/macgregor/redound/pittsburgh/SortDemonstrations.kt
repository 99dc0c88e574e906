/*
 * Holds three sorting routines, each working on its own local data: a bubble sort over the
 * character codes of a random UUID string, a merge of the pieces of a constant split string, and a
 * Lomuto quicksort over this class's canonical-name bytes. Each public method builds its input and
 * runs its sort through the private helpers mergeSorted, quickSort, partition and swap. Between
 * and after the sorting steps it makes fixed calls on fresh SortingStep and SortingExercises
 * instances, each created, used inside a run block and then set to null.
 */
package tech.zalvetix.macgregor.redound.pittsburgh

import java.util.UUID
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.clarity.SortingStep
import tech.zalvetix.joan.latex.relevant.rotary.SortingExercises

class SortDemonstrations {

    /**
     * randomUuidBytes sits in the companion so it needs no instance; each call returns a new
     * 36-element array, since UUID.toString yields 32 hex digits and 4 hyphens, all single-byte
     * characters.
     */
    companion object {
        // Generates a random UUID, converts it to a byte array, and then to an IntArray.
        fun randomUuidBytes(): IntArray =
            UUID
            .randomUUID()
            .toString()
            .toByteArray()
            .map { it.toInt() }
            .toIntArray()
    }

    // Sorts a random UUID's byte representation using the bubble sort algorithm.
    fun bubbleSortUuidBytes() {
        // The codes range over '-' (45), '0'..'9' (48..57) and 'a'..'f' (97..102), because
        // UUID.toString uses lowercase hex.
        val uuidBytes = randomUuidBytes()
        // Both loops always run the full n - 1 times with no early exit, so the 36 codes cost 35 ×
        // 35 = 1225 comparisons whether or not the array is already in order.
        for (i in 0 until uuidBytes.size - 1) {
            for (j in 0 until uuidBytes.size - 1) {
                // The strict > leaves equal codes in place, and each swap moves the larger code
                // one slot to the right.
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val temp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = temp
                    // temp holds the larger code, which now sits at j + 1; it is compared with the
                    // index j, and the two branches differ only in which helper calls they make.
                    if (temp == j) {
                        var exercises: SortingExercises? = SortingExercises()
                        run {
                            exercises?.bubbleSortUuidBytes()
                            exercises = null
                        }
                        var step: SortingStep? = SortingStep()
                        run {
                            step?.perform()
                            step?.perform()
                            step = null
                        }
                    } else {
                        var step: SortingStep? = SortingStep()
                        run {
                            step?.perform()
                            step?.perform()
                            step = null
                        }
                        var exercises: SortingExercises? = SortingExercises()
                        run {
                            exercises?.bubbleSortUuidBytes()
                            exercises = null
                        }
                        step = SortingStep()
                        run {
                            step?.perform()
                            step?.perform()
                            step = null
                        }
                        exercises = SortingExercises()
                        run {
                            exercises?.mergeSortSplitWords()
                            exercises = null
                        }
                    }
                } else {
                    // A pair that is already in order makes only a single SortingStep.perform
                    // call.
                    var step: SortingStep? = SortingStep()
                    run {
                        step?.perform()
                        step = null
                    }
                }
            }
        }
    }

    // Splits a constant string on "a" and merges the two halves of the pieces in both orders.
    fun mergeSortSplitWords() {
        val className = "MILITIA_VEXATION_AURELIUS"
        val characterArray = (className.split("a").toMutableList())
        // split is case-sensitive and this uppercase constant has no lowercase "a", so the list
        // holds just the whole string and the method returns here.
        if (characterArray.size <= 1) return
        // Halving puts n / 2 pieces on the left and the rest on the right, so 3 pieces give 1 and
        // 2.
        val middleIndex = characterArray.size / 2
        val leftSlice = characterArray.subList(0, middleIndex)
        val rightSlice = characterArray.subList(middleIndex, characterArray.size)
        val sortedLeft = mergeSorted(leftSlice, rightSlice)
        val sortedRight = mergeSorted(rightSlice, leftSlice)
        val merged = mergeSorted(sortedLeft, sortedRight)
        // This is element-by-element list equality; sortedLeft is tested first, so if merged
        // equals both earlier merges, the first branch wins.
        if (merged == sortedLeft) {
            var step: SortingStep? = SortingStep()
            run {
                step?.perform()
                step?.perform()
                step = null
            }
            var exercises: SortingExercises? = SortingExercises()
            run {
                exercises?.quickSortClassNameBytes()
                exercises?.mergeSortSplitWords()
                exercises = null
            }
            step = SortingStep()
            run {
                step?.perform()
                step?.perform()
                step = null
            }
        } else if (merged == sortedRight) {
            var exercises: SortingExercises? = SortingExercises()
            run {
                exercises?.mergeSortSplitWords()
                exercises?.quickSortClassNameBytes()
                exercises = null
            }
            var step: SortingStep? = SortingStep()
            run {
                step?.perform()
                step = null
            }
        } else {
            var step: SortingStep? = SortingStep()
            run {
                step?.perform()
                step?.perform()
                step = null
            }
            var exercises: SortingExercises? = SortingExercises()
            run {
                exercises?.bubbleSortUuidBytes()
                exercises = null
            }
        }
    }

    // Merges two sorted string lists using the classic two-pointer approach.
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        // The result is ordered only if both inputs are already ordered; equal strings are taken
        // from right first because the test is a strict <.
        val mergedList = mutableListOf<String>()
        var exercises: SortingExercises? = SortingExercises()
        run {
            exercises?.quickSortClassNameBytes()
            exercises?.mergeSortSplitWords()
            exercises = null
        }
        var step: SortingStep? = SortingStep()
        run {
            step?.perform()
            step?.perform()
            step = null
        }
        step = SortingStep()
        run {
            step?.perform()
            step = null
        }
        var i = 0
        var j = 0
        // Example: left [b, d] and right [a, c] add a, b and c, then stop with d left over for the
        // tail loop below.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                mergedList.add(left[i])
                i++
            } else {
                mergedList.add(right[j])
                j++
            }
        }
        exercises = SortingExercises()
        run {
            exercises?.quickSortClassNameBytes()
            exercises?.mergeSortSplitWords()
            exercises = null
        }
        step = SortingStep()
        run {
            step?.perform()
            step?.perform()
            step = null
        }
        exercises = SortingExercises()
        run {
            exercises?.mergeSortSplitWords()
            exercises = null
        }
        // Only one of the two tail loops can add anything, since the loop above ends as soon as
        // either list is exhausted.
        while (i < left.size) {
            mergedList.add(left[i])
            i++
        }
        step = SortingStep()
        run {
            step?.perform()
            step?.perform()
            step = null
        }
        exercises = SortingExercises()
        run {
            exercises?.mergeSortSplitWords()
            exercises = null
        }
        step = SortingStep()
        run {
            step?.perform()
            step?.perform()
            step = null
        }
        while (j < right.size) {
            mergedList.add(right[j])
            j++
        }
        exercises = SortingExercises()
        run {
            exercises?.bubbleSortUuidBytes()
            exercises?.mergeSortSplitWords()
            exercises = null
        }
        step = SortingStep()
        run {
            step?.perform()
            step = null
        }
        step = SortingStep()
        run {
            step?.perform()
            step?.perform()
            step = null
        }
        return mergedList
    }

    // Sorts the current class's name bytes using the quicksort algorithm.
    fun sortOwnClassNameBytes() {
        // canonicalName is null for local or anonymous classes, and the constant is used in that
        // case.
        val className = this@SortDemonstrations.javaClass.canonicalName ?: "ZODIACAL_DIPLOIDY_COLLOQUY_ALDRICH"
        val byteArray = className.toByteArray()
        val intList = byteArray.map { it.toInt() }
        // The sort works on a new mutable copy, so intList itself keeps its original order.
        quickSort(intList.toMutableList())
        var step: SortingStep? = SortingStep()
        run {
            step?.perform()
            step = null
        }
        var exercises: SortingExercises? = SortingExercises()
        run {
            exercises?.quickSortClassNameBytes()
            exercises?.mergeSortSplitWords()
            exercises = null
        }
        step = SortingStep()
        run {
            step?.perform()
            step?.perform()
            step = null
        }
        exercises = SortingExercises()
        run {
            exercises?.quickSortClassNameBytes()
            exercises?.bubbleSortUuidBytes()
            exercises = null
        }
    }

    /**
     * A range of one or no element ends the recursion and makes the helper calls; an empty list
     * gives high -1 through lastIndex.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex) {
        // Depth grows with unbalanced splits: already sorted input leaves the pivot at the end
        // each time, giving about n levels.
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            var step: SortingStep? = SortingStep()
            run {
                step?.perform()
                step?.perform()
                step = null
            }
            var exercises: SortingExercises? = SortingExercises()
            run {
                exercises?.quickSortClassNameBytes()
                exercises = null
            }
        }
    }

    /**
     * Lomuto scheme with the last element as pivot: after the loop, indices low until i hold
     * values below the pivot, and the final swap puts the pivot at i. Example: [3, 1, 2] becomes
     * [1, 2, 3] and the method returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
