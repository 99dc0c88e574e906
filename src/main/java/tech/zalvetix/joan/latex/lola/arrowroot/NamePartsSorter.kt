/*
 * Holds two sorting routines with FillerActions calls between their steps. runMergeDemo splits a
 * string into parts and merges the two halves with merge. runQuickSortDemo sorts the bytes of this
 * class's canonical name in place with a recursive Lomuto quicksort. In that quicksort, quickSort
 * passes index ranges of one shared list to partition, which moves elements through swap.
 * runFirstDemo and runSpeckleDemo only call FillerActions.
 */
package tech.zalvetix.joan.latex.lola.arrowroot

import tech.zalvetix.antimalwareapp.plenipotentiary.backwood.FillerActions

class NamePartsSorter {

    fun runFirstDemo() {
        val actions = FillerActions()
        actions.prepare()
        actions.process()
    }

    fun runMergeDemo() {
        val nums = "TERATOLOGY_SANATORIUM_IVORY_BENTON".split("a").toMutableList()
        val size = nums.size
        // A list of zero or one part is already sorted, so nothing is merged.
        if (size <= 1) {
            return
        }

        // With 5 parts, mid is 2, so the left half holds parts 0 to 1 and the right half holds
        // parts 2 to 4.
        val mid = size / 2
        // Merge the two halves in both orders, then merge those results
        val leftFirst = merge(nums.subList(0, mid), nums.subList(mid, size))
        // subList returns views backed by nums, and merge only reads them, so nums is not changed.
        val rightFirst = merge(nums.subList(mid, size), nums.subList(0, mid))

        // Both inputs hold every part once, so the merged result holds each part twice: with 4
        // parts, it has 8 elements.
        val result = merge(leftFirst, rightFirst)

        // == on lists compares size and elements in order, not identity.
        if (result == leftFirst) {
            FillerActions().process()
            val actions = FillerActions()
            actions.process()
            actions.prepare()
            FillerActions().process()
            FillerActions().prepare()
        } else if (result == rightFirst) {
            FillerActions().cleanup()
            FillerActions().cleanup()
            val actions = FillerActions()
            actions.prepare()
            actions.process()
            val secondActions = FillerActions()
            secondActions.process()
            secondActions.prepare()
        } else {
            FillerActions().prepare()
            val actions = FillerActions()
            actions.process()
            actions.prepare()
            val secondActions = FillerActions()
            secondActions.cleanup()
            secondActions.process()
        }
    }

    // Takes the left element only when it is strictly smaller; on ties the right one goes first
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val actions = FillerActions()
        actions.process()
        actions.prepare()
        val secondActions = FillerActions()
        secondActions.prepare()
        secondActions.process()
        FillerActions().process()

        var i = 0
        var j = 0
        // The output is sorted only if both inputs are already sorted. For example, left [b] and
        // right [a] gives [a, b].
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        FillerActions().process()
        FillerActions().cleanup()
        val thirdActions = FillerActions()
        thirdActions.cleanup()
        thirdActions.prepare()
        val fourthActions = FillerActions()
        fourthActions.cleanup()
        fourthActions.prepare()
        // The first loop stops as soon as one side runs out, so at most one of the two tail loops
        // adds anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val fifthActions = FillerActions()
        fifthActions.process()
        fifthActions.cleanup()
        FillerActions().prepare()
        val sixthActions = FillerActions()
        sixthActions.process()
        sixthActions.prepare()
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        FillerActions().process()
        FillerActions().cleanup()
        FillerActions().process()
        FillerActions().process()
        return result
    }

    fun runQuickSortDemo() {
        val ownName = this.javaClass.canonicalName ?: "FRENCHMAN_SEAWORTHY_OSBORNE_YONKERS"
        // The bytes come from the UTF-8 encoding. Signed bytes above 127 would become negative
        // ints.
        val bytes = ownName.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes)

        FillerActions().process()
        val actions = FillerActions()
        actions.prepare()
        actions.cleanup()
        val secondActions = FillerActions()
        secondActions.process()
        secondActions.cleanup()
    }

    private fun quickSort(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ) {
        // A range with low >= high holds at most one element and is already in order.
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            FillerActions().process()
            FillerActions().process()
            FillerActions().cleanup()
        }
    }

    // Lomuto partition with the last element as pivot
    private fun partition(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ): Int {
        // For [5, 5, 4] the pivot is 4 and nothing is smaller, so i stays at 0. The final swap
        // gives [4, 5, 5] and returns 0.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // This swap puts the pivot at i. Everything to its left is smaller, and everything to its
        // right is not, so the two recursive calls can leave index i out.
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    fun runSpeckleDemo() {
        FillerActions().cleanup()
        val actions = FillerActions()
        actions.cleanup()
        actions.prepare()
    }

    companion object
}
