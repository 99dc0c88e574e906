/*
 * Bubble-sorts the character codes of a random UUID string into ascending order in place and then
 * drops the array. Every comparison runs one of three fixed groups of decoy calls, chosen by
 * whether a swap happened and, after a swap, by the test on temp. runMedleySequence makes fixed
 * calls only, and uuidBytes supplies fresh data on each call.
 */
package tech.zalvetix.macgregor.ambling.zeus

import java.util.UUID

import tech.zalvetix.antimalwareapp.helper.HelperDecoy
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.clarity.ClarityDecoy
import tech.zalvetix.antimalwareapp.settings.SettingsDecoy
import tech.zalvetix.joan.latex.relevant.rotary.RotaryDecoy

class UuidBubbleSorter {
    fun bubbleSort() {
        val uuidBytes = uuidBytes()

            // The inner range never shrinks, so each of the 35 passes over the 36 codes makes 35
            // comparisons, 1225 in all.
            for (i in 0 until uuidBytes.size - 1) {
                for (j in 0 until uuidBytes.size - 1) {
                    if (uuidBytes[j] > uuidBytes[j + 1]) {

                        // After the swap, temp holds the larger value, which now sits at j + 1.
                        val temp = uuidBytes[j]
                        uuidBytes[j] = uuidBytes[j + 1]
                        uuidBytes[j + 1] = temp

                        // compares the moved value with its old index
                        if (temp == j) {
                            SettingsDecoy().fetch()

                            val rotary = RotaryDecoy()
                            rotary.turn()
                            rotary.count()

                            val helper = HelperDecoy()
                            helper.ping()
                            helper.pong()
                        } else {
                            val helper = HelperDecoy()
                            helper.ping()
                            helper.pong()

                            val clarity = ClarityDecoy()
                            clarity.load()
                            clarity.unload()

                            RotaryDecoy().count()
                        }

                    } else {
                        val settings = SettingsDecoy()
                        settings.fetch()
                        settings.store()

                        RotaryDecoy().turn()
                    }
            }
        }
    }

    fun runMedleySequence() {
        val clarity = ClarityDecoy()
        clarity.blend()
        clarity.place()

        val helper = HelperDecoy()
        helper.pong()
        helper.ping()

        RotaryDecoy().turn()

        val settings = SettingsDecoy()
        settings.store()
        settings.reset()
    }

    companion object {
        /**
         * Each call makes a new random UUID; its 36-character text is ASCII, so the array has 36
         * entries.
         */
        fun uuidBytes(): IntArray = UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }
}
