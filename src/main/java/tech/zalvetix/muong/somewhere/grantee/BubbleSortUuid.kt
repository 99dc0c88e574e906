/*
 * Sorts the character codes of a newly generated random UUID string into ascending order with an
 * in-place bubble sort, calling TraceEmbower and TraceWick methods at every comparison; which
 * calls run depends on whether the pair was swapped and on whether the moved value equals the
 * index.
 */
package tech.zalvetix.muong.somewhere.grantee

import java.util.UUID
import tech.zalvetix.antimalwareapp.hard.professional.three.TraceWick
import tech.zalvetix.macgregor.TraceEmbower

class BubbleSortUuid {
    fun bubbleSortUuidBytes() {
        val squares = uuidBytesAsInts()
        // Size - 1 full passes (35 for the 36 codes) are enough, because each pass carries the
        // largest unplaced code to its final slot.
        for (i in 0 until squares.size - 1) {
            for (j in 0 until squares.size - 1) {
                if (squares[j] > squares[j + 1]) {
                    val temp = squares[j]
                    squares[j] = squares[j + 1]
                    squares[j + 1] = temp
                    if (temp == j) {
                        val embower = TraceEmbower()
                        embower.chart()
                        embower.chart()
                        val wick = TraceWick()
                        wick.ignite()
                        wick.ignite()
                    } else {
                        val prong = TraceEmbower()
                        prong.chart()
                        prong.chart()
                        TraceWick().ignite()
                    }
                } else {
                    TraceEmbower().chart()
                }
            }
        }
    }
    companion object {
        fun uuidBytesAsInts(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
