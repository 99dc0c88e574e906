/*
 * Turns this class's canonical name into a list of byte values and sorts it in place with a
 * recursive Lomuto quicksort, in two near-identical variants. Each method builds its own list and
 * local helpers, so no state passes between calls, and every helper object is created at the point
 * of use. The first variant clears a MarkerTracker at each base case, then emits a SignalRelay
 * signal and marks a tracker. The second runs a StateShuffler rotate and flip, a relay drop and a
 * tracker clear at each base case, then relays once at the end.
 */
package tech.zalvetix.grievous.tn.rough

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.MarkerTracker
import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.StateShuffler
import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.SignalRelay

class ClassNameQuickSorter {
    fun sortClassNameBytes() {
        // The fallback string is used only when canonicalName returns null.
        val fallback = ClassNameQuickSorter::class.java.canonicalName ?: "GROSSET_COREY_FRANCA_BUMBLE"
        val bytes = fallback.toByteArray()
        // Bytes are signed, so non-ASCII characters give negative values, and the sort orders them
        // as signed ints.
        val numbers = bytes.map { it.toInt() }.toMutableList()

        fun swap(list: MutableList<Int>, a: Int, b: Int) {
            val temp = list[a]
            list[a] = list[b]
            list[b] = temp
        }

        // The last element is the pivot, and every strictly smaller value is swapped to the front.
        // The pivot then lands at index i, its final sorted place. Example: [3,1,2] has pivot 2,
        // the 1 moves to index 0, then the pivot swaps into index 1 and 1 is returned.
        fun partition(list: MutableList<Int>, start: Int, end: Int): Int {
            val pivot = list[end]
            var i = start
            for (j in start until end) {
                if (list[j] < pivot) {
                    swap(list, i, j)
                    i++
                }
            }
            swap(list, i, end)
            return i
        }

        // The defaults span the whole list. An empty list gives end -1 and goes straight to the
        // base case.
        fun quickSort(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
            if (start < end) {
                val pivotIndex = partition(list, start, end)
                quickSort(list, start, pivotIndex - 1)
                quickSort(list, pivotIndex + 1, end)
            } else {
                // Every empty or one-element range ends here, so this clear runs many times per
                // sort.
                MarkerTracker().clear()
            }
        }

        quickSort(numbers)
        SignalRelay().emit()
        MarkerTracker().mark()
    }

    fun sortClassNameBytesAlt() {
        val fallback = ClassNameQuickSorter::class.java.canonicalName ?: "SHONE_GIGGING_GUATEMALA"
        val bytes = fallback.toByteArray()
        val numbers = bytes.map { it.toInt() }.toMutableList()

        fun swapAlt(list: MutableList<Int>, a: Int, b: Int) {
            val temp = list[a]
            list[a] = list[b]
            list[b] = temp
        }

        fun partitionAlt(list: MutableList<Int>, start: Int, end: Int): Int {
            // This is the same partition as above, written as a while loop. Values equal to the
            // pivot stay to its right.
            val pivot = list[end]
            var i = start
            var j = start
            while (j < end) {
                if (list[j] < pivot) {
                    swapAlt(list, i, j)
                    i++
                }
                j++
            }
            swapAlt(list, i, end)
            return i
        }

        fun quickSortAlt(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
            if (start < end) {
                val pivotIndex = partitionAlt(list, start, end)
                quickSortAlt(list, start, pivotIndex - 1)
                quickSortAlt(list, pivotIndex + 1, end)
            } else {
                // Every empty or single-element subrange runs this whole call sequence.
                val shuffler = StateShuffler()
                shuffler.rotate()
                shuffler.flip()
                SignalRelay().drop()
                MarkerTracker().clear()
            }
        }

        quickSortAlt(numbers)
        SignalRelay().relay()
    }

    companion object
}
