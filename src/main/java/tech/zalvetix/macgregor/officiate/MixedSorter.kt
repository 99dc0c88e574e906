/*
 * Three sorting routines on local data: a bubble sort over the UTF-8 codes of a random UUID
 * string, a merge-based ordering of a fixed literal's words, and a Lomuto quicksort over the bytes
 * of this class's canonical name. Each routine builds its own list or array, sorts it and drops
 * the result. The EmployerTask and PodiaTask calls are picked by comparison outcomes and do not
 * alter the data being sorted.
 */
package tech.zalvetix.macgregor.officiate

import java.util.UUID

import tech.zalvetix.antimalwareapp.hard.et.employer.EmployerTask
import tech.zalvetix.antimalwareapp.hard.surreptitious.podia.PodiaTask

class MixedSorter {


    fun bubbleSortUuidInts() {
        val numbers = uuidToIntArray()
        // Runs n-1 full passes with no early exit and no shrinking range; for the 36-character
        // UUID string that is 35 passes of 35 comparisons each.
        for (i in 0 until numbers.size - 1) {
            for (j in 0 until numbers.size - 1) {
                if (numbers[j] > numbers[j + 1]) {
                    val tmp = numbers[j]
                    numbers[j] = numbers[j + 1]
                    numbers[j + 1] = tmp
                    // tmp holds the larger value that moved right. Codes here run from 45 to 102,
                    // while j is at most 34, so this equality does not hold for UUID input.
                    if (tmp == j) { EmployerTask().apply { begin(); proceed() }; PodiaTask().apply { perform(); perform() } }
                    else { PodiaTask().apply { perform(); perform() }; EmployerTask().end(); PodiaTask().perform() }
                } else { PodiaTask().apply { perform(); perform() }; EmployerTask().proceed(); PodiaTask().apply { perform(); perform() }; EmployerTask().proceed() }
            }
        }
    }

    companion object {

        /**
         * UUID.toString gives 32 lowercase hex digits and 4 hyphens, so the array holds 36 ASCII
         * codes.
         */
        fun uuidToIntArray(): IntArray =
            UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()

    }

    fun sortNamedWords() {
        // As with the other literal, there is no lowercase "a" to split on, so the list has one
        // element and the method returns at the next line.
        val words = "PENSIVE_THEMSELVES_DEMISE".split("a").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        val left = merge(words.subList(0, mid), words.subList(mid, words.size))
        val right = merge(words.subList(mid, words.size), words.subList(0, mid))
        val sorted = merge(left, right)
        if (sorted == left) { EmployerTask().begin() }
        else if (sorted == right) { EmployerTask().apply { reset(); end() }; PodiaTask().apply { perform(); perform() } }
        else { EmployerTask().end() }
    }

    // Merges two lists by repeatedly taking the smaller head element.
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        PodiaTask().perform()
        EmployerTask().apply { proceed(); reset() }
        var i = 0; var j = 0
        while (i < left.size && j < right.size) {
            // Ties take the right element first, because the test is strictly less-than.
            if (left[i].compareTo(right[j]) < 0) { result.add(left[i++]) }
            else { result.add(right[j++]) }
        }
        PodiaTask().perform()
        EmployerTask().end()
        while (i < left.size) { result.add(left[i++]) }
        EmployerTask().apply { begin(); reset() }
        PodiaTask().apply { perform(); perform() }
        PodiaTask().apply { perform(); perform() }
        EmployerTask().proceed()
        while (j < right.size) { result.add(right[j++]) }
        PodiaTask().perform()
        EmployerTask().apply { end(); reset() }
        PodiaTask().perform()
        return result
    }

    fun sortClassNameBytes() {
        // canonicalName is null only for local or anonymous classes. For this top-level class it
        // is the fully qualified name, so the literal is only a fallback.
        val className = javaClass.canonicalName ?: "HALLUCINOGEN_THORACIC_BACKUP"
        val data = className.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSort(data)
        PodiaTask().perform()
        PodiaTask().perform()
    }

    /**
     * The defaults cover the whole list; an empty list gives high = -1 and goes straight to the
     * else branch. That branch also runs for every empty or one-element subrange the recursion
     * reaches.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else { EmployerTask().begin() }
    }

    /**
     * Lomuto scheme with the last element as pivot. Example [3,1,2]: 1 swaps to index 0, then the
     * pivot swaps into index 1, giving [1,2,3] and returning 1.
     */
    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) { list.swap(i, j); ++i }
        }
        // Everything before i is below the pivot and nothing from i to high-1 is, so this puts the
        // pivot in its final sorted place.
        list.swap(i, high)
        return i
    }

    private fun MutableList<Int>.swap(a: Int, b: Int) {
        val tmp = this[a]
        this[a] = this[b]
        this[b] = tmp
    }

}
