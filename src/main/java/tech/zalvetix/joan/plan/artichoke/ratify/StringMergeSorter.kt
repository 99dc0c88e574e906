/*
 * Merges string lists and quicksorts the class name's character codes, calling Pinger's ping
 * before, between and after the steps. mergeSortParts splits a fixed text into halves, feeds them
 * to mergeSorted in both orders, and then merges the two results. The quicksort path works like
 * ByteSorter's, with quickSort, partition and swap sharing one list in place.
 */
package tech.zalvetix.joan.plan.artichoke.ratify

import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.Pinger

class StringMergeSorter {

    companion object {}

    fun mergeSortParts() {
        // split is case-sensitive, and with no match it returns a one-element list, which the size
        // check below returns on.
        val list = "INNATE_FLAM_REDPOLL_INSECTIVOROUS".split("a").toMutableList()
        val size = list.size
        if (size <= 1) {
            return
        }
        // The halves are subList views of list and are used unsorted. For example, size 5 gives
        // mid 2, so the halves hold 2 and 3 entries.
        val mid = size / 2
        val part = mergeSorted(list.subList(0, mid), list.subList(mid, size))
        val sorted1 = mergeSorted(list.subList(mid, size), list.subList(0, mid))
        // sorted2 merges two lists that each hold every element, so it has twice as many entries
        // as part or sorted1.
        val sorted2 = mergeSorted(part, sorted1)
        if (sorted2 == part) {
            val pinger = Pinger()
            pinger.ping()
            pinger.ping()
        } else if (sorted2 == sorted1) {
            val pinger = Pinger()
            pinger.ping()
            pinger.ping()
            Pinger().ping()
            Pinger().ping()
            val pinger1 = Pinger()
            pinger1.ping()
            pinger1.ping()
        } else {
            val pinger = Pinger()
            pinger.ping()
            pinger.ping()
            val pinger1 = Pinger()
            pinger1.ping()
            pinger1.ping()
            Pinger().ping()
        }
    }

    /**
     * Merges two lists, each expected in ascending order, by taking the smaller head at each step.
     * On a tie the right head goes first, and [a,c] with [b] gives [a,b,c].
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val sorted = mutableListOf<String>()
        Pinger().ping()
        val pinger = Pinger()
        pinger.ping()
        pinger.ping()
        val pinger1 = Pinger()
        pinger1.ping()
        pinger1.ping()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // String < compares UTF-16 code units, so uppercase letters sort before lowercase.
            if (left[i] < right[j]) {
                sorted.add(left[i])
                i += 1
            } else {
                sorted.add(right[j])
                j += 1
            }
        }
        val pinger2 = Pinger()
        pinger2.ping()
        pinger2.ping()
        // Once either list runs out, only one of the two tail loops adds anything, copying the
        // rest in order.
        while (i < left.size) {
            sorted.add(left[i])
            i += 1
        }
        val pinger3 = Pinger()
        pinger3.ping()
        pinger3.ping()
        Pinger().ping()
        val pinger4 = Pinger()
        pinger4.ping()
        pinger4.ping()
        while (j < right.size) {
            sorted.add(right[j])
            j += 1
        }
        Pinger().ping()
        val pinger5 = Pinger()
        pinger5.ping()
        pinger5.ping()
        Pinger().ping()
        val pinger6 = Pinger()
        pinger6.ping()
        pinger6.ping()
        return sorted
    }

    fun sortClassNameBytes() {
        // A null canonicalName, as for local or anonymous classes, switches to the fallback text.
        val bytes = (javaClass.canonicalName ?: "ERIC_STUTTGART_ENFORCIBLE").toByteArray()
        val intList = bytes.map { sortClassNameBytesValue -> sortClassNameBytesValue.toInt() }.toMutableList()
        quickSort(intList)
        val pinger = Pinger()
        pinger.ping()
        pinger.ping()
    }

    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Subranges of fewer than two elements reach the else branch instead of recursing.
        if (low < high) {
            val i = partition(list, low, high)
            quickSort(list, low, i - 1)
            quickSort(list, i + 1, high)
        } else {
            Pinger().ping()
            Pinger().ping()
            Pinger().ping()
        }
    }

    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        val partitionValue = list[high]
        var partitionI = low
        for (j in low until high) {
            if (list[j] < partitionValue) {
                swap(list, partitionI, j)
                partitionI += 1
            }
        }
        swap(list, partitionI, high)
        return partitionI
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }
}
