/*
 * Turns a random UUID's text form into an int array and bubble-sorts it in place, making
 * SwapCounter and SwapGauge calls at every comparison. The companion supplies the array;
 * sortRandomUuidBytes returns nothing, so the sorted array stays local.
 */
package tech.zalvetix.macgregor.daydream

import java.util.UUID

import tech.zalvetix.antimalwareapp.hard.mossy.SwapCounter
import tech.zalvetix.antimalwareapp.plenipotentiary.backwood.hereunder.SwapGauge

class UuidByteSorter {

    companion object {
        /**
         * UUID.toString() gives the 36-character hyphenated form, so the array holds 36 ASCII
         * codes.
         */
        fun randomUuidBytes(): IntArray {
            val uuid = UUID.randomUUID()
            val bytes = uuid.toString().toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }
    }

    fun sortRandomUuidBytes() {
        val arr = randomUuidBytes()
        // With 36 elements both loops run 35 times, and the inner loop always scans the full
        // range.
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val temp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = temp
                    // temp is the larger value just moved to j+1, compared with the index j.
                    if (temp == j) {
                        val counter = SwapCounter()
                        counter.increment()
                        counter.increment()
                    } else {
                        val gauge = SwapGauge()
                        gauge.update()
                        gauge.reset()
                        val counter = SwapCounter()
                        counter.increment()
                        counter.increment()
                        SwapGauge().update()
                    }
                } else {
                    val gauge = SwapGauge()
                    gauge.reset()
                    gauge.update()
                    val counter = SwapCounter()
                    counter.increment()
                    counter.increment()
                    SwapGauge().update()
                    SwapCounter().increment()
                }
            }
        }
    }
}
