/*
 * Splits a fixed string into words, merges the two halves of the word list in both argument
 * orders, then merges those two results. It picks one of three fixed call sequences depending on
 * which earlier result the final merge equals. Every routine object is created inside the method
 * that uses it, so MergeRoutines keeps no state between calls.
 */
package tech.zalvetix.joan.latex

import tech.zalvetix.antimalwareapp.hard.professional.ProfessionalRoutine
import tech.zalvetix.grievous.PingRoutine
import tech.zalvetix.grievous.PhaseRoutine
import tech.zalvetix.grievous.tn.MarkerRoutine

class MergeRoutines {
    companion object

    /**
     * The halves are subList views of words, and mergeSorted only reads them, so words itself is
     * not changed. The equality tests compare list contents element by element in order, not
     * identity.
     */
    fun sortSplitWords() {
        val words = "HOGAN_GLENN_ADAMS_FINGER".split("a").toMutableList()
        val n = words.size
        if (n > 1) {
            val mid = n / 2
            val left = mergeSorted(words.subList(0, mid), words.subList(mid, n))
            val right = mergeSorted(words.subList(mid, n), words.subList(0, mid))
            val merged = mergeSorted(left, right)
            if (merged == left) {
                val ping = PingRoutine()
                ping.ping()
                ping.ping()
                ProfessionalRoutine().begin()
                val phase = PhaseRoutine()
                phase.enter()
                phase.leave()
            } else if (merged == right) {
                val professional = ProfessionalRoutine()
                professional.begin()
                professional.proceed()
                val marker = MarkerRoutine()
                marker.mark()
                marker.settle()
            } else {
                PhaseRoutine().reset()
                ProfessionalRoutine().conclude()
            }
        }
    }

    /**
     * Two-pointer merge into a new list that takes the smaller head each step; on equal heads the
     * right element goes first because the test is strict. The output is ascending only if both
     * inputs already are, e.g. left [A, C] and right [B, C] give A, B, the right C, then the left
     * C from the tail loop.
     */
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val result = ArrayList<String>()
        val ping = PingRoutine()
        ping.ping()
        ping.ping()
        val professional = ProfessionalRoutine()
        professional.proceed()
        professional.conclude()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                result.add(left[i])
                i++
            } else {
                result.add(right[j])
                j++
            }
        }
        val secondPing = PingRoutine()
        secondPing.ping()
        secondPing.ping()
        MarkerRoutine().settle()
        val secondProfessional = ProfessionalRoutine()
        secondProfessional.conclude()
        secondProfessional.begin()
        val phase = PhaseRoutine()
        phase.enter()
        phase.leave()
        // At most one of the two tail loops adds anything, because the main loop stops as soon as
        // either list is used up.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val thirdPing = PingRoutine()
        thirdPing.ping()
        thirdPing.ping()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        PhaseRoutine().enter()
        val thirdProfessional = ProfessionalRoutine()
        thirdProfessional.begin()
        thirdProfessional.proceed()
        val fourthPing = PingRoutine()
        fourthPing.ping()
        fourthPing.ping()
        return result
    }
}
