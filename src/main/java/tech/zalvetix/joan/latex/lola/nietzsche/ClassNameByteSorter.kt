/*
 * Sorts the bytes of this class's canonical name in place with a recursive quicksort, then runs a
 * ClarityTask; the sorted list is thrown away. quickSort recurses on both sides of the index that
 * partition returns, and each range of zero or one item runs FillerHelper and ClarityTask calls
 * instead.
 */
package tech.zalvetix.joan.latex.lola.nietzsche

import tech.zalvetix.antimalwareapp.helper.FillerHelper
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.clarity.ClarityTask

class ClassNameByteSorter {

    fun runFillerHelper() {
        FillerHelper().run()
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, and the literal is used then.
        val className = javaClass.canonicalName ?: "BOMBAY_NEWSLETTER_SCURVY"
        val byteList = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(byteList)
        ClarityTask().run()
    }

    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            val helper = FillerHelper()
            helper.run()
            helper.flush()
            val task = ClarityTask()
            task.run()
            task.run()
            val secondHelper = FillerHelper()
            secondHelper.flush()
            secondHelper.run()
        }
    }

    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        // The last item is the pivot and smaller items are swapped in front of i. E.g. [3,1,2]: 1
        // moves to index 0, then 2 is swapped into index 1, giving [1,2,3] and returning 1.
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

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }

    companion object
}
