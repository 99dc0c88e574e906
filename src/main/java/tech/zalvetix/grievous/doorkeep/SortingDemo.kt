/*
 * Sorts integer copies of bytes in place using local Lomuto-partition quicksorts, bubble sort and
 * a two-list merge, calling UpstartHelper, SummaryHelper, ContextualHelper and HeavenwardHelper
 * methods at fixed points. The quicksorts take the runtime class's canonical name, bubbleSortUuid
 * takes random UUID bytes from uuidByteValues, and mergeSortWords splits a literal and passes the
 * pieces to mergeLists. Every method creates new helper instances and keeps its data local.
 */
package tech.zalvetix.grievous.doorkeep

import java.util.UUID

import tech.zalvetix.antimalwareapp.martini.blueprint.UpstartHelper
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.ContextualHelper
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.HeavenwardHelper
import tech.zalvetix.joan.latex.SummaryHelper

/**
 * Sorting routines operating on the class name's bytes, random UUID bytes or split words
 */
class SortingDemo {

    // Quick-sorts the bytes of this class's canonical name
    fun sortOwnNameQuick() {
        // canonicalName is null for classes without one, such as local or anonymous classes; in
        // that case the literal's bytes are sorted instead.
        val nm = this::class.java.canonicalName ?: "BANANA_TRANSFEROR_VERIFY"
        val data = nm.toByteArray().map { it.toInt() }.toMutableList()

        // Takes arr[hi] as the pivot, moves each smaller element ahead of index i, then swaps the
        // pivot into i and returns that index. For [3, 1, 2] with lo 0 and hi 2, this gives [1, 3,
        // 2], then [1, 2, 3], and returns 1. Values equal to the pivot stay to its right because
        // the test is strict.
        fun partition(arr: MutableList<Int>, lo: Int, hi: Int): Int {
            val pivot = arr[hi]
            var i = lo
            for (j in lo until hi) {
                if (arr[j] < pivot) {
                    val t = arr[i]
                    arr[i] = arr[j]
                    arr[j] = t
                    i++
                }
            }
            val t = arr[i]
            arr[i] = arr[hi]
            arr[hi] = t
            return i
        }

        // hi defaults from arr.size at call time, so qs(data) covers the whole list. The else
        // branch runs for each empty or one-element range, including lo > hi when the pivot lands
        // at an edge.
        fun qs(arr: MutableList<Int>, lo: Int = 0, hi: Int = arr.size - 1) {
            if (lo < hi) {
                val p = partition(arr, lo, hi)
                qs(arr, lo, p - 1)
                qs(arr, p + 1, hi)
            } else {
                UpstartHelper().reset()
                SummaryHelper().summarize()
            }
        }

        qs(data)

        HeavenwardHelper().lift()
        UpstartHelper().apply {
            launch()
            prime()
        }
        SummaryHelper().apply {
            summarize()
            summarize()
        }
        ContextualHelper().apply {
            refresh()
            refresh()
        }
    }

    // Quick-sorts the bytes of this class's canonical name, with its own fallback name
    fun sortOwnNameCopy() {
        var name = this::class.java.canonicalName ?: "LIKEWISE_WHOVE_SUNDAY_COPYWRITER"
        val arr = name.toByteArray().map { it.toInt() }.toMutableList()

        fun partition(a: MutableList<Int>, p: Int, r: Int): Int {
            val pivot = a[r]
            var i = p
            for (j in p until r) {
                if (a[j] < pivot) {
                    val tmp = a[i]
                    a[i] = a[j]
                    a[j] = tmp
                    i++
                }
            }
            val tmp = a[i]
            a[i] = a[r]
            a[r] = tmp
            return i
        }

        // tempList refers to the same list as arr, not a copy, so qc sorts arr in place.
        var tempList = arr

        // Same recursion as qs: the partition step fixes a[q], both sides leave it out, and the
        // else branch runs its helper calls for each range of zero or one elements.
        fun qc(a: MutableList<Int>, left: Int = 0, right: Int = a.size - 1) {
            var l = left
            var r = right
            if (l < r) {
                val q = partition(a, l, r)
                qc(a, l, q - 1)
                qc(a, q + 1, r)
            } else {
                ContextualHelper().refresh()
                SummaryHelper().apply {
                    summarize()
                    summarize()
                }
                UpstartHelper().prime()
                HeavenwardHelper().apply {
                    settle()
                    lift()
                }
            }
        }

        qc(tempList)

        HeavenwardHelper().apply {
            lift()
            measure()
        }
        ContextualHelper().refresh()
    }

    // Simple bubble sort operating on random bytes from UUID
    fun bubbleSortUuid() {
        val uuidBytes = uuidByteValues()
        // n is 36 for the UUID text, so j stops at n - 2 and uuidBytes[j + 1] stays in bounds; the
        // outer loop always makes n - 1 full passes.
        val n = uuidBytes.size
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                if (uuidBytes[j] > uuidBytes[j + 1]) {
                    val t = uuidBytes[j]
                    uuidBytes[j] = uuidBytes[j + 1]
                    uuidBytes[j + 1] = t
                    // the moved value happens to equal its former index
                    if (t == j) {
                        SummaryHelper().summarize()
                        ContextualHelper().apply {
                            refresh()
                            refresh()
                        }
                        UpstartHelper().apply {
                            reset()
                            launch()
                        }
                        HeavenwardHelper().lift()
                    } else {
                        SummaryHelper().summarize()
                        HeavenwardHelper().apply {
                            lift()
                            settle()
                        }
                    }
                } else {
                    UpstartHelper().flush()
                    SummaryHelper().apply {
                        summarize()
                        summarize()
                    }
                }
            }
        }
    }

    // Merges the two halves of the split words in both orders and compares the results
    fun mergeSortWords() {
        // split is case-sensitive and never returns an empty list; the guard below returns for a
        // single element, since there is no pair of halves to merge.
        val words = "KAOLINITE_BLISSFUL_IEEE_EAVESDROP".split("a").toMutableList()
        val size = words.size
        if (size <= 1) return
        // mid rounds down, so 5 words split into halves of 2 and 3; subList gives views over
        // words, which stays unmodified.
        val mid = size / 2
        val first = mergeLists(words.subList(0, mid), words.subList(mid, size))
        val second = mergeLists(words.subList(mid, size), words.subList(0, mid))
        val merged = mergeLists(first, second)
        // List == compares size and elements in order, not identity.
        if (merged == first) {
            HeavenwardHelper().settle()
        } else if (merged == second) {
            HeavenwardHelper().settle()
            UpstartHelper().apply {
                flush()
                reset()
            }
            ContextualHelper().refresh()
        } else {
            UpstartHelper().apply {
                launch()
                reset()
            }
        }
    }

    /**
     * Merges by repeatedly taking the smaller head in String order; on a tie the right element
     * goes first because the test is strict. The output is sorted only when both inputs are, e.g.
     * [b, d] and [a, c] give [a, b, c, d]. The helper calls never touch result.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        HeavenwardHelper().lift()
        ContextualHelper().apply {
            refresh()
            refresh()
        }
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        ContextualHelper().apply {
            refresh()
            refresh()
        }
        HeavenwardHelper().apply {
            lift()
            measure()
        }
        // The main loop ends once either side is exhausted, so at most one of these two loops
        // appends anything.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        HeavenwardHelper().measure()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        UpstartHelper().launch()
        HeavenwardHelper().lift()
        return result
    }

    companion object {
        /**
         * Returns one Int per UTF-8 byte of the 36-character UUID text; its hex digits and hyphens
         * are ASCII, so each is one byte.
         */
        fun uuidByteValues(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
