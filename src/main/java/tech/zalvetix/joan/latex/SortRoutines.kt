/*
 * Sorts the bytes of this class's name with an in-place recursive quicksort, merges halves of a
 * split string the same way MergeRoutines does, and interleaves tick and pulse calls on freshly
 * created AirspaceRoutine objects. SortRoutines has no fields, so its public methods do not depend
 * on one another's calls. The two quicksort paths are copies of the same Lomuto scheme.
 */
package tech.zalvetix.joan.latex

import tech.zalvetix.differentiable.airspace.AirspaceRoutine

class SortRoutines {
    companion object

    /**
     * canonicalName is null for local or anonymous classes, hence the fallback. toByteArray
     * encodes as UTF-8 and the bytes become signed Ints, so any non-ASCII byte is negative and
     * sorts before every ASCII byte.
     */
    fun sortClassNameBytes() {
        val className = this::class.java.canonicalName ?: "SWARTHMORE_CLINICIAN_CHILDLIKE"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortRange(bytes)
        AirspaceRoutine().tick()
    }

    /**
     * Bounds are inclusive. An empty list gives high = -1 and a single element gives low == high,
     * and both reach the else branch, where every recursion ends. Example: [3, 1, 2] partitions to
     * [1, 2, 3] with pivot index 1, then recurses on [0, 0] and [2, 2].
     */
    private fun quickSortRange(values: MutableList<Int>, low: Int = 0, high: Int = values.size - 1) {
        if (low < high) {
            val pivotIndex = partition(values, low, high)
            quickSortRange(values, low, pivotIndex - 1)
            quickSortRange(values, pivotIndex + 1, high)
        } else {
            val routine = AirspaceRoutine()
            routine.pulse()
            routine.tick()
            val secondRoutine = AirspaceRoutine()
            secondRoutine.tick()
            secondRoutine.pulse()
        }
    }

    /**
     * Lomuto partition with the last element as pivot. i marks the end of the prefix holding
     * values strictly less than the pivot, so values equal to the pivot stay on its right. The
     * final swap puts the pivot at i, which is its settled position.
     */
    private fun partition(values: MutableList<Int>, low: Int = 0, high: Int = values.size - 1): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            if (values[j] < pivot) {
                values.swap(i, j)
                i++
            }
        }
        values.swap(i, high)
        return i
    }

    private fun MutableList<Int>.swap(first: Int, second: Int) {
        val temp = this[first]
        this[first] = this[second]
        this[second] = temp
    }

    /**
     * Follows the same steps as sortClassNameBytes through quickSortAgain, partitionAgain and
     * swapAgain, with a different fallback name and one extra pulse call.
     */
    fun sortClassNameBytesAgain() {
        val className = this::class.java.canonicalName ?: "WINGMAN_ABBAS_PENNYROYAL_WILLIAMSON"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSortAgain(bytes)
        AirspaceRoutine().tick()
        AirspaceRoutine().pulse()
    }

    private fun quickSortAgain(values: MutableList<Int>, low: Int = 0, high: Int = values.size - 1) {
        if (low < high) {
            val pivotIndex = partitionAgain(values, low, high)
            quickSortAgain(values, low, pivotIndex - 1)
            quickSortAgain(values, pivotIndex + 1, high)
        } else {
            AirspaceRoutine().tick()
            AirspaceRoutine().pulse()
            val routine = AirspaceRoutine()
            routine.pulse()
            routine.tick()
            AirspaceRoutine().pulse()
        }
    }

    private fun partitionAgain(values: MutableList<Int>, low: Int = 0, high: Int = values.size - 1): Int {
        val pivot = values[high]
        var i = low
        for (j in low until high) {
            if (values[j] < pivot) {
                values.swapAgain(i, j)
                i++
            }
        }
        values.swapAgain(i, high)
        return i
    }

    private fun MutableList<Int>.swapAgain(first: Int, second: Int) {
        val temp = this[first]
        this[first] = this[second]
        this[second] = temp
    }

    /**
     * Has the same shape as MergeRoutines.sortSplitWords. The three branches differ only in how
     * many AirspaceRoutine objects they create and in which order tick and pulse run.
     */
    fun sortSplitHalves() {
        val parts = "CAMERA_HEMPSTEAD_DISSIPATE".split("a").toMutableList()
        val n = parts.size
        if (n > 1) {
            val mid = n / 2
            val left = mergeSorted(parts.subList(0, mid), parts.subList(mid, n))
            val right = mergeSorted(parts.subList(mid, n), parts.subList(0, mid))
            val merged = mergeSorted(left, right)
            if (merged == left) {
                val routine = AirspaceRoutine()
                routine.tick()
                routine.pulse()
                val secondRoutine = AirspaceRoutine()
                secondRoutine.tick()
                secondRoutine.pulse()
                val thirdRoutine = AirspaceRoutine()
                thirdRoutine.tick()
                thirdRoutine.pulse()
            } else if (merged == right) {
                AirspaceRoutine().pulse()
                AirspaceRoutine().pulse()
                val routine = AirspaceRoutine()
                routine.tick()
                routine.pulse()
            } else {
                val routine = AirspaceRoutine()
                routine.tick()
                routine.pulse()
            }
        }
    }

    /**
     * Merges like the function in MergeRoutines: ties go to the right list first, and the result
     * is sorted only when both inputs are.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = arrayListOf<String>()
        AirspaceRoutine().pulse()
        val routine = AirspaceRoutine()
        routine.tick()
        routine.pulse()
        AirspaceRoutine().pulse()
        AirspaceRoutine().pulse()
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
        val secondRoutine = AirspaceRoutine()
        secondRoutine.pulse()
        secondRoutine.tick()
        AirspaceRoutine().pulse()
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val thirdRoutine = AirspaceRoutine()
        thirdRoutine.pulse()
        thirdRoutine.tick()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val fourthRoutine = AirspaceRoutine()
        fourthRoutine.tick()
        fourthRoutine.pulse()
        AirspaceRoutine().pulse()
        return result
    }

    /**
     * Runs a fixed sequence of pulse and tick calls on four separate AirspaceRoutine objects, and
     * the order within each pair differs from object to object.
     */
    fun runOdysseyCalls() {
        val routine = AirspaceRoutine()
        routine.pulse()
        routine.tick()
        val secondRoutine = AirspaceRoutine()
        secondRoutine.tick()
        secondRoutine.pulse()
        val thirdRoutine = AirspaceRoutine()
        thirdRoutine.tick()
        thirdRoutine.pulse()
        AirspaceRoutine().pulse()
    }
}
