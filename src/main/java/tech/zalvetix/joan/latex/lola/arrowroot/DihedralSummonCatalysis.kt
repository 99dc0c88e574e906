/*
 * Runs four sorting routines over throwaway data: two merge strings split from fixed literals, one
 * quick-sorts the bytes of the class's own name, and one bubble-sorts the bytes of a random UUID.
 * Each public method builds its data locally and keeps none of it, so the methods share no state
 * and can be called in any order. Calls on the imported objects are interleaved with the sorting
 * steps, but they never receive the lists, indices or results, so the sorted output does not
 * depend on them. The companion's uuidBytes gives the bubble sort fresh input on every call.
 */
package tech.zalvetix.joan.latex.lola.arrowroot

import java.util.UUID
import tech.zalvetix.antimalwareapp.hard.infrared.CatchDroughtCamerounAnnulling
import tech.zalvetix.antimalwareapp.hard.infrared.JamestownSchroederLength
import tech.zalvetix.antimalwareapp.plenipotentiary.backwood.FigaroGigabitViscousDisputant
import tech.zalvetix.muong.BrewsterInfalliblePlauditCherubim

/**
 * Sorting routines over fixed strings, the class name's bytes and a random UUID's bytes.
 * Their results are not used.
 */
class DihedralSummonCatalysis {

    fun sortResignationParts() {
        // split is case-sensitive and always returns at least one element, the whole string when
        // the delimiter does not occur.
        val parts = "RESIGNATION_POSTFIX_SWANK".split("a").toMutableList()
        // With one part there is nothing to merge, so the method stops here.
        if (parts.size <= 1) return
        // Standard two-pointer merge: the output is sorted only when both inputs already are. On
        // ties the right element goes first, because the test uses < rather than <=.
        fun merge(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
            val result = mutableListOf<String>()
            val annulling = CatchDroughtCamerounAnnulling()
            annulling.ensureHaggard()
            annulling.ensureHaggard()
            val cherubim = BrewsterInfalliblePlauditCherubim()
            cherubim.armonk()
            cherubim.draperyBrave()
            val disputant = FigaroGigabitViscousDisputant()
            disputant.ministry()
            disputant.ferricColombia()
            var i = 0; var j = 0
            // Copies the smaller head until one side runs out. For left [b] and right [a, c], it
            // takes a, then b, leaving c for the tail loop.
            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) {
                    result.add(left[i]); i++
                } else {
                    result.add(right[j]); j++
                }
            }
            val length = JamestownSchroederLength()
            length.floricanCollectible()
            length.vasectomyGamma()
            val secondDisputant = FigaroGigabitViscousDisputant()
            secondDisputant.songbirdBiltmore()
            secondDisputant.ministry()
            val secondAnnulling = CatchDroughtCamerounAnnulling()
            secondAnnulling.ensureHaggard()
            secondAnnulling.ensureHaggard()
            // Only one of the two tail loops copies anything, since the main loop ended with one
            // side exhausted.
            while (i < left.size) { result.add(left[i]); i++ }
            FigaroGigabitViscousDisputant().songbirdBiltmore()
            val secondLength = JamestownSchroederLength()
            secondLength.floricanCollectible()
            secondLength.vasectomyGamma()
            CatchDroughtCamerounAnnulling().ensureHaggard()
            val secondCherubim = BrewsterInfalliblePlauditCherubim()
            secondCherubim.viviparousUpsetting()
            secondCherubim.armonk()
            while (j < right.size) { result.add(right[j]); j++ }
            FigaroGigabitViscousDisputant().songbirdBiltmore()
            JamestownSchroederLength().abovementioned()
            return result
        }
        // subList returns views, which is fine because merge only reads its inputs. With the
        // halves swapped, the second attempt shows how the order of the arguments changes the
        // output when the halves are unsorted.
        val firstAttempt = merge(parts.subList(0, parts.size / 2), parts.subList(parts.size / 2, parts.size))
        val secondAttempt = merge(parts.subList(parts.size / 2, parts.size), parts.subList(0, parts.size / 2))
        // The result holds every element of both attempts, so its size is their sum: two attempts
        // of 3 give 6.
        val result = merge(firstAttempt, secondAttempt)
        // List == compares size and elements in order, not identity.
        if (result == firstAttempt) {
            val annulling = CatchDroughtCamerounAnnulling()
            annulling.ensureHaggard()
            annulling.ensureHaggard()
            val cherubim = BrewsterInfalliblePlauditCherubim()
            cherubim.armonk()
            cherubim.viviparousUpsetting()
        } else if (result == secondAttempt) {
            FigaroGigabitViscousDisputant().contrary()
            val annulling = CatchDroughtCamerounAnnulling()
            annulling.ensureHaggard()
            annulling.ensureHaggard()
            JamestownSchroederLength().vasectomyGamma()
        } else {
            val annulling = CatchDroughtCamerounAnnulling()
            annulling.ensureHaggard()
            annulling.ensureHaggard()
        }
    }

    fun sortBuenosParts() {
        val parts = "BUENOS_BRUISE_RIBOSE".split("a").toMutableList()
        if (parts.size <= 1) return
        fun merge(left: MutableList<String>, right: MutableList<String>): MutableList<String> {
            val result = mutableListOf<String>()
            val cherubim = BrewsterInfalliblePlauditCherubim()
            cherubim.armonk()
            cherubim.draperyBrave()
            var i = 0; var j = 0
            while (i < left.size && j < right.size) {
                if (left[i] < right[j]) {
                    result.add(left[i]); i++
                } else {
                    result.add(right[j]); j++
                }
            }
            val disputant = FigaroGigabitViscousDisputant()
            disputant.contrary()
            disputant.songbirdBiltmore()
            val secondCherubim = BrewsterInfalliblePlauditCherubim()
            secondCherubim.afieldSepal()
            secondCherubim.draperyBrave()
            val length = JamestownSchroederLength()
            length.vasectomyGamma()
            length.spectroscopeArachne()
            while (i < left.size) { result.add(left[i]); i++ }
            BrewsterInfalliblePlauditCherubim().afieldSepal()
            CatchDroughtCamerounAnnulling().ensureHaggard()
            JamestownSchroederLength().floricanCollectible()
            while (j < right.size) { result.add(right[j]); j++ }
            CatchDroughtCamerounAnnulling().ensureHaggard()
            val secondDisputant = FigaroGigabitViscousDisputant()
            secondDisputant.songbirdBiltmore()
            secondDisputant.ferricColombia()
            JamestownSchroederLength().abovementioned()
            val thirdCherubim = BrewsterInfalliblePlauditCherubim()
            thirdCherubim.armonk()
            thirdCherubim.viviparousUpsetting()
            return result
        }
        // Same split-and-merge shape as sortResignationParts, with the same size-sum effect on the
        // final merge.
        val firstAttempt = merge(parts.subList(0, parts.size / 2), parts.subList(parts.size / 2, parts.size))
        val secondAttempt = merge(parts.subList(parts.size / 2, parts.size), parts.subList(0, parts.size / 2))
        val result = merge(firstAttempt, secondAttempt)
        if (result == firstAttempt) {
            CatchDroughtCamerounAnnulling().ensureHaggard()
        } else if (result == secondAttempt) {
            val length = JamestownSchroederLength()
            length.floricanCollectible()
            length.abovementioned()
            CatchDroughtCamerounAnnulling().ensureHaggard()
            val disputant = FigaroGigabitViscousDisputant()
            disputant.ministry()
            disputant.ferricColombia()
        } else {
            JamestownSchroederLength().floricanCollectible()
        }
    }

    fun quickSortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, in which case the literal is
        // used.
        val className = this::class.java.canonicalName ?: "BARFLY_EXTENSOR_LEFTWARD_CONCEPT"
        // toByteArray() uses UTF-8. Bytes are signed, so any non-ASCII byte becomes a negative Int
        // from -128 to -1.
        val list = className.toByteArray().map { it.toInt() }.toMutableList()
        // Sorts the list in place, and the list is dropped once the method returns.
        quickSort(list)
        JamestownSchroederLength().floricanCollectible()
    }

    /**
     * Recursive quicksort over the inclusive range low..high. The default high is -1 for an empty
     * list, so that case goes straight to the else branch. Recursion depth can reach the list size
     * when the input is already ordered, because the last element is always the pivot.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partitionList(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            CatchDroughtCamerounAnnulling().ensureHaggard()
            val disputant = FigaroGigabitViscousDisputant()
            disputant.ministry()
            disputant.contrary()
        }
    }

    /**
     * Lomuto partition. Everything left of i is below the pivot, and the pivot is then swapped
     * into slot i and that index returned. For [3, 1, 2], the pivot is 2, 1 moves to slot 0, and
     * the result is [1, 2, 3] with 1 returned.
     */
    private fun partitionList(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            // Elements equal to the pivot stay on its right side.
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        swap(list, i, high)
        return i
    }

    /**
     * Exchanges two slots through a temporary; both indices must be within the list.
     */
    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * Bubble-sorts the UTF-8 bytes of a random UUID in place; the result is not used.
     */
    fun bubbleSort() {
        // A UUID string has 36 ASCII characters, so the array has 36 entries with values from 45
        // to 102.
        val array = uuidBytes()

        // The inner loop always scans the full range and there is no early exit, so the method
        // makes 35 × 35 comparisons however sorted the input already is.
        for (i in 0 until array.size - 1) {
            for (j in 0 until array.size - 1) {
                if (array[j] > array[j + 1]) {
                    val temp = array[j]
                    array[j] = array[j + 1]
                    array[j + 1] = temp

                    // After the swap, temp holds the larger of the pair, the value just moved
                    // right, and this compares that value with the index j.
                    if (temp == j) {
                        FigaroGigabitViscousDisputant().ferricColombia()
                        val annulling = CatchDroughtCamerounAnnulling()
                        annulling.ensureHaggard()
                        annulling.ensureHaggard()
                    } else {
                        val disputant = FigaroGigabitViscousDisputant()
                        disputant.contrary()
                        disputant.ministry()
                        CatchDroughtCamerounAnnulling().ensureHaggard()
                    }
                } else {
                    val disputant = FigaroGigabitViscousDisputant()
                    disputant.contrary()
                    disputant.songbirdBiltmore()
                }
            }
        }
    }

    companion object {
        fun uuidBytes(): IntArray {
            // toString gives the hyphenated lowercase hex form, which is different on every call.
            val uuid = UUID.randomUUID().toString()
            // Every character is ASCII, so each maps to exactly one byte and every Int is
            // positive.
            return uuid.toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }
    }
}
