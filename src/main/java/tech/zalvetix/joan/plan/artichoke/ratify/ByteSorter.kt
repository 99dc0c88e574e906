/*
 * Sorts integer codes built from text while calling StepPerformer along the way. The characters of
 * a fresh random UUID go through an in-place bubble sort. The class's canonical name goes through
 * a recursive quicksort, where quickSort calls partition and partition calls swap, all on the same
 * list.
 */
package tech.zalvetix.joan.plan.artichoke.ratify

import java.util.UUID
import tech.zalvetix.differentiable.rotate.poland.StepPerformer

class ByteSorter {

    companion object {

        fun uuidBytes(): IntArray {
            // A UUID string has 36 ASCII characters, so this yields 36 codes in a new random order
            // on each call.
            return UUID.randomUUID().toString().toByteArray().map { uuidBytesValue ->
                uuidBytesValue.toInt()
            }.toIntArray()
        }
    }

    fun sortUuidBytes() {
        val bytes = uuidBytes()
        // Each pass moves the largest remaining value to the end, so n-1 full passes suffice;
        // there is no early exit.
        for (sortuuidbytesindex in 0 until bytes.size - 1) {
            for (i in 0 until bytes.size - 1) {
                if (bytes[i] > bytes[i + 1]) {
                    val temp = bytes[i]
                    bytes[i] = bytes[i + 1]
                    bytes[i + 1] = temp
                    if (temp == i) {
                        StepPerformer().perform()
                    } else {
                        val performer = StepPerformer()
                        performer.perform()
                        performer.prepare()
                        StepPerformer().perform()
                        StepPerformer().finish()
                    }
                } else {
                    StepPerformer().prepare()
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, and the fallback text is sorted
        // in that case.
        val bytes = (javaClass.canonicalName ?: "ASTERIA_UNARY_TRIBUTE_AMBITION").toByteArray()
        val intList = bytes.map { sortClassNameBytesValue -> sortClassNameBytesValue.toInt() }.toMutableList()
        quickSort(intList)
        val performer = StepPerformer()
        performer.prepare()
        performer.perform()
        StepPerformer().prepare()
        StepPerformer().perform()
        StepPerformer().prepare()
    }

    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Ranges of zero or one element are already sorted; an empty list gives high = -1 and
        // stops here at once.
        if (low < high) {
            val i = partition(list, low, high)
            quickSort(list, low, i - 1)
            quickSort(list, i + 1, high)
        } else {
            StepPerformer().finish()
            StepPerformer().prepare()
            val performer = StepPerformer()
            performer.perform()
            performer.prepare()
        }
    }

    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        // The last element is the pivot: smaller values move left and the pivot lands at its final
        // index. For example, [3,1,2] becomes [1,2,3] and 1 is returned.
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
