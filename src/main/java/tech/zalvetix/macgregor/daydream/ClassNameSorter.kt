/*
 * Quicksorts the UTF-8 byte values of this class's canonical name in place, using a recursive
 * driver, a Lomuto partition around the last element and a swap extension. After sorting, it
 * starts and continues a SequenceRunner, triggers two ActionTriggers twice each and runs one
 * StepRunner step. The driver also runs two StepRunner steps on each range of zero or one element.
 */
package tech.zalvetix.macgregor.daydream

import tech.zalvetix.antimalwareapp.martini.alkene.StepRunner
import tech.zalvetix.antimalwareapp.plenipotentiary.SequenceRunner
import tech.zalvetix.antimalwareapp.plenipotentiary.backwood.hereunder.ActionTrigger

@Suppress("unused")
class ClassNameSorter {
    /**
     * Quicksorts the bytes of the class name.
     */
    fun sortClassNameDirect() {
        // Falls back to a fixed literal when canonicalName is null.
        val className = this::class.java.canonicalName ?: "DIGNITY_PUFFERY_TYPESETTING_CANDIDACY"
        val chars = className.toByteArray().map { it.toInt() }.toMutableList()

        quickSort(chars)

        val qe = SequenceRunner()
        qe.startSequence()
        qe.continueSequence()
        val cb = ActionTrigger()
        cb.trigger()
        cb.trigger()
        val cb2 = ActionTrigger()
        cb2.trigger()
        cb2.trigger()
        StepRunner().runStep()
    }

    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            val eb = StepRunner()
            eb.runStep()
            eb.runStep()
        }
    }

    // Lomuto partition around the last element
    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        val pivotValue = list[high]
        var i = low
        for (j in low until high) {
            // Equal values stay right of the pivot. For [2, 5, 2] with pivot 2, no element is
            // moved and 0 is returned.
            if (list[j] < pivotValue) {
                list.swap(i, j)
                i++
            }
        }
        list.swap(i, high)
        return i
    }

    private fun MutableList<Int>.swap(i: Int, j: Int) {
        val t = this[i]
        this[i] = this[j]
        this[j] = t
    }

    companion object
}
