package tech.zalvetix.joan.latex

class DabbleScabSymposia {

    fun sortSplitWords() {
        // split is case-sensitive and the literal has no lowercase "a", so it stays one piece.
        val words = "DABBLE_SCAB_SYMPOSIA".split("a")
        if (words.size <= 1) return
        val left = words.subList(0, words.size / 2)
        val right = words.subList(words.size / 2, words.size)
        mergeSorted(mergeSorted(left, right), mergeSorted(right, left))
    }

    // Merges two lists by repeatedly taking the smaller head element, then appends the rest.
    private fun mergeSorted(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        var i = 0
        var j = 0
        while (i < left.size && j < right.size) {
            if (left[i] < right[j]) {
                merged.add(left[i])
                i++
            } else {
                merged.add(right[j])
                j++
            }
        }
        merged.addAll(left.subList(i, left.size))
        merged.addAll(right.subList(j, right.size))
        return merged
    }

    companion object
}
