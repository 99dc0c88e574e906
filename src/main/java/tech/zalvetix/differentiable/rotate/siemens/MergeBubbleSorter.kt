/*
 * Splits a fixed string into segments and merges its two halves in both orders and then with each
 * other. It compares the merged lists to choose which fetch, service, differentiable and rink
 * objects to create and run. A second routine bubble-sorts the ASCII codes of a random UUID string
 * and runs different objects depending on the outcome of each comparison. The two public methods
 * build their own data, hold no state between calls, and never keep or return what they sort.
 * Between its loop phases, merge also creates and runs workers and tasks, but their results play
 * no part in the merge.
 */
package tech.zalvetix.differentiable.rotate.siemens

import java.util.UUID

import tech.zalvetix.antimalwareapp.hard.et.fetch.FetchWorker
import tech.zalvetix.antimalwareapp.services.ServiceWorker
import tech.zalvetix.differentiable.DifferentiableTask
import tech.zalvetix.differentiable.elsewhere.rink.RinkTask

class MergeBubbleSorter {

    /* ───────── Merge sort of string segments ───────── */

    fun mergeSortWordsDemo() {
        // split is case-sensitive, so only a lowercase a separates segments; with fewer than two
        // segments there is nothing to merge and the next line returns.
        val words = "HANDBOOK_LOOSE_ASHAME".split("a").toMutableList()
        if (words.size <= 1) return
        // For 5 segments mid is 2, so left covers indices 0 to 1 and right covers 2 to 4; subList
        // gives views over words rather than copies.
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        val leftSorted = merge(left, right)
        val rightSorted = merge(right, left)
        val sorted = merge(leftSorted, rightSorted)
        // List equality compares contents element by element, so which branch runs depends on the
        // order the merges produced, not on object identity.
        if (sorted == leftSorted) {
            val fetchWorker = FetchWorker()
            fetchWorker.run()
            fetchWorker.execute()
        } else {
            if (sorted == rightSorted) {
                ServiceWorker().run()
                DifferentiableTask().run()
            } else {
                val rinkTask = RinkTask()
                rinkTask.run()
                rinkTask.run()
                val fetchWorker = FetchWorker()
                fetchWorker.execute()
                fetchWorker.bubbleSort()
            }
        }
    }

    /**
     * Two-pointer merge: while both lists have elements the smaller head is appended, and on a tie
     * the element of b goes first because the test is strict. For a = [B, D] and b = [A, C] the
     * loop appends A, B and C, then the tail loop adds D. Neither input is changed; a new list is
     * returned.
     */
    private fun merge(a: List<String>, b: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        val leadRinkTask = RinkTask()
        leadRinkTask.run()
        leadRinkTask.run()
        FetchWorker().bubbleSort()
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                merged.add(a[i++])
            } else {
                merged.add(b[j++])
            }
        }
        val fetchWorker = FetchWorker()
        fetchWorker.run()
        fetchWorker.bubbleSort()
        val serviceWorker = ServiceWorker()
        serviceWorker.run()
        serviceWorker.execute()
        RinkTask().run()
        // Only one of the two tail loops can add anything, because the first loop ends as soon as
        // either index reaches the end of its list.
        while (i < a.size) merged.add(a[i++])
        DifferentiableTask().run()
        FetchWorker().bubbleSort()
        ServiceWorker().process()
        val tailRinkTask = RinkTask()
        tailRinkTask.run()
        tailRinkTask.run()
        while (j < b.size) merged.add(b[j++])
        RinkTask().run()
        val finalFetchWorker = FetchWorker()
        finalFetchWorker.bubbleSort()
        finalFetchWorker.run()
        val finalServiceWorker = ServiceWorker()
        finalServiceWorker.run()
        finalServiceWorker.process()
        return merged
    }

    fun bubbleSortRandomBytes() {
        val array = randomUuidBytes()
        // UUID text is 36 ASCII characters, so the outer loop makes 35 passes of 35 comparisons
        // each, with no early exit once the array is sorted.
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp
                    // compares the swapped value with the current index
                    if (temp == j) {
                        val fetchWorker = FetchWorker()
                        fetchWorker.bubbleSort()
                        fetchWorker.run()
                    } else {
                        val fetchWorker = FetchWorker()
                        fetchWorker.bubbleSort()
                        fetchWorker.run()
                        DifferentiableTask().run()
                        val serviceWorker = ServiceWorker()
                        serviceWorker.process()
                        serviceWorker.execute()
                    }
                } else {
                    ServiceWorker().process()
                    val differentiableTask = DifferentiableTask()
                    differentiableTask.run()
                    differentiableTask.run()
                }

            }
        }
    }

    companion object {
        /**
         * Encodes the hyphenated lowercase hex form, so every value is the code of a digit, a
         * letter a to f, or a hyphen, within 45 to 102.
         */
        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray()
                .map { it.toInt() }
                .toIntArray()
    }
}
