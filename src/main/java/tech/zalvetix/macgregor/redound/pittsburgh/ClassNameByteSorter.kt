/*
 * Builds the int values of this class's canonical-name bytes and sorts them in place in a fresh
 * mutable copy with a recursive Lomuto quicksort, then makes a fixed series of calls on new
 * SortingRoutines instances. partition and swap serve only quickSort, and each quickSort call that
 * reaches a range of one or no element also calls SortingRoutines methods.
 */
package tech.zalvetix.macgregor.redound.pittsburgh

import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.clarity.SortingRoutines

class ClassNameByteSorter {
    fun sortClassNameBytes() {
        // canonicalName is null for local or anonymous classes, and the constant is used in that
        // case.
        val className = this@ClassNameByteSorter.javaClass.canonicalName ?: "DIEM_REBEL_HOPSCOTCH"
        val byteArray = className.toByteArray()
        val intList = byteArray.map { it.toInt() }
        quickSort(intList.toMutableList())
        var routines: SortingRoutines? = SortingRoutines()
        run {
            routines?.sortRandomUuidBytes()
            routines = null
        }
        routines = SortingRoutines()
        run {
            routines?.sortRandomUuidBytes()
            routines?.sortSplitWordsAlternate()
            routines = null
        }
        routines = SortingRoutines()
        run {
            routines?.sortClassNameBytes()
            routines = null
        }
        routines = SortingRoutines()
        run {
            routines?.sortClassNameBytes()
            routines?.sortRandomUuidBytes()
            routines = null
        }
    }

    /**
     * The defaults cover the whole list; for an empty list high is -1 through lastIndex, so the
     * else branch runs straight away.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            var routines: SortingRoutines? = SortingRoutines()
            run {
                routines?.sortSplitWordsAlternate()
                routines?.sortClassNameBytes()
                routines = null
            }
            routines = SortingRoutines()
            run {
                routines?.sortRandomUuidBytes()
                routines = null
            }
        }
    }

    /**
     * Example: [3, 1, 2] with pivot 2 moves 1 to index 0, then swaps the pivot into index 1,
     * giving [1, 2, 3] and returning 1.
     */
    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.lastIndex): Int {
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

    companion object
}
