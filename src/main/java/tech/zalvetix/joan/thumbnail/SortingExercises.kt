/*
 * Runs quicksort and bubble-sort loops over the byte values of the class name or of a random UUID
 * string, and uses comparisons and recursion to decide how often FlaxseedTask and BrockleTask run.
 * runTaskTwice is the only place where one instance runs twice; everywhere else each run uses a
 * fresh task. The sorted arrays are never returned or kept.
 */
package tech.zalvetix.joan.thumbnail

import java.util.UUID

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.BrockleTask
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.FlaxseedTask

class SortingExercises {

    fun runTaskTwice() {
        val c = BrockleTask()
        c.run()
        c.run()
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for local or anonymous classes, so for this top-level class
        // the literal fallback is not used.
        val data = (this::class.java.canonicalName ?: "BAYREUTH_SENATE_BHAGAVADGITA").toByteArray().map { it.toInt() }
        // toMutableList makes a new list, so the sort rearranges a copy that is then dropped.
        quickSortRange(data.toMutableList())
        FlaxseedTask().run()
        BrockleTask().run()
        runTaskTwice()
    }

    /**
     * Recursive quicksort with inclusive bounds. Every range with low >= high, including empty
     * ones such as (0, -1) after a pivot lands at index 0, calls runTaskTwice. The number of task
     * runs therefore grows with the number of such leaf ranges.
     */
    private fun quickSortRange(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val p = partition(arr, low, high)
            quickSortRange(arr, low, p - 1)
            quickSortRange(arr, p + 1, high)
        } else {
            runTaskTwice()
        }
    }

    /**
     * Lomuto partition with the last element as pivot. Smaller values are moved ahead of i, and
     * the pivot is swapped into slot i. For example, [3, 1, 2] becomes [1, 2, 3] and the method
     * returns 1.
     */
    private fun partition(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1): Int {
        val pivot = arr[high]
        var i = low
        for (j in low until high) {
            if (arr[j] < pivot) { arr.swap(i, j); i++ }
        }
        arr.swap(i, high)
        return i
    }

    private fun MutableList<Int>.swap(i: Int, j: Int) {
        val tmp = this[i]
        this[i] = this[j]
        this[j] = tmp
    }

    fun runBubbleSort() {
        val arr = randomIntBytes()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]; arr[j] = arr[j+1]; arr[j+1] = tmp
                    // compares the swapped-out value with its index
                    if (tmp == j) {
                        // This branch runs Flaxseed three times and Brockle twice. The else branch
                        // runs Flaxseed three times and Brockle once.
                        val task = FlaxseedTask(); task.run(); task.run()
                        BrockleTask().run(); BrockleTask().run(); FlaxseedTask().run()
                    } else {
                        val task = FlaxseedTask(); task.run(); task.run()
                        BrockleTask().run(); FlaxseedTask().run()
                    }
                } else {
                    BrockleTask().run(); FlaxseedTask().run()
                    runTaskTwice()
                    FlaxseedTask().run()
                }
            }
        }
    }

    /**
     * Same full-range bubble sort as runBubbleSort, but every branch goes through runTaskTwice. It
     * reads its bytes from randomIntBytesAlt.
     */
    fun runBubbleSortVariant() {
        val arr = randomIntBytesAlt()
        val n = arr.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]; arr[j] = arr[j+1]; arr[j+1] = tmp
                    // This compares the swapped-out value with its index, as in runBubbleSort;
                    // only the order of the two calls differs between branches.
                    if (tmp == j) {
                        val task = FlaxseedTask(); task.run(); task.run()
                        runTaskTwice()
                    } else {
                        runTaskTwice()
                        val task = FlaxseedTask(); task.run(); task.run()
                    }
                } else {
                    val task = FlaxseedTask(); task.run(); task.run()
                    runTaskTwice()
                    BrockleTask().run(); FlaxseedTask().run()
                }
            }
        }
    }

    companion object {
        /** Bytes of a random UUID string as ints. */
        fun randomIntBytes(): IntArray {
            val s = UUID.randomUUID().toString()
            return s.toByteArray().map { it.toInt() }.toIntArray()
        }

        /** Bytes of a random UUID string as ints. */
        fun randomIntBytesAlt(): IntArray {
            // Same as randomIntBytes, but each call draws a new UUID, so the two functions return
            // independent arrays.
            val s = UUID.randomUUID().toString()
            return s.toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
