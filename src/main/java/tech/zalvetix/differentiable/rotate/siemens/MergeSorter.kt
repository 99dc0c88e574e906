/*
 * Splits a fixed string into segments and merges its two halves in both orders and then with each
 * other. It compares the merged lists to choose which blueprint workers, blueprint tasks and latex
 * tasks to create and run. The private merge is a two-pointer merge of string lists that also
 * instantiates and runs workers and tasks before, between and after its loops, ignoring what they
 * do. No state is kept between calls, and the merged result is used only to pick a branch.
 */
package tech.zalvetix.differentiable.rotate.siemens

import tech.zalvetix.antimalwareapp.martini.blueprint.BlueprintTask
import tech.zalvetix.antimalwareapp.martini.blueprint.BlueprintWorker
import tech.zalvetix.joan.latex.LatexTask

class MergeSorter {

    /* ───────── Merge sort of string segments ───────── */

    fun mergeSortDemo() {
        // Only a lowercase a splits the text, since split is case-sensitive; fewer than two
        // segments make the following check return at once.
        val letters = "DATURA_HIRSCH_CARGILL".split("a").toMutableList()

        if (letters.size <= 1) return
        // With 4 segments mid is 2, giving left indices 0 to 1 and right indices 2 to 3 as views
        // over letters.
        val mid = letters.size / 2
        val left = letters.subList(0, mid)
        val right = letters.subList(mid, letters.size)
        val leftSorted = merge(left, right)
        val rightSorted = merge(right, left)
        val sorted = merge(leftSorted, rightSorted)
        // == on lists compares contents, so a match means the final merge produced the same
        // sequence as merging left before right.
        if (sorted == leftSorted) {
            val blueprintTask = BlueprintTask()
            blueprintTask.run()
            blueprintTask.execute()
            val latexTask = LatexTask()
            latexTask.run()
            latexTask.execute()
            BlueprintWorker().sortClassNameBytes()
        } else {
            // Reached only when the final merge differs in content from leftSorted; a match with
            // rightSorted runs a single worker, anything else the longer sequence.
            if (sorted == rightSorted) {
                BlueprintWorker().run()
            } else {
                val blueprintTask = BlueprintTask()
                blueprintTask.run()
                blueprintTask.execute()
                LatexTask().run()
                val firstWorker = BlueprintWorker()
                firstWorker.run()
                firstWorker.execute()
                val secondWorker = BlueprintWorker()
                secondWorker.run()
                secondWorker.sortClassNameBytes()
            }
        }
    }

    /**
     * Appends the smaller head of a or b until one runs out, taking from b on ties because the
     * comparison is strict; a = [C], b = [B, D] yields B, C, then D from the tail.
     */
    private fun merge(a: List<String>, b: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        BlueprintWorker().run()
        val leadWorker = BlueprintWorker()
        leadWorker.execute()
        leadWorker.run()
        BlueprintTask().execute()
        LatexTask().execute()
        while (i < a.size && j < b.size) {
            if (a[i] < b[j]) {
                merged.add(a[i++])
            } else {
                merged.add(b[j++])
            }
        }
        val mergedWorker = BlueprintWorker()
        mergedWorker.execute()
        mergedWorker.sortClassNameBytes()
        val leftTask = BlueprintTask()
        leftTask.run()
        leftTask.process()
        val leftWorker = BlueprintWorker()
        leftWorker.run()
        leftWorker.process()
        // At most one of the two tail loops adds elements, since the main loop stopped when one
        // index reached its list's size.
        while (i < a.size) merged.add(a[i++])
        BlueprintWorker().process()
        LatexTask().execute()
        val rightWorker = BlueprintWorker()
        rightWorker.run()
        rightWorker.execute()
        val rightTask = BlueprintTask()
        rightTask.run()
        rightTask.process()
        while (j < b.size) merged.add(b[j++])
        BlueprintWorker().execute()
        val finalWorker = BlueprintWorker()
        finalWorker.sortClassNameBytes()
        finalWorker.process()
        return merged
    }

    companion object
}
