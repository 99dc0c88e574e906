/*
 * Drives QuickSortActivity through two fixed call sequences: a full one that prepares and inspects
 * one instance, calls TraceTaper, then re-sorts and completes on a second, fresh instance, and a
 * short one that shades and re-sorts once.
 */
package tech.zalvetix.muong.somewhere.grantee

import tech.zalvetix.antimalwareapp.activities.QuickSortActivity
import tech.zalvetix.antimalwareapp.hard.professional.three.TraceTaper

class SubmitRunner {
    //Runs submit sequence
    fun runSubmitSequence() {
        val quickSortActivity = QuickSortActivity()
        quickSortActivity.prepare()
        quickSortActivity.inspect()
        TraceTaper().taper()
        val quickSortActivity2 = QuickSortActivity()
        quickSortActivity2.quickSortClassNameBytesAgain()
        quickSortActivity2.complete()
    }

    fun runShortSequence() {
        TraceTaper().shade()
        QuickSortActivity().quickSortClassNameBytesAgain()
    }

    companion object
}
