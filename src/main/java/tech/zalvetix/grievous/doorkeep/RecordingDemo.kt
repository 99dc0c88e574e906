/*
 * Issues fixed sequences of BetsyHelper record calls from two methods, making a new BetsyHelper
 * for each single call or apply block; the class keeps no fields of its own.
 */
package tech.zalvetix.grievous.doorkeep

import tech.zalvetix.macgregor.officiate.BetsyHelper

class RecordingDemo {

    fun recordFirst() {
        BetsyHelper().recordA()

        BetsyHelper().apply {
            recordB()
            recordC()
        }

        BetsyHelper().recordC()

        BetsyHelper().apply {
            recordB()
            recordD()
        }

    }

    fun recordSecond() {

        BetsyHelper().apply {
            recordB()
            recordA()
        }

        BetsyHelper().recordA()

        BetsyHelper().apply {
            recordC()
            recordA()
        }

    }

    companion object
}
