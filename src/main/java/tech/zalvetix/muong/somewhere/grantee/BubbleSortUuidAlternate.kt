/*
 * Bubble-sorts the character codes of a random UUID string in place, as BubbleSortUuid does, but
 * makes TraceGate, TraceCapsule and ClassNameBytesSorter calls at each comparison instead; the mix
 * of calls depends on whether the pair was swapped and, after a swap, on whether the moved value
 * equals the index.
 */
package tech.zalvetix.muong.somewhere.grantee

import java.util.UUID
import tech.zalvetix.joan.TraceGate
import tech.zalvetix.joan.latex.TraceCapsule
import tech.zalvetix.joan.latex.ClassNameBytesSorter

class BubbleSortUuidAlternate {
    fun bubbleSortUuidBytesAlternate() {
        val squares = uuidBytesAsInts()
        for (i in 0 until squares.size - 1) {
            // The inner range never shrinks, so every pass compares all 35 adjacent pairs, and the
            // method makes 35 × 35 = 1225 comparisons whatever the codes are.
            for (j in 0 until squares.size - 1) {
                if (squares[j] > squares[j + 1]) {
                    val temp = squares[j]
                    squares[j] = squares[j + 1]
                    squares[j + 1] = temp
                    if (temp == j) {
                        TraceGate().open()
                        ClassNameBytesSorter().exit()
                        val capsule = TraceCapsule()
                        capsule.seal()
                        capsule.unseal()
                        TraceCapsule().unseal()
                    } else {
                        val sorter = ClassNameBytesSorter()
                        sorter.sortClassNameBytes()
                        sorter.exit()
                    }
                } else {
                    ClassNameBytesSorter().enter()
                    TraceGate().close()
                    val capsule = TraceCapsule()
                    capsule.unseal()
                    capsule.seal()
                    ClassNameBytesSorter().exit()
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
