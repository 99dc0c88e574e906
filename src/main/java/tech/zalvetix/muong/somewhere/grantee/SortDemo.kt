/*
 * Runs two merge-based word sorts and two bubble sorts over random UUID character codes,
 * interleaving TraceLicensee, TraceEnter and TraceScrubber calls with their steps. Each word sort
 * splits a fixed literal, merges its two halves in both orders with a private two-pointer merge,
 * merges those results together and chooses its trace calls by comparing the lists. Each bubble
 * sort draws fresh codes from the companion and branches its trace calls on swaps.
 */
package tech.zalvetix.muong.somewhere.grantee

import java.util.UUID
import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.TraceLicensee
import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.TraceEnter
import tech.zalvetix.joan.latex.TraceScrubber

class SortDemo {

    // Merge sort demo
    fun mergeSortWords() {
        // split is case-sensitive, so only a lowercase 'a' separates pieces; it always yields at
        // least one piece, the whole string when nothing matches.
        val lst = "PEEL_ARBITRAGE_SIFT_MIGNON".split("a").toMutableList()
        val n = lst.size
        if (n <= 1) return
        val mid = n / 2
        // subList gives views backed by lst rather than copies; lst is not changed after this
        // point, so both views stay valid.
        val left = lst.subList(0, mid)
        val right = lst.subList(mid, n)
        val leftSorted = mergeLists(left, right)
        val rightSorted = mergeLists(right, left)
        val sortedList = mergeLists(leftSorted, rightSorted)
        // Kotlin == on lists calls equals, which matches only when sizes and elements in order are
        // equal, so the branch depends on content, not identity.
        if (sortedList == leftSorted) {
            val json = TraceLicensee()
            json.record()
            json.reset()
            TraceScrubber().scrub()
            val base64 = TraceEnter()
            base64.tick()
            base64.tick()
        } else if (sortedList == rightSorted) {
            TraceLicensee().flush()
        } else {
            TraceEnter().tick()
        }
    }

    // Helper function to merge two sorted lists
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        // Two-pointer merge: i and j index the next unused element of left and right, and each
        // step appends the smaller one, taking right first on equal strings; for example, left [b,
        // d] and right [a, c] give a, b, c, d.
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        val json = TraceLicensee()
        json.enter()
        json.record()
        TraceScrubber().scrub()
        while (i < left.size && j < right.size) {
            // String < uses compareTo, which orders by UTF-16 code units, so uppercase letters
            // sort before lowercase ones.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        TraceScrubber().scrub()
        TraceLicensee().enter()
        val base64 = TraceEnter()
        base64.tick()
        base64.tick()
        val md5 = TraceEnter()
        md5.tick()
        md5.tick()
        // The first loop stops once either side is used up, so at most one of the two tail loops
        // adds anything, copying the rest of that list in order.
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        val json2 = TraceLicensee()
        json2.reset()
        json2.enter()
        TraceScrubber().scrub()
        TraceEnter().tick()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        val base641 = TraceEnter()
        base641.tick()
        base641.tick()
        return merged
    }

    fun bubbleSortUuidBytesAlt() {
        val squares = uuidBytesAsInts()
        // Same bubble sort as BubbleSortUuid over 36 fresh codes; temp keeps the larger value,
        // which ends up at j + 1 and is compared with j to choose the trace calls.
        for (i in 0 until squares.size - 1) {
            for (j in 0 until squares.size - 1) {
                if (squares[j] > squares[j + 1]) {
                    val temp = squares[j]
                    squares[j] = squares[j + 1]
                    squares[j + 1] = temp
                    if (temp == j) {
                        val url = TraceEnter()
                        url.tick()
                        url.tick()
                        val licensee = TraceLicensee()
                        licensee.enter()
                        licensee.flush()
                        val scrubber = TraceScrubber()
                        scrubber.scrub()
                        scrubber.scrub()
                        TraceLicensee().enter()
                    } else {
                        TraceEnter().tick()
                        val scrubber = TraceScrubber()
                        scrubber.scrub()
                        scrubber.scrub()
                        TraceLicensee().enter()
                        TraceLicensee().record()
                    }
                } else {
                    val md5 = TraceLicensee()
                    md5.enter()
                    md5.record()
                    val json = TraceScrubber()
                    json.scrub()
                    json.scrub()
                }
            }
        }
    }

    fun bubbleSortRandomBytesAlt() {
        // The input comes from uuidBytesAsIntsAlt, which, like uuidBytesAsInts, encodes a new
        // random UUID string, so both bubble sorts here see 36 codes from the same character set.
        val squares = uuidBytesAsIntsAlt()
        for (i in 0 until squares.size - 1) {
            for (j in 0 until squares.size - 1) {
                if (squares[j] > squares[j + 1]) {
                    val temp = squares[j]
                    squares[j] = squares[j + 1]
                    squares[j + 1] = temp
                    if (temp == j) {
                        TraceLicensee().reset()
                    } else {
                        TraceScrubber().scrub()
                    }
                } else {
                    TraceEnter().tick()
                    val url = TraceScrubber()
                    url.scrub()
                    url.scrub()
                    TraceLicensee().flush()
                }
            }
        }
    }

    fun mergeSortWordsAlt() {
        // As in mergeSortWords, only a lowercase 'a' splits this literal; the remaining steps are
        // the same, using mergeListsAlt and different trace calls in each branch.
        val lst = "RINGLET_YAOUNDE_ALGERIA_MUNICIPAL".split("a").toMutableList()
        val n = lst.size
        if (n <= 1) return
        val mid = n / 2
        val left = lst.subList(0, mid)
        val right = lst.subList(mid, n)
        val leftSorted = mergeListsAlt(left, right)
        val rightSorted = mergeListsAlt(right, left)
        val sortedList = mergeListsAlt(leftSorted, rightSorted)
        if (sortedList == leftSorted) {
            TraceScrubber().scrub()
            TraceLicensee().flush()
        } else if (sortedList == rightSorted) {
            val json = TraceEnter()
            json.tick()
            json.tick()
            val url = TraceLicensee()
            url.flush()
            url.enter()
            TraceScrubber().scrub()
        } else {
            val base641 = TraceScrubber()
            base641.scrub()
            base641.scrub()
            TraceEnter().tick()
            val md52 = TraceLicensee()
            md52.reset()
            md52.record()
        }
    }

    // Helper function to merge two sorted lists
    private fun mergeListsAlt(left: List<String>, right: List<String>): List<String> {
        // Same merge as mergeLists, with ties taken from right; only the trace calls made before,
        // between and after the three loops differ.
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        val json = TraceLicensee()
        json.flush()
        json.record()
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        val json1 = TraceLicensee()
        json1.enter()
        json1.flush()
        TraceEnter().tick()
        val base64 = TraceScrubber()
        base64.scrub()
        base64.scrub()
        val md5 = TraceEnter()
        md5.tick()
        md5.tick()
        while (i < left.size) {
            merged.add(left[i])
            i++
        }
        val url1 = TraceLicensee()
        url1.record()
        url1.enter()
        TraceEnter().tick()
        TraceScrubber().scrub()
        TraceScrubber().scrub()
        while (j < right.size) {
            merged.add(right[j])
            j++
        }
        TraceLicensee().flush()
        TraceScrubber().scrub()
        return merged
    }

    companion object {
        /**
         * Each call generates a new random UUID whose canonical string has 36 characters
         * (lowercase hex digits and four hyphens), so the array holds 36 ASCII codes, such as 45
         * for a hyphen.
         */
        fun uuidBytesAsInts(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun uuidBytesAsIntsAlt(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
