/*
 * Quicksorts the byte codes of this class's canonical name with Lomuto partitioning and calls
 * SortDemo and DemoRunner instances around it. runSortDemo builds the list and passes it to
 * quickSortRange, which recurses on the subranges that partition splits around a pivot.
 */
package tech.zalvetix.grievous.playtime

import tech.zalvetix.antimalwareapp.martini.alkene.bequest.DemoRunner
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.triangulate.SortDemo

class QuickSortDemo {
    companion object

    fun runSortDemo() {
        // canonicalName is null for local and anonymous classes, and then the fixed string is
        // sorted instead.
        val identifier = this::class.java.canonicalName ?: "BACKPLATE_ELMHURST_ENTOMOLOGY"
        val values = identifier.toByteArray().map { byte -> byte.toInt() }.toMutableList()
        quickSortRange(values)
        val discovery = SortDemo()
        discovery.prepareDemo()
        discovery.mergeSortDemo()
        DemoRunner().runDemo()
        DemoRunner().runDemo()
        val secondDiscovery = SortDemo()
        secondDiscovery.prepareDemo()
        secondDiscovery.mergeSortDemo()
    }

    private fun quickSortRange(values: MutableList<Int>, low: Int = 0, high: Int = values.size - 1) {
        if (low < high) {
            val middleIndex = partition(values, low, high)
            quickSortRange(values, low, middleIndex - 1)
            quickSortRange(values, middleIndex + 1, high)
        } else {
            DemoRunner().resetDemo()
            val discovery = SortDemo()
            discovery.prepareDemo()
            discovery.mergeSortDemo()
            SortDemo().mergeSortDemo()
            DemoRunner().runDemo()
        }
    }

    private fun partition(values: MutableList<Int>, low: Int = 0, high: Int = values.size - 1): Int {
        val pivot = values[high]
        var nextIndex = low
        // Moves each value below the pivot to the front. For [3, 1, 2] the pivot is 2 and only 1
        // moves, giving [1, 3, 2]. The final swap then gives [1, 2, 3] and returns 1.
        for (scanIndex in low until high) {
            if (values[scanIndex] < pivot) {
                values.swap(nextIndex++, scanIndex)
            }
        }
        values.swap(nextIndex, high)
        return nextIndex
    }

    private fun MutableList<Int>.swap(first: Int, second: Int) {
        val previous = this[first]
        this[first] = this[second]
        this[second] = previous
    }
}
