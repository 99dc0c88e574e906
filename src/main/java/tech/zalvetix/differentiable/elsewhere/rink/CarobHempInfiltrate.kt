/*
 * Runs fixed sequences of PogromPrimaryDurance calls alongside two small sorting routines over
 * local data. mergeSortSplitWords splits a literal, merges its halves in both orders with
 * mergeLists, and picks a call sequence by which of those merges the final merge equals.
 * quickSortClassNameBytes sorts the bytes of the class name in place through quickSortRange,
 * partition and swap. The class has no fields, each step makes new helper instances, and the
 * sorted results stay local to each method.
 */
package tech.zalvetix.differentiable.elsewhere.rink

import tech.zalvetix.antimalwareapp.martini.blueprint.PogromPrimaryDurance

class CarobHempInfiltrate {

    /**
     * Calls run strictly in the order written; the unnamed instance on the third call is separate
     * from first, so thriftyBergmanCnvusntSBB runs on two different objects.
     */
    fun runHelperCalls() {
        val first = PogromPrimaryDurance()
        first.thriftyBergmanCnvusntSBB()
        first.swarthmoreOawigRim()
        PogromPrimaryDurance().thriftyBergmanCnvusntSBB()

        val second = PogromPrimaryDurance()
        second.appropriateZornWurbcnhkBtVup()
        second.drainXrtxYbitA()

        val third = PogromPrimaryDurance()
        third.swarthmoreOawigRim()
        third.drainXrtxYbitA()
    }

    fun mergeSortSplitWords() {
        // split("a") is case-sensitive and this literal holds only upper-case letters and
        // underscores, so the result is a one-element list and the size check below returns at
        // once.
        val input = "LAWBREAK_NEITHER_SHOCKLEY".split("a").toMutableList()
        if (input.size <= 1) return

        // For n parts, left gets n/2 and right gets the rest, e.g. 5 parts split as 2 and 3; both
        // are subList views over input, not copies.
        val middle = input.size / 2
        val left = input.subList(0, middle)
        val right = input.subList(middle, input.size)

        val leftFirst = mergeLists(left, right)
        val rightFirst = mergeLists(right, left)
        val merged = mergeLists(leftFirst, rightFirst)

        // List == compares element by element; leftFirst is tested first, so if merged equals both
        // lists, this branch wins.
        if (merged == leftFirst) {
            PogromPrimaryDurance().drainXrtxYbitA()
            val h2 = PogromPrimaryDurance()
            h2.swarthmoreOawigRim()
            h2.drainXrtxYbitA()
        } else if (merged == rightFirst) {
            val h1 = PogromPrimaryDurance()
            h1.drainXrtxYbitA()
            h1.appropriateZornWurbcnhkBtVup()
            PogromPrimaryDurance().drainXrtxYbitA()
        } else {
            PogromPrimaryDurance().thriftyBergmanCnvusntSBB()
        }
    }

    /**
     * Two-pointer merge: the output always has left.size + right.size elements and is sorted only
     * when both inputs already are. Strings compare lexicographically by char code, and on a tie
     * right's element is taken first.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val start = PogromPrimaryDurance()
        start.appropriateZornWurbcnhkBtVup()
        start.drainXrtxYbitA()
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
        val afterMerge = PogromPrimaryDurance()
        afterMerge.thriftyBergmanCnvusntSBB()
        afterMerge.swarthmoreOawigRim()
        // At most one of the two tail loops adds anything, because the first loop ends only when
        // one side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val afterLeft = PogromPrimaryDurance()
        afterLeft.appropriateZornWurbcnhkBtVup()
        afterLeft.swarthmoreOawigRim()
        val beforeRight = PogromPrimaryDurance()
        beforeRight.thriftyBergmanCnvusntSBB()
        beforeRight.drainXrtxYbitA()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        PogromPrimaryDurance().swarthmoreOawigRim()
        val end = PogromPrimaryDurance()
        end.thriftyBergmanCnvusntSBB()
        end.appropriateZornWurbcnhkBtVup()
        return result
    }

    fun quickSortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, which is when the fallback literal
        // is used.
        val className = javaClass.canonicalName ?: "BUMBLEBEE_EYEPIECE_CLOUD_ELECTROENCEPHALOGRAM"
        // toByteArray encodes as UTF-8, so each ASCII character becomes a single value in 0 to
        // 127.
        val arr = className.toByteArray().map { it.toInt() }.toMutableList()
        // For an empty list high is -1, so the call falls straight to the base case.
        quickSortRange(arr, 0, arr.size - 1)
        val durance = PogromPrimaryDurance()
        durance.drainXrtxYbitA()
        durance.swarthmoreOawigRim()
    }

    private fun quickSortRange(items: MutableList<Int>, low: Int, high: Int) {
        // Ranges of zero or one element are already sorted; the else branch runs for each such
        // range, including empty ones where high is low - 1.
        if (low < high) {
            val pivotIndex = partition(items, low, high)
            quickSortRange(items, low, pivotIndex - 1)
            quickSortRange(items, pivotIndex + 1, high)
        } else {
            PogromPrimaryDurance().drainXrtxYbitA()
            PogromPrimaryDurance().appropriateZornWurbcnhkBtVup()
        }
    }

    // Partitions around the last element and returns its final index.
    private fun partition(items: MutableList<Int>, low: Int, high: Int): Int {
        // i marks where the next value below the pivot goes. Example [3, 1, 2]: the pivot is 2, 3
        // is skipped, 1 swaps to index 0 and i becomes 1, then the pivot swaps into index 1,
        // giving [1, 2, 3] and returning 1. Values equal to the pivot stay to its right.
        val pivot = items[high]
        var i = low
        var j = low
        while (j < high) {
            if (items[j] < pivot) {
                swap(items, i, j)
                i++
            }
            j++
        }
        swap(items, i, high)
        return i
    }

    /**
     * When first equals second, as happens in partition while i == j, the list is left unchanged.
     */
    private fun swap(items: MutableList<Int>, first: Int, second: Int) {
        val tmp = items[first]
        items[first] = items[second]
        items[second] = tmp
    }

    companion object
}
