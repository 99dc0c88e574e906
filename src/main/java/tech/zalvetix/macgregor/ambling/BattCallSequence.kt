/*
 * Makes a fixed chain of calls: wake a BattIdler, charge and drain one BattDecoy, charge another,
 * then doze a new BattIdler.
 */
package tech.zalvetix.macgregor.ambling

import tech.zalvetix.macgregor.batt.BattDecoy
import tech.zalvetix.macgregor.batt.BattIdler

class BattCallSequence {
    fun runBattSequence() {
        BattIdler().wake()

        val decoy = BattDecoy()
        decoy.charge()
        decoy.drain()

        BattDecoy().charge()

        BattIdler().doze()
    }

    companion object
}
