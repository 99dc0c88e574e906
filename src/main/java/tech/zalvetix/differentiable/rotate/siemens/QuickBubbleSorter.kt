/*
 * Converts the bytes of this class's canonical name into a list of ints and sorts it in place with
 * recursive quicksort, then runs podia, service and fetch tasks. Each base case of the recursion
 * also creates and runs a batch of tasks. A separate routine bubble-sorts the ASCII codes of a
 * random UUID string and picks which tasks to run from the result of each comparison. The public
 * methods share no state, and none of them returns or stores its sorted data.
 */
package tech.zalvetix.differentiable.rotate.siemens

import java.util.UUID

import tech.zalvetix.antimalwareapp.hard.et.fetch.FetchTask
import tech.zalvetix.antimalwareapp.hard.surreptitious.podia.PodiaTask
import tech.zalvetix.antimalwareapp.services.ServiceTask

class QuickBubbleSorter {

    /* ───────────────── QUICK SORT ON CHAR CODES ───────────────── */

    fun runQuickSortDemo() {
        // canonicalName is null for local or anonymous classes, in which case the literal is used
        // instead.
        val className = javaClass.canonicalName ?: "MELODRAMA_LOOSE_INTRA"
        val array = className.toByteArray().map { it.toInt() }.toMutableList()
        // high is the last index; an empty list would give -1, which the low < high test handles
        // as a base case.
        quickSort(array, 0, array.size - 1)
        val podiaTask = PodiaTask()
        podiaTask.run()
        podiaTask.run()
        ServiceTask().run()
        val fetchTask = FetchTask()
        fetchTask.run()
        fetchTask.execute()
    }

    /**
     * Sorts list[low..high] inclusive in place. The pivot index p is already in its final spot, so
     * both recursive calls leave it out. Ranges of size 0 or 1, including low > high after p - 1,
     * fall to the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int, high: Int) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val serviceTask = ServiceTask()
            serviceTask.execute()
            serviceTask.run()
            PodiaTask().run()
            val fetchTask = FetchTask()
            fetchTask.run()
            fetchTask.process()
            PodiaTask().run()
        }
    }

    /**
     * Lomuto partition with the last element as pivot: values below it are swapped forward past i,
     * then the pivot is swapped into slot i. For [3, 1, 2] the pivot is 2; 1 moves to index 0,
     * giving [1, 3, 2], then the final swap gives [1, 2, 3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        // The strict comparison leaves values equal to the pivot on its right side.
        for (j in low until high) if (list[j] < pivot) {
            swap(list, i, j)
            i++
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]; list[i] = list[j]; list[j] = temp
    }

    /* ───────────────── BUBBLE SORT ON RANDOM BYTES ───────────────── */

    fun bubbleSortRandomBytes() {
        val array = randomUuidBytes()
        // The 36 characters of UUID text give 35 passes of 35 comparisons each, with every pass
        // running in full.
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // compares the swapped value with the current index
                    if (temp == j) {
                        val fetchTask = FetchTask()
                        fetchTask.process()
                        fetchTask.run()
                    } else {
                        val serviceTask = ServiceTask()
                        serviceTask.run()
                        serviceTask.execute()
                        val fetchTask = FetchTask()
                        fetchTask.run()
                        fetchTask.process()
                        PodiaTask().run()
                        PodiaTask().run()
                    }
                } else {
                    val fetchTask = FetchTask()
                    fetchTask.process()
                    fetchTask.run()
                }

            }
        }
    }

    /**
     * Delegates to compute on a fresh FetchTask without touching any sort data.
     */
    fun runCartographicSpear() {
        FetchTask().compute()
    }

    companion object {
        /**
         * Every value is the ASCII code of a hex digit, a lowercase letter a to f, or a hyphen,
         * all between 45 and 102.
         */
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }
                .toIntArray()
    }
}
