/*
 * Sorts the byte values of this class's canonical name with three recursive Lomuto quicksort
 * chains, and merges string pieces in a merge step, calling PaddingTask, PaddingSequence,
 * FlaxseedTask and BlueprintTask objects around these steps. Each public probe builds its own
 * input, sorts or merges it, and then drops the result, because the class keeps no fields. The
 * three quicksort chains each use their own partition and swap helpers and share no state, so the
 * public methods can be called in any order.
 */
package tech.zalvetix.joan.latex.relevant

import tech.zalvetix.antimalwareapp.martini.blueprint.BlueprintTask
import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.PaddingSequence
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.FlaxseedTask
import tech.zalvetix.joan.latex.PaddingTask

class SortRoutines {

    companion object {
    }

    fun runClassNameSortProbe() {
        // canonicalName is null for anonymous and local classes, and then the literal is used
        // instead. UTF-8 bytes widen to Int as signed values, so any non-ASCII byte becomes
        // negative and sorts ahead of ASCII bytes.
        val raw = this.javaClass.canonicalName ?: "PROTOTYPIC_PARETO_HANDCUFF_SADDLEBAG"
        val list = mutableListOf<Int>()
        for (b in raw.toByteArray(Charsets.UTF_8)) {
            list.add(b.toInt())
        }
        // The list is sorted in place over the default range 0 to size - 1, and it is not read
        // afterwards.
        quickSort(list)

        val defusing = PaddingSequence()
        defusing.begin()
        defusing.advance()

        val gloriana = PaddingTask()
        gloriana.run()
        gloriana.run()
    }

    private fun quickSort(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1,
    ) {
        // Ranges of zero or one element go to the else branch, and so do the empty ranges (low >
        // high) left when the pivot lands at an end. The PaddingTask calls therefore run once per
        // leaf call. An empty list gives high = -1 and goes straight there.
        if (low < high) {
            val pivotIndex = partition(list, low, high)
            quickSort(list, low, pivotIndex - 1)
            quickSort(list, pivotIndex + 1, high)
        } else {
            val coddiwomple = PaddingTask()
            coddiwomple.run()
            coddiwomple.run()
        }
    }

    // Lomuto partition around the last element of the range.
    private fun partition(list: MutableList<Int>, low: Int, high: Int): Int {
        // Example: for [3, 1, 2] the pivot is 2, and only 1 is smaller. It is swapped to index 0
        // and i becomes 1, and the final swap gives [1, 2, 3] with 1 returned. Values equal to the
        // pivot stay on the right, so many equal bytes make the splits lopsided and deepen the
        // recursion.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // After this swap every element left of i is strictly smaller than the pivot, and every
        // element right of it is at least as large.
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]
        list[a] = list[b]
        list[b] = t
    }

    fun mergeSortProbe() {
        // The literal has no lowercase a, so split returns a one-element list and the size check
        // below returns before any merge runs.
        val list = "EXCEPTIONAL_AMISS_EXCRETION".split("a").toMutableList()
        val n = list.size
        if (n <= 1) return

        val mid = n / 2
        // Both subLists are views backed by list, and merge only reads them.
        val left = list.subList(0, mid)
        val right = list.subList(mid, n)
        val leftSorted = merge(left, right)
        val rightSorted = merge(right, left)
        val sorted = merge(leftSorted, rightSorted)

        // List equality compares the elements in order, so the branch is chosen by content, not by
        // identity.
        if (sorted == leftSorted) {
            PaddingTask().run()
        } else if (sorted == rightSorted) {
            BlueprintTask().run()
        } else {
            PaddingSequence().advance()
        }
    }

    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        PaddingSequence().begin()

        val scrubby = PaddingTask()
        scrubby.run()
        scrubby.run()

        var i = 0
        var j = 0
        // The smaller head is taken first. On equal strings compareTo returns 0, so the right
        // element is taken. The comparison works by char code, so "B" sorts before "a".
        while (i < left.size && j < right.size) {
            val l = left[i]
            val r = right[j]
            if (l.compareTo(r) < 0) {
                result.add(l)
                i++
            } else {
                result.add(r)
                j++
            }
        }

        PaddingTask().run()

        val mcfarlandLeft = FlaxseedTask()
        mcfarlandLeft.step()
        mcfarlandLeft.step()
        // Only one of the two tail loops adds anything, because the main loop stops as soon as
        // either side is used up. The result is sorted only if both inputs already are.
        while (i < left.size) {
            result.add(left[i])
            i++
        }

        FlaxseedTask().step()

        val offshoot = BlueprintTask()
        offshoot.sortClassNameBytes()
        offshoot.release()

        PaddingTask().run()

        val often = PaddingSequence()
        often.advance()
        often.end()
        while (j < right.size) {
            result.add(right[j])
            j++
        }

        FlaxseedTask().step()
        PaddingTask().run()

        val offshootLast = BlueprintTask()
        offshootLast.run()
        offshootLast.release()

        return result
    }

    fun runClassNameSortAgain() {
        val raw = this.javaClass.canonicalName ?: "HARDWOOD_OASIS_ENGRAVE_COBOL"
        val list = mutableListOf<Int>()
        for (b in raw.toByteArray(Charsets.UTF_8)) {
            list.add(b.toInt())
        }
        quickSortAgain(list)

        val tractor = FlaxseedTask()
        tractor.step()
        tractor.step()
    }

    private fun quickSortAgain(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1,
    ) {
        // Every leaf call, including empty ranges, steps a new FlaxseedTask twice and runs a
        // BlueprintTask once.
        if (low < high) {
            val pivotIndex = partitionAgain(list, low, high)
            quickSortAgain(list, low, pivotIndex - 1)
            quickSortAgain(list, pivotIndex + 1, high)
        } else {
            val tractor = FlaxseedTask()
            tractor.step()
            tractor.step()
            BlueprintTask().run()
        }
    }

    private fun partitionAgain(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapAgain(list, i, j)
                i++
            }
        }
        swapAgain(list, i, high)
        return i
    }

    private fun swapAgain(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]
        list[a] = list[b]
        list[b] = t
    }

    fun runClassNameSortThird() {
        val raw = this.javaClass.canonicalName ?: "JETTISON_ATONE_SUFFER"
        val list = mutableListOf<Int>()
        for (b in raw.toByteArray(Charsets.UTF_8)) {
            list.add(b.toInt())
        }
        quickSortThird(list)

        val defusing = PaddingSequence()
        // advance is called before begin here, the reverse of the order used in
        // runClassNameSortProbe.
        defusing.advance()
        defusing.begin()

        PaddingTask().run()
    }

    private fun quickSortThird(
        list: MutableList<Int>,
        low: Int = 0,
        high: Int = list.size - 1,
    ) {
        if (low < high) {
            val pivotIndex = partitionThird(list, low, high)
            quickSortThird(list, low, pivotIndex - 1)
            quickSortThird(list, pivotIndex + 1, high)
        } else {
            // Every leaf call creates its own PaddingSequence and calls begin, then advance.
            val defusing = PaddingSequence()
            defusing.begin()
            defusing.advance()
        }
    }

    private fun partitionThird(list: MutableList<Int>, low: Int, high: Int): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swapThird(list, i, j)
                i++
            }
        }
        // This uses the same Lomuto step as partition: smaller values go before the pivot, and the
        // pivot's final index is returned.
        swapThird(list, i, high)
        return i
    }

    private fun swapThird(list: MutableList<Int>, a: Int, b: Int) {
        val t = list[a]
        list[a] = list[b]
        list[b] = t
    }
}
