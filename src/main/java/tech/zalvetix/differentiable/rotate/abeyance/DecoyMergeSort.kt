/*
 * Merges lists of strings by repeatedly taking the smaller head of two lists, with calls on
 * DecoyWarmup, DecoyCycle, DecoyShuffler and DecoyTicker objects around the merge. A demo splits a
 * fixed string, merges the two halves in both orders and then merges those two results. It
 * compares the final list with each partial result to choose which helper calls to run.
 */
package tech.zalvetix.differentiable.rotate.abeyance

import tech.zalvetix.antimalwareapp.martini.DecoyCycle
import tech.zalvetix.antimalwareapp.martini.DecoyTicker
import tech.zalvetix.differentiable.rotate.abnormal.DecoyShuffler
import tech.zalvetix.differentiable.rotate.abnormal.DecoyWarmup

class DecoyMergeSort {

    companion object

    /**
     * Two-pointer merge: the output is sorted only when both inputs already are. On equal heads
     * the right element goes first, and once one list runs out the rest of the other is appended
     * unchanged.
     */
    private fun mergeLists(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
        val merged = mutableListOf<String>()

        val warmup = DecoyWarmup()
        warmup.coolDown()
        warmup.warmUp()

        val cycle = DecoyCycle()
        cycle.open()
        cycle.close()

        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // String < compares by UTF-16 code units, so uppercase letters sort before lowercase.
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }

        DecoyCycle().open()

        DecoyShuffler().restore()

        val ticker = DecoyTicker()
        ticker.tick()
        ticker.tick()

        DecoyWarmup().coolDown()

        var k = i
        while (k < left.size) {
            merged.add(left[k])
            k++
        }

        DecoyShuffler().restore()

        DecoyWarmup().warmUp()

        DecoyTicker().tick()

        val closingCycle = DecoyCycle()
        closingCycle.close()
        closingCycle.open()

        var l = j
        while (l < right.size) {
            merged.add(right[l])
            l++
        }

        val finalTicker = DecoyTicker()
        finalTicker.tick()
        finalTicker.tick()

        return merged
    }

    fun runMergeSortDemo() {
        // split is case-sensitive. With no lowercase a in the text, the result is one element
        // holding the whole string, and the size check returns.
        val data = "CURIA_FUNNY_SMACK_GABERONES".split("a").toMutableList()
        if (data.size <= 1) return
        val middle = data.size / 2
        // subList gives views backed by data; mergeLists only reads them, so data is left
        // unchanged.
        val firstSorted = mergeLists(data.subList(0, middle), data.subList(middle, data.size))
        val secondSorted = mergeLists(data.subList(middle, data.size), data.subList(0, middle))
        val mergedSorted = mergeLists(firstSorted, secondSorted)

        when {
            // == on lists compares their elements in order, not object identity.
            mergedSorted == firstSorted -> {
                val warmup = DecoyWarmup()
                warmup.warmUp()
                warmup.coolDown()

                val ticker = DecoyTicker()
                ticker.tick()
                ticker.tick()

                val shuffler = DecoyShuffler()
                shuffler.shuffle()
                shuffler.restore()
            }
            mergedSorted == secondSorted -> {
                val ticker = DecoyTicker()
                ticker.tick()
                ticker.tick()

                DecoyShuffler().restore()

                DecoyCycle().runCycle()
            }
            else -> {
                val ticker = DecoyTicker()
                ticker.tick()
                ticker.tick()
            }
        }
    }
}
