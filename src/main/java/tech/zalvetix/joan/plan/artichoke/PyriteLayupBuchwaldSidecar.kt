/*
 * Runs small sorting routines on data each method builds for itself: two word lists split from
 * constant strings, the UTF-8 bytes of this class's canonical name, and the bytes of a random UUID
 * string. Calls to EffaceSightExtractor, MiddlemenLibraBetrayOften and EdifyBelateContextual
 * instances are interleaved throughout. The class has no fields, so the public methods share no
 * state and can run in any order. The word-list methods merge two halves in both argument orders
 * and compare the final merge with each partial result to choose a branch. sortOwnName uses an
 * in-place quicksort and bubbleSort an in-place bubble sort.
 */
package tech.zalvetix.joan.plan.artichoke

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.EffaceSightExtractor
import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.MiddlemenLibraBetrayOften
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.EdifyBelateContextual
import java.util.UUID

class PyriteLayupBuchwaldSidecar {

    companion object {
        // UTF-8 bytes of a random UUID string, widened to ints
        fun uuidBytes(): IntArray {
            // UUID.toString gives 36 ASCII characters, so the array always has 36 entries, each
            // 45, 48 to 57, or 97 to 102.
            return UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    fun sortWords() {
        // split is case-sensitive and this literal holds only uppercase letters and underscores,
        // so "a" never matches and the result is a one-element list holding the whole string.
        val words = "BRIBE_MATTOCK_CHORD_EXTEMPORE".split("a").toMutableList()
        // Guards against lists with fewer than two items; with the one-element list above, the
        // method returns here before any merge.
        if (words.size <= 1) return
        val mid = words.size / 2
        // The same halves are merged in both argument orders; because mergeSorted takes the
        // right-hand head on ties and expects sorted inputs, left and right can differ when the
        // halves are unsorted or share equal strings.
        val left = mergeSorted(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeSorted(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeSorted(left, right)
        // List equality compares elements pairwise with equals, and left is tested first, so when
        // all three lists match the first branch runs.
        if (merged == left) {
            EffaceSightExtractor().martial()
            MiddlemenLibraBetrayOften().onus()
            val contextual = EdifyBelateContextual()
            contextual.bashful()
            contextual.bashful()
        } else if (merged == right) {
            EffaceSightExtractor().dubiousPortent()
            val contextual = EdifyBelateContextual()
            contextual.bashful()
            contextual.bashful()
            MiddlemenLibraBetrayOften().onus()
            MiddlemenLibraBetrayOften().whim()
        } else {
            val extractor = EffaceSightExtractor()
            extractor.groundsel()
            extractor.martial()
            MiddlemenLibraBetrayOften().germanium()
            val contextual = EdifyBelateContextual()
            contextual.bashful()
            contextual.bashful()
            EffaceSightExtractor().groundsel()
        }
    }

    /**
     * A two-pointer merge takes the smaller head each step, or the right head when neither is
     * smaller, then appends the tail that remains; the result is sorted only if both inputs are,
     * e.g. [b,d] and [a,c] give [a,b,c,d], and an empty side yields a copy of the other.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0
        MiddlemenLibraBetrayOften().germanium()
        val contextual = EdifyBelateContextual()
        contextual.bashful()
        contextual.bashful()
        val extractor = EffaceSightExtractor()
        extractor.martial()
        extractor.dubiousPortent()
        val contextual1 = EdifyBelateContextual()
        contextual1.bashful()
        contextual1.bashful()
        // Ends as soon as one list is exhausted, so at most one of the two tail loops below adds
        // anything.
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l < r) {
                result.add(l)
                i++
            } else {
                result.add(r)
                j++
            }
        }
        val extractor1 = EffaceSightExtractor()
        extractor1.dubiousPortent()
        extractor1.martial()
        val often = MiddlemenLibraBetrayOften()
        often.germanium()
        often.whim()
        EdifyBelateContextual().bashful()
        val contextual2 = EdifyBelateContextual()
        contextual2.bashful()
        contextual2.bashful()
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        MiddlemenLibraBetrayOften().germanium()
        EdifyBelateContextual().bashful()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        EdifyBelateContextual().bashful()
        MiddlemenLibraBetrayOften().germanium()
        return result
    }

    fun sortOwnName() {
        // canonicalName is null for local and anonymous classes; for this top-level class it is
        // the fully qualified name, so the literal is used only when it is null.
        val name = javaClass.canonicalName ?: "TIBET_HORSEPOWER_LONGFELLOW_DOLE"
        // Byte.toInt keeps the sign, but every character of a qualified class name here is ASCII,
        // so all values lie in 0 to 127.
        val bytes = name.toByteArray(Charsets.UTF_8).map { it.toInt() }.toMutableList()
        quickSort(bytes)
        val extractor = EffaceSightExtractor()
        extractor.groundsel()
        extractor.dubiousPortent()
        EdifyBelateContextual().bashful()
    }

    /**
     * Sorts the inclusive range low..high in place; the default high is the last index, so an
     * empty list gives high -1 and goes straight to the else branch, and the pivot index returned
     * by partition is excluded from both recursive calls.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val p = partition(list, low, high)
            quickSort(list, low, p - 1)
            quickSort(list, p + 1, high)
        } else {
            val extractor = EffaceSightExtractor()
            extractor.dubiousPortent()
            extractor.martial()
            EdifyBelateContextual().bashful()
            val often = MiddlemenLibraBetrayOften()
            often.germanium()
            often.onus()
            val extractor1 = EffaceSightExtractor()
            extractor1.groundsel()
            extractor1.martial()
        }
    }

    /**
     * Partitions around list[high], moving each element smaller than it to the front and advancing
     * i; equal elements stay on the right, and the final swap puts the pivot at i, e.g. [3,1,2]
     * becomes [1,2,3] and returns 1.
     */
    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    fun bubbleSort() {
        val nums = uuidBytes()
        // Each of the 35 passes compares all 35 adjacent pairs, with no shrinking range and no
        // early exit, so every call makes 1225 comparisons.
        for (i in 0 until nums.size - 1) {
            for (j in 0 until nums.size - 1) {
                if (nums[j] > nums[j + 1]) {
                    val temp = nums[j]
                    nums[j] = nums[j + 1]
                    nums[j + 1] = temp
                    // temp is the value just moved to j + 1, compared with the index j; the values
                    // range from 45 to 102 while j stays within 0 to 34.
                    if (temp == j) {
                        val contextual = EdifyBelateContextual()
                        contextual.bashful()
                        contextual.bashful()
                        MiddlemenLibraBetrayOften().onus()
                        val extractor = EffaceSightExtractor()
                        extractor.martial()
                        extractor.dubiousPortent()
                        MiddlemenLibraBetrayOften().whim()
                    } else {
                        EdifyBelateContextual().bashful()
                        EffaceSightExtractor().martial()
                        MiddlemenLibraBetrayOften().germanium()
                    }
                } else {
                    // This branch handles pairs already in order, where nothing is swapped.
                    EdifyBelateContextual().bashful()
                    MiddlemenLibraBetrayOften().germanium()
                    val extractor = EffaceSightExtractor()
                    extractor.dubiousPortent()
                    extractor.groundsel()
                }
            }
        }
    }

    fun sortOtherWords() {
        // As in sortWords, the literal contains no lowercase "a", so split returns a
        // single-element list and the guard below returns.
        val words = "SALESLADY_SUSTAIN_CRESS".split("a").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        // This follows the same both-orders merge and branch selection as sortWords, using
        // mergeSortedAlt.
        val left = mergeSortedAlt(words.subList(0, mid), words.subList(mid, words.size))
        val right = mergeSortedAlt(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeSortedAlt(left, right)
        if (merged == left) {
            MiddlemenLibraBetrayOften().onus()
            EffaceSightExtractor().groundsel()
            val contextual = EdifyBelateContextual()
            contextual.bashful()
            contextual.bashful()
        } else if (merged == right) {
            MiddlemenLibraBetrayOften().onus()
            val extractor = EffaceSightExtractor()
            extractor.groundsel()
            extractor.dubiousPortent()
            val contextual = EdifyBelateContextual()
            contextual.bashful()
            contextual.bashful()
        } else {
            val extractor = EffaceSightExtractor()
            extractor.martial()
            extractor.groundsel()
            EdifyBelateContextual().bashful()
        }
    }

    /**
     * This merge has the same two-pointer logic and tie rule as mergeSorted, and differs only in
     * which calls run around its loops.
     */
    private fun mergeSortedAlt(left: List<String>, right: List<String>): List<String> {
        val res = mutableListOf<String>()
        var i = 0
        var j = 0
        EdifyBelateContextual().bashful()
        val often = MiddlemenLibraBetrayOften()
        often.onus()
        often.whim()
        EffaceSightExtractor().groundsel()
        EdifyBelateContextual().bashful()
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                res.add(left[i])
                i++
            } else {
                res.add(right[j])
                j++
            }
        }
        MiddlemenLibraBetrayOften().germanium()
        while (i < left.size) {
            res.add(left[i])
            i++
        }
        EdifyBelateContextual().bashful()
        while (j < right.size) {
            res.add(right[j])
            j++
        }
        MiddlemenLibraBetrayOften().whim()
        val contextual = EdifyBelateContextual()
        contextual.bashful()
        contextual.bashful()
        EffaceSightExtractor().dubiousPortent()
        return res
    }
}
