/*
 * Pairs small sorting routines with fixed call sequences on EffaceSightExtractor and
 * BureaucracyDoomsdayBenaresRayleigh. The companion builds byte arrays from random UUID strings.
 * The two bubble sorts order these arrays in place and choose a call sequence at every comparison.
 * The two merge-sort methods split a literal, merge its halves in both orders, and branch on which
 * of those merges the final merge equals. The class keeps no fields and each call site makes new
 * helper instances, so the public methods need no particular call order.
 */
package tech.zalvetix.differentiable.elsewhere.rink

import java.util.UUID

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.BureaucracyDoomsdayBenaresRayleigh
import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.EffaceSightExtractor

class CrestviewFilterGibberish {
    companion object {
        /**
         * UUID.toString gives 36 characters of lower-case hex digits and hyphens, so this returns
         * 36 ASCII codes: 45 for '-', 48 to 57 for digits, and 97 to 102 for a to f. Each call
         * draws a new random UUID.
         */
        fun uuidBytes(): IntArray {
            val uuid = UUID.randomUUID().toString()
            return uuid.toByteArray().map { it.toInt() }.toIntArray()
        }

        /**
         * Builds the same kind of 36-value array as uuidBytes; the UUID object is converted to
         * text only in the return expression.
         */
        fun uuidBytesAlt(): IntArray {
            val uuid = UUID.randomUUID()
            return uuid.toString().toByteArray().map { it.toInt() }.toIntArray()
        }
    }

    fun mergeSortSplitWords() {
        // Case-sensitive split: the literal has no lower-case a, so input has one element and the
        // method returns here without merging.
        val input = "OBTRUSION_CILIATE_CRUSH".split("a").toMutableList()
        if (input.size <= 1) return

        val middle = input.size / 2
        val left = input.subList(0, middle)
        val right = input.subList(middle, input.size)

        // Each merge builds a new list, while left and right remain subList views over input.
        val leftFirst = mergeWordLists(left, right)
        val rightFirst = mergeWordLists(right, left)
        val merged = mergeWordLists(leftFirst, rightFirst)

        // List == compares contents; leftFirst is checked before rightFirst, so if merged equals
        // both lists, this first branch runs.
        if (merged == leftFirst) {
            EffaceSightExtractor().dubiousPortentZkdhfDzbDyE()
            val h2 = BureaucracyDoomsdayBenaresRayleigh()
            h2.weddingRdcgsVWCHu()
            h2.deaconessViewUchikBiMR()
        } else if (merged == rightFirst) {
            val h1 = EffaceSightExtractor()
            h1.groundselAlanMkbpwvjnQaZM()
            h1.martialMhvdpJqFm()
            BureaucracyDoomsdayBenaresRayleigh().weddingRdcgsVWCHu()
            BureaucracyDoomsdayBenaresRayleigh().tollgateTechnicOjbxdLFCaFd()
            val h2 = EffaceSightExtractor()
            h2.dubiousPortentZkdhfDzbDyE()
            h2.groundselAlanMkbpwvjnQaZM()
        } else {
            val h1 = EffaceSightExtractor()
            h1.martialMhvdpJqFm()
            h1.groundselAlanMkbpwvjnQaZM()
            BureaucracyDoomsdayBenaresRayleigh().deaconessViewUchikBiMR()
            BureaucracyDoomsdayBenaresRayleigh().tollgateTechnicOjbxdLFCaFd()
        }
    }

    /**
     * Two-pointer merge: while both lists have elements, the smaller head is appended, with ties
     * going to right. What remains of left and then of right is copied after that. The result is
     * sorted only if both inputs are, e.g. ["B", "D"] with ["A", "C"] gives ["A", "B", "C", "D"].
     */
    private fun mergeWordLists(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        val rayleigh = BureaucracyDoomsdayBenaresRayleigh()
        rayleigh.weddingRdcgsVWCHu()
        rayleigh.groundworkMonsTnnhAaZ()
        val extractor = EffaceSightExtractor()
        extractor.dubiousPortentZkdhfDzbDyE()
        extractor.martialMhvdpJqFm()
        val rayleigh1 = BureaucracyDoomsdayBenaresRayleigh()
        rayleigh1.deaconessViewUchikBiMR()
        rayleigh1.groundworkMonsTnnhAaZ()
        val extractor1 = EffaceSightExtractor()
        extractor1.dubiousPortentZkdhfDzbDyE()
        extractor1.groundselAlanMkbpwvjnQaZM()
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
        BureaucracyDoomsdayBenaresRayleigh().weddingRdcgsVWCHu()
        EffaceSightExtractor().groundselAlanMkbpwvjnQaZM()
        BureaucracyDoomsdayBenaresRayleigh().groundworkMonsTnnhAaZ()
        EffaceSightExtractor().groundselAlanMkbpwvjnQaZM()
        // Only one of the tail loops can add elements, because the main loop stops as soon as one
        // side runs out.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        BureaucracyDoomsdayBenaresRayleigh().weddingRdcgsVWCHu()
        EffaceSightExtractor().martialMhvdpJqFm()
        EffaceSightExtractor().martialMhvdpJqFm()
        BureaucracyDoomsdayBenaresRayleigh().deaconessViewUchikBiMR()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        EffaceSightExtractor().martialMhvdpJqFm()
        val rayleigh2 = BureaucracyDoomsdayBenaresRayleigh()
        rayleigh2.groundworkMonsTnnhAaZ()
        rayleigh2.tollgateTechnicOjbxdLFCaFd()
        val extractor2 = EffaceSightExtractor()
        extractor2.martialMhvdpJqFm()
        extractor2.dubiousPortentZkdhfDzbDyE()
        return result
    }

    fun bubbleSortUuidBytes() {
        // arr holds 36 values, so the outer loop makes 35 passes and each inner pass makes 35
        // comparisons, 1225 in all, each reaching one of the call branches below.
        val arr = uuidBytes()
        for (i in 0 until arr.size - 1) {
            // Every pass walks the whole array.
            for (j in 0 until arr.size - 1) {
                // Strict > leaves equal values in their order, so repeated characters never swap;
                // after pass k, the k + 1 largest values sit at the end.
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    // tmp is the larger value, just moved to j + 1; it is compared here with the
                    // index j, not with another element.
                    if (tmp == j) {
                        BureaucracyDoomsdayBenaresRayleigh().weddingRdcgsVWCHu()
                        EffaceSightExtractor().dubiousPortentZkdhfDzbDyE()
                        BureaucracyDoomsdayBenaresRayleigh().weddingRdcgsVWCHu()
                    } else {
                        EffaceSightExtractor().martialMhvdpJqFm()
                        BureaucracyDoomsdayBenaresRayleigh().weddingRdcgsVWCHu()
                        EffaceSightExtractor().groundselAlanMkbpwvjnQaZM()
                        BureaucracyDoomsdayBenaresRayleigh().deaconessViewUchikBiMR()
                    }
                } else {
                    BureaucracyDoomsdayBenaresRayleigh().groundworkMonsTnnhAaZ()
                }
            }
        }
    }

    fun bubbleSortUuidBytesAlt() {
        // Same in-place sort as bubbleSortUuidBytes on a fresh random array, with 35 passes of 35
        // comparisons; only the helper calls in each branch differ.
        val arr = uuidBytesAlt()
        for (i in 0 until arr.size - 1) {
            for (j in 0 until arr.size - 1) {
                if (arr[j] > arr[j + 1]) {
                    val tmp = arr[j]
                    arr[j] = arr[j + 1]
                    arr[j + 1] = tmp
                    if (tmp == j) {
                        val extractor = EffaceSightExtractor()
                        extractor.groundselAlanMkbpwvjnQaZM()
                        extractor.martialMhvdpJqFm()
                        val rayleigh = BureaucracyDoomsdayBenaresRayleigh()
                        rayleigh.groundworkMonsTnnhAaZ()
                        rayleigh.deaconessViewUchikBiMR()
                    } else {
                        EffaceSightExtractor().martialMhvdpJqFm()
                    }
                } else {
                    val extractor = EffaceSightExtractor()
                    extractor.groundselAlanMkbpwvjnQaZM()
                    extractor.dubiousPortentZkdhfDzbDyE()
                    val rayleigh = BureaucracyDoomsdayBenaresRayleigh()
                    rayleigh.groundworkMonsTnnhAaZ()
                    rayleigh.tollgateTechnicOjbxdLFCaFd()
                    BureaucracyDoomsdayBenaresRayleigh().weddingRdcgsVWCHu()
                    EffaceSightExtractor().dubiousPortentZkdhfDzbDyE()
                }
            }
        }
    }

    fun mergeSortSplitWordsAlt() {
        // This literal's only A is upper case, so split("a") leaves one element and the early
        // return is taken.
        val input = "IEEE_WOMEN_APART_STRATUS".split("a").toMutableList()
        if (input.size <= 1) return

        val middle = input.size / 2
        val left = input.subList(0, middle)
        val right = input.subList(middle, input.size)

        val leftFirst = mergeWordListsAlt(left, right)
        val rightFirst = mergeWordListsAlt(right, left)
        val merged = mergeWordListsAlt(leftFirst, rightFirst)

        // As in mergeSortSplitWords, contents equality with leftFirst is checked before
        // rightFirst.
        if (merged == leftFirst) {
            val rayleigh = BureaucracyDoomsdayBenaresRayleigh()
            rayleigh.weddingRdcgsVWCHu()
            rayleigh.deaconessViewUchikBiMR()
            EffaceSightExtractor().martialMhvdpJqFm()
            EffaceSightExtractor().dubiousPortentZkdhfDzbDyE()
            val rayleigh1 = BureaucracyDoomsdayBenaresRayleigh()
            rayleigh1.deaconessViewUchikBiMR()
            rayleigh1.weddingRdcgsVWCHu()
        } else if (merged == rightFirst) {
            EffaceSightExtractor().dubiousPortentZkdhfDzbDyE()
        } else {
            val rayleigh = BureaucracyDoomsdayBenaresRayleigh()
            rayleigh.deaconessViewUchikBiMR()
            rayleigh.groundworkMonsTnnhAaZ()
            EffaceSightExtractor().groundselAlanMkbpwvjnQaZM()
        }
    }

    /**
     * Same merge rule as mergeWordLists: the smaller head goes first with ties taken from right,
     * then left's tail, then right's tail. Only the surrounding helper calls differ.
     */
    private fun mergeWordListsAlt(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        EffaceSightExtractor().dubiousPortentZkdhfDzbDyE()
        BureaucracyDoomsdayBenaresRayleigh().groundworkMonsTnnhAaZ()
        val rayleigh = BureaucracyDoomsdayBenaresRayleigh()
        rayleigh.weddingRdcgsVWCHu()
        rayleigh.tollgateTechnicOjbxdLFCaFd()
        val extractor = EffaceSightExtractor()
        extractor.martialMhvdpJqFm()
        extractor.dubiousPortentZkdhfDzbDyE()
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
        val extractor1 = EffaceSightExtractor()
        extractor1.martialMhvdpJqFm()
        extractor1.groundselAlanMkbpwvjnQaZM()
        val rayleigh1 = BureaucracyDoomsdayBenaresRayleigh()
        rayleigh1.groundworkMonsTnnhAaZ()
        rayleigh1.tollgateTechnicOjbxdLFCaFd()
        // Example: for left ["C"] and right ["A", "B"], the main loop takes A and B, and this loop
        // then appends C.
        while (i < left.size) {
            result.add(left[i])
            i++
        }
        val rayleigh2 = BureaucracyDoomsdayBenaresRayleigh()
        rayleigh2.weddingRdcgsVWCHu()
        rayleigh2.tollgateTechnicOjbxdLFCaFd()
        while (j < right.size) {
            result.add(right[j])
            j++
        }
        EffaceSightExtractor().groundselAlanMkbpwvjnQaZM()
        BureaucracyDoomsdayBenaresRayleigh().tollgateTechnicOjbxdLFCaFd()
        return result
    }
}
