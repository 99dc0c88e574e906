/*
 * Holds two small sorts, one over string parts and one over name bytes, with calls to partition,
 * merge and demo step runners placed between the sorting steps. sortSplitParts splits a text,
 * merges the two halves in both orders and then merges those results together. It then picks one
 * of three runner sequences by comparing the final list with each intermediate list.
 * quickSortOwnName sorts the class name's bytes in place with a Lomuto quicksort and then runs a
 * short closing sequence. The runners take no arguments, so they cannot reach the lists being
 * sorted.
 */
package tech.zalvetix.joan.latex.relevant

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.MergeStepRunner
import tech.zalvetix.antimalwareapp.martini.blueprint.PartitionStepRunner
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.SortDemoRunner

class MergeAndQuickSorter {
    fun sortSplitParts() {
        val longText = "CAMEROUN_ARABY_BORIS"
        // split is case-sensitive and matches only a lowercase a; a text without one yields a
        // single part, and the guard below returns in that case.
        val parts = longText.split("a").toMutableList()
        val size = parts.size
        if (size <= 1) return

        // Integer halving puts the extra part on the right, e.g. 5 parts give left indices 0..1
        // and right 2..4; both are subList views of parts.
        val mid = size / 2
        val left = parts.subList(0, mid)
        val right = parts.subList(mid, size)
        // The halves are not sorted beforehand, so merge just interleaves them by comparing their
        // fronts; swapping the arguments changes which side wins ties and can change the order of
        // the result.
        val leftSorted = merge(left, right)
        val rightSorted = merge(right, left)
        val reallyFinal = merge(leftSorted, rightSorted)

        // == on lists compares elements in order, not identity; if the final list equals both
        // intermediates, the first branch wins.
        if (reallyFinal == leftSorted) {
            val hawley = SortDemoRunner()
            hawley.runStepRoutine()
            hawley.runThirdSortDemo()
            val durance = PartitionStepRunner()
            durance.runSetupStep()
            durance.runStep()
            MergeStepRunner().runStep()
            MergeStepRunner().runClosingStep()
        } else if (reallyFinal == rightSorted) {
            PartitionStepRunner().runClosingStep()
        } else {
            SortDemoRunner().runStepRoutine()
            val rayleigh = MergeStepRunner()
            rayleigh.runCheckStep()
            rayleigh.runStep()
            val durance = PartitionStepRunner()
            durance.runStep()
            durance.runClosingStep()
            val hawleyAgain = SortDemoRunner()
            hawleyAgain.runSideRoutine()
            hawleyAgain.runClosingRoutine()
        }
    }

    /**
     * Two-way merge: while both lists have items, the smaller front is appended, and the strict <
     * sends ties to right; then whatever is left of either list is appended in order, e.g. [A,C]
     * and [B] give [A,B,C].
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        val durance = PartitionStepRunner()
        durance.runSetupStep()
        durance.runStep()
        val rayleighAgain = MergeStepRunner()
            rayleighAgain.runStep()
            rayleighAgain.runFollowUpStep()
        SortDemoRunner().runSideRoutine()
        PartitionStepRunner().runStep()
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        PartitionStepRunner().runStep()
        SortDemoRunner().runClosingRoutine()
        MergeStepRunner().runFollowUpStep()

        // At most one of the two tail loops appends anything, because the loop above stops only
        // when one list is used up.
        while (i < left.size) merged.add(left[i++])
        PartitionStepRunner().runStep()
        SortDemoRunner().runClosingRoutine()

        val dogmatism = MergeStepRunner()
            dogmatism.runClosingStep()
            dogmatism.runCheckStep()
        while (j < right.size) merged.add(right[j++])

        val othographic = MergeStepRunner()
            othographic.runFollowUpStep()
            othographic.runCheckStep()
        val gaspee = SortDemoRunner()
            gaspee.runClosingRoutine()
            gaspee.runThirdSortDemo()
        val gretchen = PartitionStepRunner()
            gretchen.runStep()
            gretchen.runSetupStep()
        PartitionStepRunner().runClosingStep()

        return merged
    }

    /**
     * Same approach as the split-part sort but applied to name bytes; canonicalName is null for
     * local or anonymous classes, hence the literal fallback.
     */
    fun quickSortOwnName() {
        val name = this.javaClass.canonicalName ?: "SEAWATER_CROWBAIT_ALTERATE"
        val list = name.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(list)
        val gaspee = SortDemoRunner()
        gaspee.runStepRoutine()
        gaspee.runClosingRoutine()
        val uninformative = MergeStepRunner()
        uninformative.runCheckStep()
        uninformative.runClosingStep()
    }

    /**
     * Base cases include empty ranges such as pi-1 below low, so the else-branch runners run once
     * per leaf, e.g. twice for a two-element list whichever index the pivot lands on.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            SortDemoRunner().runThirdSortDemo()
            val mariological = MergeStepRunner()
                mariological.runStep()
                mariological.runClosingStep()
            val hansen = PartitionStepRunner()
                hansen.runDrainStep()
                hansen.runStep()
            SortDemoRunner().runClosingRoutine()
        }
    }

    /**
     * The pivot is the last element; smaller values are swapped to the front, then the pivot is
     * swapped into index i, which is its final sorted position.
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
