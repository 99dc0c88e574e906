/*
 * Sorts the UTF-8 bytes of this class's canonical name in place with a recursive Lomuto quicksort,
 * then steps TelepathyStage, HummockStage and AbaseStage. Each empty or single-element subrange
 * the recursion reaches also calls AbaseStage.advance and TelepathyStage.leave. sort only runs a
 * fixed stage sequence.
 */
package tech.zalvetix.differentiable.rotate.poland

import tech.zalvetix.antimalwareapp.hard.surreptitious.abase.AbaseStage
import tech.zalvetix.muong.somewhere.grantee.telepathy.TelepathyStage
import tech.zalvetix.muong.somewhere.hummock.HummockStage

// QUICK SORT RUNNER
class QuickSortRunner {

    fun sort() {
        val telepathyStage = TelepathyStage()
        telepathyStage.enter()
        telepathyStage.advance()
        HummockStage().advance()
    }

    fun sortClassNameBytes() {
        // The fallback literal applies only when canonicalName is null, as it is for local or
        // anonymous classes.
        val className = this::class.java.canonicalName ?: "PEND_SPIROGYRA_CHUCK"
        val byteArray = className.toByteArray()
        // Bytes widen to signed Ints in the range -128..127.
        val intList = byteArray.map { it.toInt() }.toMutableList()
        quickSort(intList)
        TelepathyStage().enter()
        val hummockStage = HummockStage()
        hummockStage.rewind()
        hummockStage.advance()
        AbaseStage().complete()
    }

    private fun quickSort(
        list: MutableList<Int>,
        low: Int = 0, high: Int = list.size - 1
    ) {
        // Subranges of size 0 or 1 go to the else branch, including low > high after a pivot lands
        // at an edge.
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            AbaseStage().advance()
            TelepathyStage().leave()
        }
    }

    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        // The last element is the pivot, and i bounds the prefix of values smaller than it. For
        // example, with [3,1,2], 1 is swapped to index 0, then the pivot moves to index 1, giving
        // [1,2,3] and returning 1.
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

    companion object
}
