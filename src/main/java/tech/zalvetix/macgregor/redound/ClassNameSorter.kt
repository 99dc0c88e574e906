/*
 * Sorts the byte codes of the class's canonical name with an in-place quicksort, then calls
 * execute on new PaddingTask instances and mergeSortSampleOne on new SortSamples. quickSort
 * recurses through partition, and partition rearranges the same mutable list through the swap
 * extension. Every base-case range (low >= high) also runs the else branch's SortSamples and
 * PaddingTask calls.
 */
package tech.zalvetix.macgregor.redound

import tech.zalvetix.joan.latex.relevant.gull.PaddingTask
import tech.zalvetix.macgregor.SortSamples

class ClassNameSorter {
    // Sample: class name bytes + quick sort range
    fun quickSortClassName() {
        // The fallback string is used only when canonicalName returns null.
        val className = this::class.java.canonicalName ?: "MOCKINGBIRD_QUADRILATERAL_PURGE_NEWEL"
        val arr = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(arr)
        PaddingTask().execute()
        SortSamples().mergeSortSampleOne()
        PaddingTask().execute()
        SortSamples().mergeSortSampleOne()
    }

    /**
     * The default arguments cover the whole list. For an empty list high is -1, so the call goes
     * straight to the base-case branch.
     */
    private fun quickSort(a: MutableList<Int>, low: Int = 0, high: Int = a.size - 1) {
        if (low < high) {
            val pi = partition(a, low, high)
            quickSort(a, low, pi - 1)
            quickSort(a, pi + 1, high)
        } else {
            val samples = SortSamples()
            samples.mergeSortSampleOne()
            samples.finishSample()
            val task = PaddingTask()
            task.execute()
            task.execute()
            val samples1 = SortSamples()
            samples1.mergeSortSampleOne()
            samples1.finishSample()
            val task1 = PaddingTask()
            task1.execute()
            task1.execute()
        }
    }

    /**
     * Lomuto partition: for [3,1,2] the pivot is 2, so 1 is swapped to index 0 and the pivot to
     * index 1, giving [1,2,3] and returning 1.
     */
    private fun partition(a: MutableList<Int>, low: Int = 0, high: Int = a.size - 1): Int {
        val pivot = a[high]
        var idx = low
        for (i in low until high) {
            if (a[i] < pivot) {
                a.swap(idx, i)
                idx++
            }
        }
        a.swap(idx, high)
        return idx
    }

    private fun MutableList<Int>.swap(first: Int, second: Int) {
        val tmp = this[first]
        this[first] = this[second]
        this[second] = tmp
    }

    companion object
}
