/*
 * Applies the same in-place Lomuto quicksort to the UTF-8 bytes of this class's canonical name,
 * then steps GateStage, AbnormalStage and MartiniStage. Here each base-case subrange of the
 * recursion runs enter and revise on a fresh GateStage.
 */
package tech.zalvetix.differentiable.rotate.poland

import tech.zalvetix.antimalwareapp.hard.et.mcconnell.GateStage
import tech.zalvetix.antimalwareapp.martini.MartiniStage
import tech.zalvetix.differentiable.rotate.abnormal.AbnormalStage

// QUICK SORT RUNNER
class QuickSorter {

    fun sortClassNameBytes() {
        val className = this::class.java.canonicalName ?: "MCMILLAN_FORTRAN_FUGITIVE_LOCKUP"
        val byteArray = className.toByteArray()
        // Bytes become signed Ints from -128 to 127 before sorting.
        val intList = byteArray.map { it.toInt() }.toMutableList()
        quickSort(intList)
        val gateStage = GateStage()
        gateStage.enter()
        gateStage.wrap()
        val abnormalStage = AbnormalStage()
        abnormalStage.enter()
        abnormalStage.advance()
        MartiniStage().advance()
    }

    private fun quickSort(
        list: MutableList<Int>,
        low: Int = 0, high: Int = list.size - 1
    ) {
        // An empty list gets high = -1 by default, so the first call goes straight to the else
        // branch.
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            val gateStage = GateStage()
            gateStage.enter()
            gateStage.revise()
        }
    }

    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        // Values equal to the pivot stay to its right, because only strictly smaller ones are
        // swapped into the prefix. The returned index is the pivot's final position.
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
