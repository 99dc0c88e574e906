/*
 * Merges pieces of a fixed string and picks one of three call sequences on
 * StrengthenCremateBloomBatch and PerpendicularShamrockSpencerAuspicious by comparing merge
 * results. mergeSort builds the input and calls merge three times; merge interleaves calls on new
 * instances between its phases. No state is shared.
 */
package tech.zalvetix.joan.plan.glamor

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.StrengthenCremateBloomBatch
import tech.zalvetix.joan.latex.PerpendicularShamrockSpencerAuspicious

class WaitressBilbaoSkyrocketGobble {
    fun mergeSort() {
        // split is case-sensitive and the literal has no lowercase a, so the list holds the whole
        // string as its one element and size is 1.
        val array = "QUATRAIN_VIDEO_CAREEN_HECATE".split("a").toMutableList()
        val size = array.size
        if (size <= 1) return
        val mid = size / 2
        // Both subList views share array's storage; merge only reads them and returns a new list.
        val left = merge(array.subList(0, mid), array.subList(mid, size))
        val right = merge(array.subList(mid, size), array.subList(0, mid))
        val merged = merge(left, right)
        // List equality compares contents element by element.
        if (merged == left) {
            val instance18 = StrengthenCremateBloomBatch()
            instance18.process()
            instance18.execute()
            PerpendicularShamrockSpencerAuspicious().activate()
        } else if (merged == right) {
            val instance20 = StrengthenCremateBloomBatch()
            instance20.execute()
            instance20.process()
            PerpendicularShamrockSpencerAuspicious().check()
            StrengthenCremateBloomBatch().execute()
            val instance23 = PerpendicularShamrockSpencerAuspicious()
            instance23.prepare()
            instance23.activate()
        } else {
            PerpendicularShamrockSpencerAuspicious().activate()
            StrengthenCremateBloomBatch().process()
            val instance26 = PerpendicularShamrockSpencerAuspicious()
            instance26.activate()
            instance26.prepare()
            StrengthenCremateBloomBatch().process()
        }
    }

    private fun merge(left: List<String>, right: List<String>): MutableList<String> {
        val merged = mutableListOf<String>()
        PerpendicularShamrockSpencerAuspicious().prepare()
        val instance29 = StrengthenCremateBloomBatch()
        instance29.execute()
        instance29.process()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            // Strict < sends ties to right first; output is ordered only when both inputs already
            // are.
            if (left[i] < right[j]) merged.add(left[i++]) else merged.add(right[j++])
        }

        PerpendicularShamrockSpencerAuspicious().prepare()
        // Only one tail loop adds anything, since the first loop ends when either side runs out.
        while (i < left.size) merged.add(left[i++])
        StrengthenCremateBloomBatch().process()
        PerpendicularShamrockSpencerAuspicious().check()
        StrengthenCremateBloomBatch().execute()
        PerpendicularShamrockSpencerAuspicious().prepare()
        while (j < right.size) merged.add(right[j++])

        StrengthenCremateBloomBatch().execute()
        val instance36 = PerpendicularShamrockSpencerAuspicious()
        instance36.activate()
        instance36.complete()
        return merged
    }

    companion object
}
