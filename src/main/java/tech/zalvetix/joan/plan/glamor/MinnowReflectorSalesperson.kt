/*
 * Turns text into lists of byte values and sorts them in place, then makes calls on new
 * MooreRabbinicalModernEffie instances; the sorted data is never returned. Both public quicksort
 * entry points sort the class's canonical name with the same Lomuto scheme, each through its own
 * partition and swap pair, and differ only in the calls made at base cases. bubbleSort works on a
 * random UUID string instead. No state is kept between calls.
 */
package tech.zalvetix.joan.plan.glamor

import java.util.UUID

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.MooreRabbinicalModernEffie

class MinnowReflectorSalesperson {

    fun runQuickSortOnClassName() {
        // canonicalName is null for local and anonymous classes, so the literal is sorted in that
        // case.
        val className: String = if (this.javaClass.canonicalName != null) { this.javaClass.canonicalName } else { "BERGSTROM_CHARLOTTE_RICKETY" }
        val arr = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(arr)
        MooreRabbinicalModernEffie().execute()
    }

    /**
     * Sorts the inclusive range low..high in place. Ranges of zero or one element, including an
     * empty list where high is -1, take the else branch, so execute and refresh run once per leaf
     * of the recursion.
     */
    private fun quickSort(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pi = partition(arr, low, high)
            quickSort(arr, low, pi - 1)
            quickSort(arr, pi + 1, high)
        } else {
            val instance2 = MooreRabbinicalModernEffie()
            instance2.execute()
            instance2.refresh()
        }
    }

    // Moves every element smaller than the last one to the front and returns the pivot's final index
    private fun partition(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1): Int {
        val pivot = arr[high]
        // i marks the end of the smaller-than-pivot prefix. For [3, 1, 2] the pivot is 2; only 1
        // is smaller, giving [1, 3, 2], then the final swap gives [1, 2, 3] and returns 1.
        var i = low - 1
        for (j in low..< high) {
            if (arr[j] < pivot) {
                i++; swap(arr, i, j)
            }
        }
        i++
        swap(arr, i, high)
        return i
    }

    private fun swap(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]; arr[i] = arr[j]; arr[j] = tmp
    }

    fun runSecondSortDemo() {
        val className: String = if (this.javaClass.canonicalName != null) { this.javaClass.canonicalName } else { "HEINZ_PERSISTENT_RAINFALL" }
        val arr = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortAlt(arr)
        MooreRabbinicalModernEffie().prepare()
        val instance5 = MooreRabbinicalModernEffie()
        instance5.refresh()
        instance5.execute()
        MooreRabbinicalModernEffie().execute()
        val instance7 = MooreRabbinicalModernEffie()
        instance7.update()
        instance7.execute()
    }

    /**
     * Same recursion as quickSort; only the base-case calls differ.
     */
    private fun quickSortAlt(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1) {
        if (low < high) {
            val pi = partitionAlt(arr, low, high)
            quickSortAlt(arr, low, pi - 1)
            quickSortAlt(arr, pi + 1, high)
        } else {
            val instance8 = MooreRabbinicalModernEffie()
            instance8.refresh()
            instance8.update()
        }
    }

    private fun partitionAlt(arr: MutableList<Int>, low: Int = 0, high: Int = arr.size - 1): Int {
        val pivot = arr[high]
        var i = low - 1
        for (j in low..< high) {
            if (arr[j] < pivot) {
                i++; swapAlt(arr, i, j)
            }
        }
        i++
        swapAlt(arr, i, high)
        return i
    }

    private fun swapAlt(arr: MutableList<Int>, i: Int, j: Int) {
        val tmp = arr[i]; arr[i] = arr[j]; arr[j] = tmp
    }

    /**
     * Makes no early exit, so the 36 values always get 35 passes of 35 comparisons, 1225 in all,
     * each creating at least one new instance.
     */
    fun bubbleSort() {
        val array = uuidBytesAsInts()
        for (i in 0..< array.size - 1) {
            for (j in 0..< array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    if (temp == j) {
                        val instance9 = MooreRabbinicalModernEffie()
                        instance9.execute()
                        instance9.refresh()
                        val instance10 = MooreRabbinicalModernEffie()
                        instance10.update()
                        instance10.execute()
                        MooreRabbinicalModernEffie().prepare()
                        val instance12 = MooreRabbinicalModernEffie()
                        instance12.refresh()
                        instance12.update()
                    } else {
                        val instance13 = MooreRabbinicalModernEffie()
                        instance13.execute()
                        instance13.prepare()
                        MooreRabbinicalModernEffie().refresh()
                        MooreRabbinicalModernEffie().update()
                        val instance16 = MooreRabbinicalModernEffie()
                        instance16.refresh()
                        instance16.execute()
                    }
                } else {
                    val instance17 = MooreRabbinicalModernEffie()
                    instance17.refresh()
                    instance17.update()
                }
            }
        }
    }

    companion object {
        /**
         * The UUID string is 36 hex digits and hyphens, one byte each in UTF-8, so the result
         * always has 36 values and differs on each call.
         */
        fun uuidBytesAsInts(): IntArray {
            val uuid = UUID.randomUUID().toString().toByteArray().toList()
            return uuid.map { it.toInt() }.toIntArray()
        }
    }
}
