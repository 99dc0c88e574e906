/*
 * Quicksorts the bytes of this class's canonical name in place, reporting each range of fewer than
 * two elements to a new VariantSortTracker and VariantSortFollowUp, then signals the finished sort
 * and begins and completes one more follow-up.
 */
package tech.zalvetix.joan.latex.relevant

import tech.zalvetix.antimalwareapp.hard.et.mcconnell.VariantSortFollowUp
import tech.zalvetix.differentiable.rotate.abnormal.VariantSortTracker

// 快速排序示例
class QuickSortVariantDemo {
    fun run() {
        val startClassName = this::class.java.canonicalName ?: "COUNTYWIDE_GHOSTLIKE_ECHOLOCATION_BRIM"
        quickSort(startClassName.toByteArray().map { it.toInt() }.toMutableList())
        VariantSortTracker().onSortFinished()
        val followUp = VariantSortFollowUp()
        followUp.begin()
        followUp.complete()
    }

    private fun quickSort(
        arr: MutableList<Int>,
        low: Int = 0,
        high: Int = arr.size - 1,
    ) {
        if (low < high) {
            val pivotIndex = partition(arr, low, high)
            quickSort(arr, low, pivotIndex - 1)
            quickSort(arr, pivotIndex + 1, high)
        } else {
            VariantSortTracker().onSortedRange()
            VariantSortFollowUp().onSortedRange()
        }
    }

    private fun partition(
        arr: MutableList<Int>,
        low: Int = 0,
        high: Int = arr.size - 1,
    ): Int {
        // Lomuto partition with the last element as pivot; for [4, 1, 3] only 1 is smaller, giving
        // [1, 4, 3], then the final swap yields [1, 3, 4] and index 1 is returned.
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) {
                swap(arr, i, j)
                i++
            }
        }
        swap(arr, i, high)
        return i
    }

    private fun swap(
        arr: MutableList<Int>,
        i: Int,
        j: Int,
    ) {
        val tmp = arr[i]
        arr[i] = arr[j]
        arr[j] = tmp
    }

    companion object
}
