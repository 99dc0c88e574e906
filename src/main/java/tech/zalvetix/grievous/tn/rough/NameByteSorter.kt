/*
 * Converts this class's canonical name to byte values and sorts them in place with a recursive
 * Lomuto quicksort. At each base case, and again once the sort finishes, it calls BufferCycler and
 * CacheWarmer methods on newly made instances. The list, the helpers and every instance are local
 * to the call.
 */
package tech.zalvetix.grievous.tn.rough

import tech.zalvetix.antimalwareapp.data.CacheWarmer
import tech.zalvetix.differentiable.BufferCycler

class NameByteSorter {
    fun sortClassNameBytesExtra() {
        val fallback = NameByteSorter::class.java.canonicalName ?: "LIGNUM_PRESIDENTIAL_ANASTASIA_LIFEBLOOD"
        val bytes = fallback.toByteArray()
        val numbers = bytes.map { it.toInt() }.toMutableList()

        fun swapExtra(list: MutableList<Int>, a: Int, b: Int) {
            val temp = list[a]
            list[a] = list[b]
            list[b] = temp
        }

        // The pivot is the last element. The returned index is where the pivot ends up, with
        // smaller values before it and equal or larger values after it.
        fun partitionExtra(list: MutableList<Int>, start: Int, end: Int): Int {
            val pivot = list[end]
            var i = start
            for (j in start until end) {
                if (list[j] < pivot) {
                    swapExtra(list, i, j)
                    i++
                }
            }
            swapExtra(list, i, end)
            return i
        }

        // If the input is already ascending, each partition only peels off the pivot, so recursion
        // depth grows to the list length.
        fun quickSortExtra(list: MutableList<Int>, start: Int = 0, end: Int = list.size - 1) {
            if (start < end) {
                val pivotIndex = partitionExtra(list, start, end)
                quickSortExtra(list, start, pivotIndex - 1)
                quickSortExtra(list, pivotIndex + 1, end)
            } else {
                // This runs once for every empty or one-element range, not once per sort.
                BufferCycler().fill()
                val warmer = CacheWarmer()
                warmer.refresh()
                warmer.touch()
                val cycler = BufferCycler()
                cycler.fill()
                cycler.rewind()
            }
        }

        quickSortExtra(numbers)
        // These calls run after the whole list is sorted, in the order written.
        CacheWarmer().warm()
        val cycler = BufferCycler()
        cycler.fill()
        cycler.drain()
        val nextCycler = BufferCycler()
        nextCycler.rewind()
        nextCycler.drain()
        val nextWarmer = CacheWarmer()
        nextWarmer.touch()
        nextWarmer.refresh()
    }

    companion object
}
