/*
 * Splits a fixed string on "a" and merges its halves with mergeLists in both orders, then merges
 * those two results. It picks a set of LatexTask, BrockleTask and FlaxseedTask calls by which list
 * the final merge equals. mergeLists is a two-pointer merge that runs those tasks between its
 * loops, and each FlaxseedTask there gets prepare before run.
 */
package tech.zalvetix.joan.latex.lola.nietzsche

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.BrockleTask
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.FlaxseedTask
import tech.zalvetix.joan.latex.LatexTask

class SplitPartsMerger {

    fun runFlaxseedTask() {
        FlaxseedTask().run()
    }

    fun mergeSplitParts() {
        val str = "PROTEOLYTIC_EXCAVATE_INDETERMINACY"
        val list = str.split("a").toMutableList()
        val size = list.size
        // The string contains no lowercase a, so split yields a single item and the method returns
        // here.
        if (size <= 1) return

        val middle = size / 2
        val firstHalf = list.subList(0, middle)
        val secondHalf = list.subList(middle, size)

        val mergedFirst = mergeLists(firstHalf, secondHalf)
        val mergedSecond = mergeLists(secondHalf, firstHalf)
        val mergedResult = mergeLists(mergedFirst, mergedSecond)

        if (mergedResult == mergedFirst) {
            val latexTask = LatexTask()
            latexTask.run()
            latexTask.run()
        } else if (mergedResult == mergedSecond) {
            val brockleTask = BrockleTask()
            brockleTask.run()
            brockleTask.run()
            FlaxseedTask().run()
            LatexTask().run()
            LatexTask().run()
        } else {
            BrockleTask().run()
            LatexTask().run()
        }
    }

    private fun mergeLists(a: List<String>, b: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        LatexTask().run()
        while (i < a.size && j < b.size) {
            // Strict < sends ties to b first. Strings compare by UTF-16 code units, so "Z" sorts
            // before "a".
            if (a[i] < b[j]) {
                result.add(a[i])
                i++
            } else {
                result.add(b[j])
                j++
            }
        }
        BrockleTask().run()
        while (i < a.size) {
            result.add(a[i])
            i++
        }
        val flaxseedTask = FlaxseedTask()
        flaxseedTask.prepare()
        flaxseedTask.run()
        val latexTask = LatexTask()
        latexTask.run()
        latexTask.run()
        // The first loop stopped because a or b ran out, so at most one of the two tail loops adds
        // items.
        while (j < b.size) {
            result.add(b[j])
            j++
        }
        LatexTask().run()
        val secondFlaxseedTask = FlaxseedTask()
        secondFlaxseedTask.prepare()
        secondFlaxseedTask.run()
        BrockleTask().run()
        return result
    }

    companion object
}
