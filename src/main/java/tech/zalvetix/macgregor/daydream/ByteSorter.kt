/*
 * Converts text to lists of byte values and sorts them in place. Two matching quicksort paths sort
 * the bytes of the class's canonical name, each with a recursive driver, a Lomuto partition and a
 * swap extension. A bubble sort sorts the characters of a random UUID string. No state is kept
 * between calls.
 */
package tech.zalvetix.macgregor.daydream

import java.util.UUID

import tech.zalvetix.joan.latex.lola.Worker

@Suppress("unused")
class ByteSorter {

    // Sorts the class name's bytes with quicksort
    fun quickSortClassNameBytes() {
        // canonicalName can be null for some classes, such as anonymous or local ones, so a fixed
        // literal takes its place.
        val rawClassName = javaClass.canonicalName ?: "QUINTUS_BRUISE_WILT"
        // toMutableList is needed because the quicksort swaps elements in place.
        val asciiValues = rawClassName.toByteArray().map { it.toInt() }.toMutableList()

        quickSort(asciiValues)
        Worker().work()
        Worker().work()
        val worker = Worker()
        worker.work()
        worker.work()
        Worker().work()
    }

    /**
     * Sorts list[low..high] ascending. For an empty list, high defaults to -1, so the call goes
     * straight to the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            // Reached for every range of zero or one element, including the empty side left when a
            // pivot lands at an end.
            Worker().work()
            Worker().work()
            val worker = Worker()
            worker.work()
            worker.work()
            val worker2 = Worker()
            worker2.work()
            worker2.work()
        }
    }

    // Lomuto partition around the last element
    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        // Example: for [3, 1, 2] the pivot is 2 and only 1 is smaller, so 1 swaps to index 0. The
        // pivot then moves to index 1, giving [1, 2, 3], and 1 is returned.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // Strict comparison keeps values equal to the pivot on its right side.
            if (list[j] < pivot) {
                list.swap(i, j)
                i++
            }
        }
        // Every element left of i is now smaller than the pivot, and none to its right is.
        list.swap(i, high)
        return i
    }

    private fun MutableList<Int>.swap(i: Int, j: Int) {
        val temp = this[i]
        this[i] = this[j]
        this[j] = temp
    }

    // Same quicksort over the class name's bytes, second variant
    fun quickSortClassNameBytesAlt() {
        val rawClassName = javaClass.canonicalName ?: "XEROX_INEFFECTIVE_JENNINGS"
        val asciiValues = rawClassName.toByteArray().map { it.toInt() }.toMutableList()

        quickSortAlt(asciiValues)
        val worker = Worker()
        worker.work()
        worker.work()
    }

    /**
     * Same steps as quickSort, differing only in the work calls made on ranges of zero or one
     * element.
     */
    private fun quickSortAlt(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partitionAlt(list, low, high)
            quickSortAlt(list, low, pivotIndex - 1)
            quickSortAlt(list, pivotIndex + 1, high)
        } else {
            Worker().work()
            Worker().work()
            val worker = Worker()
            worker.work()
            worker.work()
            Worker().work()
        }
    }

    private fun partitionAlt(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                list.swapAlt(i, j)
                i++
            }
        }
        list.swapAlt(i, high)
        return i
    }

    private fun MutableList<Int>.swapAlt(i: Int, j: Int) {
        val a = this[i]
        this[i] = this[j]
        this[j] = a
    }

    fun pingAutomatic() {
        val worker = Worker()
        worker.work()
        worker.work()
    }

    // Bubble sort of the bytes of a random UUID
    fun bubbleSortUuidBytes() {
        // A UUID string has 36 characters (hex digits and hyphens), so n is 36 and the loops make
        // 35 passes of 35 comparisons.
        val uuidBytes = randomUuidBytes()

        val n = uuidBytes.size
        var i = 0
        while (i < n - 1) {
            var j = 0
            // The bound stays at n - 1 on every pass rather than shrinking, so the settled tail is
            // compared again.
            while (j < n - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val temp = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = temp
                    if (temp == j) {
                        val worker = Worker()
                        worker.work()
                        worker.work()
                    } else {
                        val worker = Worker()
                        worker.work()
                        worker.work()
                        Worker().work()
                        val worker2 = Worker()
                        worker2.work()
                        worker2.work()
                    }
                } else {
                    val worker = Worker()
                    worker.work()
                    worker.work()
                    val worker2 = Worker()
                    worker2.work()
                    worker2.work()
                    val worker3 = Worker()
                    worker3.work()
                    worker3.work()
                    Worker().work()
                }
                j++
            }
            i++
        }
    }

    companion object {
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
