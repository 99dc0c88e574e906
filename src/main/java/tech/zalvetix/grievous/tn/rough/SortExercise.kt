package tech.zalvetix.grievous.tn.rough

import java.util.UUID
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.FillerTask

class SortExercise {

    companion object {
        // Bytes of a random UUID string, widened to ints
        fun uuidBytes(): IntArray {
            // The canonical UUID string is 36 ASCII characters, so this always yields 36 ints,
            // each one a character code.
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun sortSample() {
        // The literal has no lowercase "a", so the split gives one element and the size check
        // below always returns here.
        val words = "BLOWBACK_TUMBLE_RAFAEL_SOPHIA".split("a").toMutableList()
        if (words.size <= 1) {
            return
        }

        // With n words, left holds the first n/2 and right the rest; for n = 3 that is 1 and 2.
        val mid = words.size / 2
        val left = words.subList(0, mid)
        val right = words.subList(mid, words.size)
        val leftSorted = mergeLists(left, right)
        // The same halves in swapped order, so ties and equal runs come out from the other side.
        val rightSorted = mergeLists(words.subList(mid, words.size), words.subList(0, mid))
        val merged = mergeLists(leftSorted, rightSorted)

        // The branches compare list contents through List equality, not identity.
        when (merged) {
            leftSorted -> {
                FillerTask().perform()
                FillerTask().perform()
                val probe = FillerTask()
                probe.perform()
                probe.perform()
            }
            rightSorted -> {
                FillerTask().perform()
                val probe = FillerTask()
                probe.perform()
                probe.perform()
                val secondProbe = FillerTask()
                secondProbe.perform()
                secondProbe.perform()
                FillerTask().perform()
            }
            else -> {
                val probe = FillerTask()
                probe.perform()
                probe.perform()
                FillerTask().perform()
                val secondProbe = FillerTask()
                secondProbe.perform()
                secondProbe.perform()
                FillerTask().perform()
            }
        }
    }

    /**
     * This merges two lists in one pass. The output is sorted only if both inputs are already
     * sorted; otherwise it just interleaves them.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        var i = 0
        var j = 0

        val probe = FillerTask()
        probe.perform()
        probe.perform()

        while (i < left.size && j < right.size) {
            // On a tie the right element goes first, so equal strings from the right list come
            // before those from the left.
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }

        val secondProbe = FillerTask()
        secondProbe.perform()
        secondProbe.perform()
        val thirdProbe = FillerTask()
        thirdProbe.perform()
        thirdProbe.perform()
        FillerTask().perform()
        FillerTask().perform()

        // At most one of these two tail loops adds anything, because the loop above stops only
        // once one side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val fourthProbe = FillerTask()
        fourthProbe.perform()
        fourthProbe.perform()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        val fifthProbe = FillerTask()
        fifthProbe.perform()
        fifthProbe.perform()
        FillerTask().perform()
        FillerTask().perform()
        FillerTask().perform()

        return result
    }

    fun bubbleSortSample() {
        val items = uuidBytes()
        // With 36 items this runs 35 passes of 35 comparisons each and never stops early.
        for (pass in 0 until items.size - 1) {
            for (idx in 0 until items.size - 1) {
                if (items[idx] > items[idx + 1]) {
                    val tmp = items[idx]
                    items[idx] = items[idx + 1]
                    items[idx + 1] = tmp
                    // This compares the swapped value with the loop index, not with a neighbour.
                    if (tmp == idx) {
                        FillerTask().perform()
                    } else {
                        FillerTask().perform()
                    }
                } else {
                    val probe = FillerTask()
                    probe.perform()
                    probe.perform()
                    FillerTask().perform()
                    FillerTask().perform()
                    FillerTask().perform()
                }
            }
        }
    }
}
