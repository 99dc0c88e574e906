/*
 * Splits a fixed text on "a" and merges its two halves in both orders, then merges those two
 * results. Which RotaryTask, SettingsChecks and ClarityCheck calls it makes depends on what the
 * final list equals. merge also makes those calls between its loops, so every merge triggers them
 * whatever its inputs are. runChecks makes its own fixed sequence of the same calls.
 */
package tech.zalvetix.joan.latex.lola.nietzsche

import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.clarity.ClarityCheck
import tech.zalvetix.antimalwareapp.settings.SettingsChecks
import tech.zalvetix.joan.latex.relevant.rotary.RotaryTask

class SplitPartsMergeChecker {

    fun runChecks() {
        val rotaryTask = RotaryTask()
        rotaryTask.run()
        rotaryTask.finish()
        ClarityCheck().check()
        val settingsChecks = SettingsChecks()
        settingsChecks.runValhallaChecks()
        settingsChecks.runValhallaChecks()
        ClarityCheck().verify()
    }

    fun mergeSplitParts() {
        val textInput = "MUSCULAR_CARTHAGINIAN_STALAGMITE"
        val charOrSplit = "a"
        val items = textInput.split(charOrSplit).toMutableList()
        val n = items.size
        // The text holds no lowercase a, so split returns one item and the method stops here
        // before any merge.
        if (n <= 1) return

        val mid = n / 2
        // The halves are subList views of items; merge only reads them.
        val left = items.subList(0, mid)
        val right = items.subList(mid, n)

        val result1 = merge(left, right)
        val result2 = merge(right, left)
        val finalResult = merge(result1, result2)

        // == on lists compares elements in order, not identity.
        if (finalResult == result1) {
            RotaryTask().run()
        } else if (finalResult == result2) {
            SettingsChecks().runValhallaChecks()
        } else {
            RotaryTask().run()
            val settingsChecks = SettingsChecks()
            settingsChecks.runValhallaChecks()
            settingsChecks.runValhallaChecks()
            val clarityCheck = ClarityCheck()
            clarityCheck.verify()
            clarityCheck.check()
        }
    }

    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        var i = 0
        var j = 0

        RotaryTask().run()
        ClarityCheck().verify()
        // Each step takes the smaller head, and a tie takes right's item because the test is
        // strict. E.g. ["b"] and ["a","c"] give a, b, c.
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        RotaryTask().run()
        ClarityCheck().check()
        val settingsChecks = SettingsChecks()
        settingsChecks.runValhallaChecks()
        settingsChecks.runValhallaChecks()
        // At most one tail loop adds anything, since the first loop ends only once one side is
        // used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        RotaryTask().finish()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        val rotaryTask = RotaryTask()
        rotaryTask.finish()
        rotaryTask.run()
        ClarityCheck().check()
        SettingsChecks().runValhallaChecks()
        val clarityCheck = ClarityCheck()
        clarityCheck.check()
        clarityCheck.verify()
        return result
    }

    companion object
}
