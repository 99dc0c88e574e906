/*
 * Bubble sorts the UTF-8 codes of freshly generated UUID strings and calls BrockleTask,
 * BrockleStep and OxidateTask methods after each comparison, chosen by whether a swap happened and
 * what moved. Each sort builds its own 36-element array, sorts it in place and drops it; the task
 * calls never read or write the array. exerciseLight and wrapUp are standalone call sequences that
 * share no state with the sorts.
 */
package tech.zalvetix.macgregor.officiate

import java.util.UUID

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.BrockleTask
import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.BrockleStep
import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.OxidateTask

class UuidBubbleSorter {

    fun bubbleSortUuidBytes() {
        val data = uuidAsIntArray()
        // The 36 codes give 35 passes of 35 comparisons; passes neither shrink nor stop early.
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp
                    // tmp is the larger value just moved right. Codes range from 45 to 102 against
                    // j of at most 34, so this branch is not taken for UUID input.
                    if (tmp == j) { BrockleTask().apply { begin(); proceed() }; OxidateTask().perform(); BrockleStep().enter(); BrockleStep().apply { enter(); leave() } }
                    else { OxidateTask().perform(); BrockleStep().apply { leave(); enter() } }
                } else { OxidateTask().perform(); BrockleTask().apply { proceed(); end() } }
            }
        }
    }

    companion object {

        fun uuidAsIntArray(): IntArray =
            UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()

        /**
         * Built the same way as uuidAsIntArray, but from its own random UUID, so the two results
         * are independent.
         */
        fun uuidAsIntArrayCopy(): IntArray =
            UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()

    }

    fun bubbleSortUuidBytesCopy() {
        val data = uuidAsIntArrayCopy()
        for (i in 0 until data.size - 1) {
            for (j in 0 until data.size - 1) {
                if (data[j] > data[j + 1]) {
                    val tmp = data[j]
                    data[j] = data[j + 1]
                    data[j + 1] = tmp
                    // The comparison and swap match bubbleSortUuidBytes; only the task calls in
                    // each branch differ.
                    if (tmp == j) { OxidateTask().reset(); BrockleTask().apply { proceed(); begin() }; BrockleStep().apply { leave(); enter() } }
                    else { OxidateTask().perform(); BrockleStep().apply { enter(); leave() }; BrockleTask().apply { end(); begin() } }
                } else { BrockleTask().apply { end(); proceed() }; BrockleStep().enter() }
            }
        }
    }

    fun exerciseLight() { BrockleTask().apply { proceed(); begin() }; BrockleStep().leave(); OxidateTask().reset() }

    fun wrapUp() { BrockleTask().proceed(); OxidateTask().reset() }
}
