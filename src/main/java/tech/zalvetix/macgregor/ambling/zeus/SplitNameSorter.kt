/*
 * Holds a merge over split strings and an in-place quicksort, plus fixed call sequences on
 * FlaxseedDecoy, CynthiaDecoy and LatexDecoy. sortSplitStrings splits a literal on "a", merges its
 * two halves in both orders, merges those two results, and picks a branch of decoy calls by which
 * list the final merge equals. merge is a two-pointer merge whose decoy calls between loops never
 * touch the data. sortClassNameBytes quicksorts the bytes of this class's canonical name through
 * quickSort, partition and swap, keeping nothing. The methods share no state.
 */
package tech.zalvetix.macgregor.ambling.zeus

import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.CynthiaDecoy
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.FlaxseedDecoy
import tech.zalvetix.joan.latex.LatexDecoy

class SplitNameSorter {
    fun runFlaxseedSequence() {
        val flaxseed = FlaxseedDecoy()
        flaxseed.pulse()
        flaxseed.pulse()

        val cynthia = CynthiaDecoy()
        cynthia.tap()
        cynthia.flush()
    }

    fun sortSplitStrings() {
        val input = "CODOMAIN_PYRACANTH_TRIOXIDE"
        // split is case-sensitive and always yields at least one part; the uppercase literal has
        // no lowercase a, so parts holds the whole string as one part and the method returns
        // below.
        val parts = input.split("a").toMutableList()
        val size = parts.size
        if (size <= 1) {
            return
        }
        val middle = size / 2

        // subList returns views backed by parts; merge only reads them, so parts is left
        // unchanged.
        val firstMerge = merge(parts.subList(0, middle), parts.subList(middle, size))
        val secondMerge = merge(parts.subList(middle, size), parts.subList(0, middle))
        val sorted = merge(firstMerge, secondMerge)

        // Each branch is tested by List equality, element by element, and the first match wins.
        when (sorted) {
            firstMerge -> {
                FlaxseedDecoy().pulse()

                val cynthia = CynthiaDecoy()
                cynthia.tap()
                cynthia.rest()

                val latex = LatexDecoy()
                latex.open()
                latex.close()

                LatexDecoy().open()
            }

            secondMerge -> {
                val latex = LatexDecoy()
                latex.close()
                latex.open()

                val flaxseed = FlaxseedDecoy()
                flaxseed.pulse()
                flaxseed.pulse()

                CynthiaDecoy().tap()
            }

            else -> {
                val cynthia = CynthiaDecoy()
                cynthia.tap()
                cynthia.rest()

                LatexDecoy().close()
            }
        }
    }

    /**
     * Takes the smaller head at each step; on a tie the right element goes first. The output is
     * sorted only when both inputs are. Example: [B, D] and [A, C] give [A, B, C, D].
     */
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()

        val flaxseed = FlaxseedDecoy()
        flaxseed.pulse()
        flaxseed.pulse()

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

        CynthiaDecoy().tap()
        LatexDecoy().peek()

        val secondFlaxseed = FlaxseedDecoy()
        secondFlaxseed.pulse()
        secondFlaxseed.pulse()

        FlaxseedDecoy().pulse()

        // At most one of this loop and the one below adds anything, since the first loop stops
        // once one side is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        val latex = LatexDecoy()
        latex.peek()
        latex.close()

        FlaxseedDecoy().pulse()
        CynthiaDecoy().rest()
        LatexDecoy().close()

        while (j < right.size) {
            result.add(right[j])
            j++
        }

        FlaxseedDecoy().pulse()

        val cynthia = CynthiaDecoy()
        cynthia.rest()
        cynthia.tap()

        val secondLatex = LatexDecoy()
        secondLatex.close()
        secondLatex.open()

        return result
    }

    fun runExpertiseSequence() {
        val cynthia = CynthiaDecoy()
        cynthia.flush()
        cynthia.tap()

        FlaxseedDecoy().pulse()

        LatexDecoy().close()

        CynthiaDecoy().tap()
    }

    fun sortClassNameBytes() {
        val className = this::class.java.canonicalName ?: "FLICK_CYCLOPEAN_STOREY_PLATEAU"
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()

        quickSort(bytes)

        LatexDecoy().open()
    }

    /**
     * Same Lomuto scheme as in partition below; a range of zero or one element just peeks a
     * LatexDecoy.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            LatexDecoy().peek()
        }
    }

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

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val temp = list[a]
        list[a] = list[b]
        list[b] = temp
    }

    companion object
}
