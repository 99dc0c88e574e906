/*
 * Builds an int array from the character bytes of a fresh random UUID string and bubble-sorts it
 * in place. The two sorts run the same compare-and-swap loops and differ only in which DecoyMixer
 * calls each comparison makes. Each sort owns its array for that one call and returns nothing, so
 * the sorted order is not kept.
 */
package tech.zalvetix.differentiable.rotate.abeyance

import java.util.UUID
import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.DecoyMixer

class DecoyBubbleSort {

    companion object {
        /**
         * The UUID text is 36 ASCII characters (hex digits and four hyphens), so the array holds
         * 36 character codes, and every call draws a new UUID.
         */
        fun uuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        /**
         * Same steps as uuidBytes, giving a separate random array.
         */
        fun uuidByteCopy(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
    }

    fun sortBytes() {
        val values = uuidBytes()
        var passes = 0
        // Runs a fixed size - 1 passes and never stops early when a pass makes no swap; after k
        // passes the k largest values sit at the end, so 36 entries take 35 passes of 35
        // comparisons.
        while (passes < values.size - 1) {
            var idx = 0
            while (idx < values.size - 1) {
                if (values[idx] > values[idx + 1]) {
                    val temp = values[idx]
                    values[idx] = values[idx + 1]
                    values[idx + 1] = temp
                    // temp holds the larger value that was just moved right, and it is compared
                    // here with its old index.
                    if (temp == idx) {
                        DecoyMixer().mix()
                    } else {
                        DecoyMixer().stir()
                        val mixer = DecoyMixer()
                        mixer.stir()
                        mixer.blend()
                        DecoyMixer().blend()
                    }
                } else {
                    DecoyMixer().mix()
                    DecoyMixer().blend()
                    DecoyMixer().settle()
                    DecoyMixer().stir()
                }
                idx++
            }
            passes++
        }
    }

    fun sortBytesAlt() {
        val values = uuidByteCopy()
        var passes = 0
        while (passes < values.size - 1) {
            var idx = 0
            while (idx < values.size - 1) {
                if (values[idx] > values[idx + 1]) {
                    val temp = values[idx]
                    values[idx] = values[idx + 1]
                    values[idx + 1] = temp
                    if (temp == idx) {
                        val mixer = DecoyMixer()
                        mixer.stir()
                        mixer.settle()
                        val secondMixer = DecoyMixer()
                        secondMixer.settle()
                        secondMixer.stir()
                        val thirdMixer = DecoyMixer()
                        thirdMixer.mix()
                        thirdMixer.stir()
                        DecoyMixer().mix()
                    } else {
                        DecoyMixer().settle()
                    }
                } else {
                    val mixer = DecoyMixer()
                    mixer.settle()
                    mixer.blend()
                    DecoyMixer().mix()
                    DecoyMixer().blend()
                    val secondMixer = DecoyMixer()
                    secondMixer.mix()
                    secondMixer.settle()
                }
                idx++
            }
            passes++
        }
    }
}
