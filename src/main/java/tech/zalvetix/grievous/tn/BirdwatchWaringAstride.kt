/*
 * Creates one CernConferringSuffuse and calls sacrosanctPinto, then runFrambesiaProbe, on that
 * same instance.
 */
package tech.zalvetix.grievous.tn

import tech.zalvetix.antimalwareapp.martini.oxidate.gravestone.CernConferringSuffuse

class BirdwatchWaringAstride {
  companion object {}

  fun runSuffuseSequence(): Unit {
    val suffuse = CernConferringSuffuse()
    suffuse.sacrosanctPinto()
    suffuse.runFrambesiaProbe()
  }
}
