/*
 * Sorts the bytes of this class's canonical name with an in-place recursive quicksort, then runs a
 * fixed sequence of step runners. quickSort splits the range at the index partition returns and
 * recurses on each side. Every range that reaches the base case also runs the repeat and sorter
 * steps, so those run once per leaf of the recursion.
 */
package tech.zalvetix.joan.latex.relevant

import tech.zalvetix.antimalwareapp.hard.et.mcconnell.ClassNameSorter
import tech.zalvetix.antimalwareapp.hard.et.mcconnell.PostSortRunner
import tech.zalvetix.differentiable.rotate.abnormal.NameStepRunner
import tech.zalvetix.muong.somewhere.grantee.telepathy.RepeatStepRunner

class ClassNameQuickSorter {
    fun sortOwnClassName() {
        // canonicalName is null for local and anonymous classes, so the literal is used in that
        // case.
        val name = this.javaClass.canonicalName ?: "INTENTION_ONION_TWIDDLE_ELEMENT"
        val list = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(list)
        val canaan = PostSortRunner()
        canaan.runStep()
        canaan.runFollowUpStep()
        NameStepRunner().runStep()
    }

    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            val recycle = RepeatStepRunner()
            recycle.runStep()
            recycle.runStep()
            ClassNameSorter().sortClassNameCompact()
        }
    }

    /**
     * Lomuto scheme: values strictly below the last element move left of i, ties stay right, and
     * the pivot lands at i, e.g. [3,1,2] becomes [1,2,3] and returns 1.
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
        val t = list[i]
        list[i] = list[j]
        list[j] = t
    }

    companion object
}
