/*
 * Bubble-sorts the character codes of a fresh random UUID in place, calling StepRecorder's record
 * and flush at each comparison. runSampleSteps runs a fixed sequence of those calls.
 */
package tech.zalvetix.joan.plan.artichoke.ratify

import java.util.UUID
import tech.zalvetix.differentiable.rotate.poland.StepRecorder

class UuidBubbleSorter {

    companion object {

        /**
         * Returns 36 codes, one per character of the UUID string, in a new random order on each
         * call.
         */
        fun uuidBytes(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { uuidBytesValue ->
                uuidBytesValue.toInt()
            }.toIntArray()
        }
    }

    fun sortUuidBytes() {
        val bytes = uuidBytes()
        // Makes n-1 passes over all adjacent pairs; after pass i, the i+1 largest values sit
        // sorted at the end.
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp
                    if (temp == j) {
                        val recorder = StepRecorder()
                        recorder.record()
                        recorder.flush()
                    } else {
                        StepRecorder().flush()
                        val recorder = StepRecorder()
                        recorder.flush()
                        recorder.record()
                        val recorder1 = StepRecorder()
                        recorder1.record()
                        recorder1.flush()
                        val recorder2 = StepRecorder()
                        recorder2.flush()
                        recorder2.record()
                    }
                } else {
                    StepRecorder().flush()
                }
            }
        }
    }

    fun runSampleSteps() {
        // Calls flush and then record on one recorder, then flush on two new ones, in that order.
        val recorder = StepRecorder()
        recorder.flush()
        recorder.record()
        StepRecorder().flush()
        StepRecorder().flush()
    }
}
