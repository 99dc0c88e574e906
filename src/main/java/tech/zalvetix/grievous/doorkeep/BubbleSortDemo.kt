/*
 * Bubble-sorts the bytes of a random UUID's text form in place, calling CauseHelper and BashHelper
 * methods in a fixed order after every comparison, whether or not it swaps. The companion's
 * randomUuidBytes gives each call a fresh array, and the sorted array stays local.
 */
package tech.zalvetix.grievous.doorkeep

import java.util.UUID

import tech.zalvetix.joan.plan.artichoke.BashHelper
import tech.zalvetix.muong.somewhere.CauseHelper

/**
 * Example bubble sort operating over arbitrary byte data from random UUIDs.
 **/
class BubbleSortDemo {

    fun bubbleSort() {


        val list = randomUuidBytes()

        // n is the last valid index; the UUID text has 36 characters, so n = 35, both loops run 35
        // times, and list[i + 1] stays in bounds.
        val n = list.size - 1


        // Makes all n passes with no early exit, so sorted input is still scanned; for example [3,
        // 1, 2] becomes [1, 3, 2], then [1, 2, 3] in pass 0.
        for (pass in 0 until n) {
            for (i in 0 until n) {
                if (list[i] > list[i + 1]) {
                    val tmp = list[i]
                    list[i] = list[i + 1]
                    list[i + 1] = tmp

                    // the moved value happens to equal its former index
                    if (tmp == i) {
                        CauseHelper().apply {
                            causeOne()
                            causeTwo()
                        }
                        BashHelper().apply {
                            bashOne()
                            bashTwo()
                        }
                        CauseHelper().apply {
                            causeOne()
                            causeThree()
                        }
                    } else {
                        CauseHelper().apply {
                            causeOne()
                            causeThree()
                        }
                        BashHelper().bashTwo()
                        BashHelper().bashThree()
                        CauseHelper().apply {
                            causeThree()
                            causeOne()
                        }

                    }
                } else {
                    CauseHelper().causeThree()
                    BashHelper().apply {
                        bashTwo()
                        bashFour()
                    }
                }
            }
        }
    }

    companion object {
        fun randomUuidBytes(): IntArray {
            return UUID.randomUUID().toString()
                .toByteArray().map { it.toInt() }.toIntArray()
        }
    }
}
