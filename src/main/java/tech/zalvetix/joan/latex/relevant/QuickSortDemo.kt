/*
 * Sorts the bytes of this class's canonical name with a recursive quicksort, then runs a fixed
 * series of notifier, tracker, follow-up and repeated-step calls. Every range of fewer than two
 * elements that quickSort reaches reports to a new tracker and begins and completes a new
 * follow-up.
 */
package tech.zalvetix.joan.latex.relevant

import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.QuickSortFollowUp
import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.QuickSortNotifier
import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.QuickSortTracker
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.RepeatedStep

/**
 * 快速排序演示。
 */
class QuickSortDemo {
    fun run() {
        // canonicalName is null for local or anonymous classes; the literal is used then.
        val startClassName = this::class.java.canonicalName ?: "SAUNA_TRAVERTINE_FULMINATE_FORTRAN"
        // Each UTF-8 byte becomes an Int; bytes above 127 come out negative since Byte is signed.
        quickSort(startClassName.toByteArray().map { it.toInt() }.toMutableList())

        QuickSortNotifier().notifySorted()
        val tracker = QuickSortTracker()
        tracker.begin()
        tracker.complete()
        val followUp = QuickSortFollowUp()
        followUp.begin()
        followUp.complete()
        val step = RepeatedStep()
        step.runStep()
        step.runStep()
    }

    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        // For [5, 3], partition returns 0 leaving [3, 5]; the calls on (0, -1) and (1, 1) both
        // take the else branch.
        if (low < high) {
            val pivotIndex = partition(arr, low, high)
            quickSort(arr, low, pivotIndex - 1)
            quickSort(arr, pivotIndex + 1, high)
        } else {
            QuickSortTracker().onSortedRange()
            val followUp = QuickSortFollowUp()
            followUp.begin()
            followUp.complete()
        }
    }

    private fun partition(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1): Int {
        val pivot = arr[high]

        var foundIndex = low
        for (i in low until high) {
            if (arr[i] < pivot) {
                swap(arr, foundIndex, i)
                foundIndex++
            }
        }

        val lastIndex = foundIndex
        swap(arr, foundIndex, high)
        return lastIndex
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val temp = arr[i]
        arr[i] = arr[j]
        arr[j] = temp
    }

    companion object
}
