/*
 * Sorts the bytes of this class's canonical name in place with a recursive Lomuto quicksort, then
 * runs FillerTask and FillerStep calls. quickSort hands index ranges of one shared list to
 * partition, which rearranges it through swap.
 */
package tech.zalvetix.joan.latex.lola.arrowroot

import tech.zalvetix.antimalwareapp.cyclotron.FillerTask
import tech.zalvetix.antimalwareapp.hard.et.FillerStep

class NameBytesSorter {

    fun sortOwnNameBytes() {
        // canonicalName is null for anonymous or local classes, and only then is the fallback
        // string used.
        val selfName = this.javaClass.canonicalName ?: "INTENDANT_ARMADA_KNUDSEN_POLYPHEMUS"
        // Byte is signed, so any byte above 127 becomes a negative int before sorting.
        val bytes = selfName.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes)

        val task = FillerTask()
        task.start()
        task.advance()
        FillerStep().execute()
    }

    private fun quickSort(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ) {
        // Ranges of zero or one element end the recursion, including high = -1 for an empty list.
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val step = FillerStep()
            step.execute()
            step.execute()
            val task = FillerTask()
            task.advance()
            task.finish()
            val secondStep = FillerStep()
            secondStep.execute()
            secondStep.execute()
        }
    }

    // Lomuto partition with the last element as pivot
    private fun partition(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1
    ): Int {
        // For [3, 1, 2] the pivot is 2 and only 1 is smaller, so it moves to index 0. The pivot is
        // then swapped to index 1, giving [1, 2, 3] and a return value of 1.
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
        val tmp = list[i]
        list[i] = list[j]
        list[j] = tmp
    }

    fun runSupportDemo() {
        FillerTask().finish()
        val step = FillerStep()
        step.execute()
        step.execute()
    }

    companion object
}
