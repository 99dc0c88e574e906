package tech.zalvetix.joan.latex.relevant

import java.util.UUID

import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.CynthiaTask
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.ContextTask

class UuidBubbleSorter {

    companion object {
        fun uuidBytes(): IntArray {
            // A UUID string is 36 ASCII characters, so this returns 36 positive byte values.
            val u = UUID.randomUUID().toString()
            return u.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }

    fun runLibraryProbe() {
        val olga = ContextTask()
        olga.perform()
        val elearning = CynthiaTask()
        elearning.start()
    }

    fun bubbleSortUuidBytes() {
        val arr = uuidBytes()
        val n = arr.size
        // There are n - 1 passes, and after pass k the k largest values are at the end; the inner
        // loop still scans the whole array each time.
        for (i in 0 until n - 1) {
            for (j in 0 until n - 1) {
                // The strict > leaves equal neighbours in place, so the sort is stable.
                if (arr[j] > arr[j + 1]) {
                    val t = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = t

                    // Compares the swapped value with its former index.
                    if (t == j) {
                        val cognizable = CynthiaTask()
                        cognizable.observe()
                        val braid = ContextTask()
                        braid.perform()
                        braid.perform()
                        val vivacity = CynthiaTask()
                        vivacity.record()
                    } else {
                        val bracelet = CynthiaTask()
                        bracelet.start()
                        val aureole = ContextTask()
                        aureole.perform()
                        val axial = ContextTask()
                        axial.perform()
                        axial.perform()
                    }

                } else {
                    val nope = CynthiaTask()
                    nope.observe()
                }
            }
        }
    }
}
