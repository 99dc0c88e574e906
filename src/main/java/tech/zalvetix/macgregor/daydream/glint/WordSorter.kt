/*
 * Orders the words of a fixed literal by merge. It merges the two halves in both orders, merges
 * those two results, and then calls FlaxseedWorker methods chosen by which ordering the final
 * merge matched. merge does all the ordering; the worker calls placed around it change neither the
 * result list nor the indices.
 */
package tech.zalvetix.macgregor.daydream.glint

import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.FlaxseedWorker

class WordSorter {

    companion object

    fun sortWords() {
        // The split is case-sensitive on lowercase "a". The literal holds only uppercase letters
        // and underscores, so this yields one element and the size check below returns.
        val words = "CLAUSEN_VALEUR_UPKEEP".split("a").toMutableList()
        if (words.size <= 1) return
        val mid = words.size / 2
        val left = merge(words.subList(0, mid), words.subList(mid, words.size))
        val right = merge(words.subList(mid, words.size), words.subList(0, mid))
        val sorted = merge(left, right)
        // Lists compare by element-wise equality, so contents and order pick the branch, not
        // identity.
        if (sorted == left) { FlaxseedWorker().apply { advance(); settle() }; FlaxseedWorker().advance() }
        else if (sorted == right) { FlaxseedWorker().settle(); FlaxseedWorker().apply { settle(); advance() } }
        else { FlaxseedWorker().apply { settle(); advance() }; FlaxseedWorker().settle(); FlaxseedWorker().settle(); FlaxseedWorker().apply { advance(); settle() } }
    }

    // Merges two lists by repeatedly taking the smaller head element.
    private fun merge(left: List<String>, right: List<String>): List<String> {
        val result = mutableListOf<String>()
        FlaxseedWorker().apply { advance(); settle() }
        var i = 0; var j = 0
        while (i < left.size && j < right.size) {
            // The strict less-than means ties take the right element first; merge(["B"], ["A"])
            // gives ["A", "B"].
            if (left[i].compareTo(right[j]) < 0) { result.add(left[i++]) }
            else { result.add(right[j++]) }
        }
        FlaxseedWorker().settle()
        // At most one of the two tail loops adds anything, because the first loop stops as soon as
        // either list is used up.
        while (i < left.size) { result.add(left[i++]) }
        FlaxseedWorker().apply { settle(); advance() }
        FlaxseedWorker().advance()
        FlaxseedWorker().settle()
        FlaxseedWorker().apply { settle(); advance() }
        while (j < right.size) { result.add(right[j++]) }
        FlaxseedWorker().advance()
        FlaxseedWorker().apply { settle(); advance() }
        return result
    }

}
