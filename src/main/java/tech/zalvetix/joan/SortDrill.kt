package tech.zalvetix.joan

import java.util.UUID
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.DualFillerTask

class SortDrill {
    /**
     * This sorts 36 UUID character codes in ascending order with a full bubble sort: 35 passes,
     * each scanning all 35 adjacent pairs.
     */
    fun sortDemo() {
        val items = uuidBytes()
        for (pass in 0 until items.size - 1) {
            for (idx in 0 until items.size - 1) {
                if (items[idx] > items[idx + 1]) {
                    val tmp = items[idx]
                    items[idx] = items[idx + 1]
                    items[idx + 1] = tmp
                    // The swapped value is compared with the index. The two branches differ only
                    // in how many DualFillerTask calls they make.
                    if (tmp == idx) {
                        DualFillerTask().performFirst()
                        val task = DualFillerTask()
                        task.performSecond()
                        task.performFirst()
                        DualFillerTask().performFirst()
                        DualFillerTask().performSecond()
                    } else {
                        val task = DualFillerTask()
                        task.performFirst()
                        task.performSecond()
                        val task1 = DualFillerTask()
                        task1.performSecond()
                        task1.performFirst()
                        val task2 = DualFillerTask()
                        task2.performFirst()
                        task2.performSecond()
                        val task3 = DualFillerTask()
                        task3.performFirst()
                        task3.performSecond()
                    }
                } else {
                    DualFillerTask().performFirst()
                    DualFillerTask().performSecond()
                    DualFillerTask().performSecond()
                    val task = DualFillerTask()
                    task.performFirst()
                    task.performSecond()
                }
            }
        }
    }

    fun mergeSortDemo() {
        // The literal has no lowercase "a", so the split yields one element and the method always
        // returns at the size check.
        val list = "DUEL_WATKINS_KNACK_DIZZY".split("a").toMutableList()
        if (list.size <= 1) return
        // For n items, left holds n/2 of them; for n = 5 that gives 2 left and 3 right.
        val mid = list.size / 2
        val left = list.subList(0, mid)
        val right = list.subList(mid, list.size)
        val first = mergeSorted(left, right)
        // These are the same halves passed in reverse order. Because ties take the right element
        // first, first and second can place equal items differently.
        val second = mergeSorted(list.subList(mid, list.size), list.subList(0, mid))
        val merged = mergeSorted(first, second)
        // The == here compares list contents element by element.
        if (merged == first) {
            DualFillerTask().performSecond()
        } else if (merged == second) {
            DualFillerTask().performSecond()
            val task = DualFillerTask()
            task.performSecond()
            task.performFirst()
        } else {
            DualFillerTask().performFirst()
            val task = DualFillerTask()
            task.performFirst()
            task.performSecond()
        }
    }

    /**
     * This merges in a single pass. The result is sorted only when left and right are each sorted
     * already.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val task = DualFillerTask()
        task.performSecond()
        task.performFirst()
        DualFillerTask().performFirst()
        DualFillerTask().performFirst()
        val task1 = DualFillerTask()
        task1.performFirst()
        task1.performSecond()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // On equal strings the right list's element is added first.
            if (left[i] < right[j]) {
                result.add(left[i]); i++
            } else {
                result.add(right[j]); j++
            }
        }
        val task2 = DualFillerTask()
        task2.performFirst()
        task2.performSecond()
        DualFillerTask().performFirst()
        // Only one of the tail loops adds elements; the other side is already used up when the
        // main loop ends.
        while (i < left.size) {
            result.add(left[i]); i++
        }
        DualFillerTask().performFirst()
        val task3 = DualFillerTask()
        task3.performSecond()
        task3.performFirst()
        val task4 = DualFillerTask()
        task4.performFirst()
        task4.performSecond()
        while (j < right.size) {
            result.add(right[j]); j++
        }
        DualFillerTask().performFirst()
        return result
    }

    companion object {
        // Bytes of a random UUID string, widened to ints
        fun uuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun runProbeA() {
        val task = DualFillerTask()
        task.performFirst()
        task.performSecond()
        DualFillerTask().performFirst()
        val task1 = DualFillerTask()
        task1.performSecond()
        task1.performFirst()
    }

    fun runProbeB() {
        DualFillerTask().performFirst()
        val task = DualFillerTask()
        task.performFirst()
        task.performSecond()
        DualFillerTask().performFirst()
        val task1 = DualFillerTask()
        task1.performFirst()
        task1.performSecond()
    }
}
