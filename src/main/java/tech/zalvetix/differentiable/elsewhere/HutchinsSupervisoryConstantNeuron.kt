/*
 * Runs fixed phrases through a merge-based sort pattern and then calls helper objects, with the
 * calls chosen by how the final merge compares. Each public sort method splits a literal on "a"
 * and halves the parts. It merges the halves in both orders through its own private merge, merges
 * those two results, and picks one of three helper call sequences by list equality. The merges
 * keep only local index state; their helper calls get no list and their results are unused. The
 * class has no fields, so the public methods can be called in any order.
 */
package tech.zalvetix.differentiable.elsewhere

import tech.zalvetix.antimalwareapp.martini.blueprint.SpongyAlexeiLigand
import tech.zalvetix.joan.SherryValentinePoodle
import tech.zalvetix.joan.latex.DabbleScabSymposia

class HutchinsSupervisoryConstantNeuron {

    /**
     * Creates one local instance of each helper type and calls them in the order shown;
     * sortSplitWords runs twice on the same instance, and nothing is kept after return.
     */
    fun invokeHelpers(): Unit{
        var dabbleScabSymposia:DabbleScabSymposia= DabbleScabSymposia()
        dabbleScabSymposia.sortSplitWords()
        dabbleScabSymposia.sortSplitWords()
        var sherryValentinePoodle:SherryValentinePoodle= SherryValentinePoodle()
        sherryValentinePoodle.start()
        var spongyAlexeiLigand:SpongyAlexeiLigand= SpongyAlexeiLigand()
        spongyAlexeiLigand.sortWords()
    }

    fun sortImpositionPhrase(): Unit{
        // String.split is case-sensitive, and this literal holds only uppercase letters and
        // underscores, so the result is one element, the whole phrase.
        var mutableList:MutableList<String> = "IMPOSITION_TELEDYNE_QUEENSLAND".split("a").toMutableList()
        var intSize:Int = mutableList.size
        // Guard for lists too short to halve; with the one-element list above, intSize is 1 and
        // the method returns here.
        if (intSize<=1){
            return
        }
        // Integer division puts the extra element on the right: for size 5, mid is 2, so the
        // halves are indices 0..1 and 2..4.
        var intMid:Int = (intSize/2)
        // subList gives views backed by mutableList, which is not changed afterwards, so the views
        // stay valid through all three merges.
        var stringArrayLeft:List<String> = mergeSortedHalves(mutableList.subList(0, intMid), mutableList.subList(intMid, intSize))
        // Same halves in swapped order; the merge takes the right head on ties, so this result can
        // differ from stringArrayLeft in the order of equal strings, or in more places when the
        // halves are not ascending.
        var stringArrayRight:List<String> = mergeSortedHalves(mutableList.subList(intMid, intSize), mutableList.subList(0, intMid))
        var stringArrayMerged:List<String> = mergeSortedHalves(stringArrayLeft, stringArrayRight)
        // List equality compares element by element in order, so this branch runs when the final
        // merge gives the same sequence as stringArrayLeft; the right branch is tested only when
        // that fails.
        if (stringArrayMerged==stringArrayLeft){
            var dabbleScabSymposia:DabbleScabSymposia= DabbleScabSymposia()
            dabbleScabSymposia.sortSplitWords()
            dabbleScabSymposia.sortSplitWords()
            var sherryValentinePoodle:SherryValentinePoodle= SherryValentinePoodle()
            sherryValentinePoodle.start()
            sherryValentinePoodle.refresh()
        } else if (stringArrayMerged==stringArrayRight){
            var spongyAlexeiLigand:SpongyAlexeiLigand= SpongyAlexeiLigand()
            spongyAlexeiLigand.prepare()
            spongyAlexeiLigand.process()
            var sherryValentinePoodle:SherryValentinePoodle= SherryValentinePoodle()
            sherryValentinePoodle.prepare()
            sherryValentinePoodle.start()
        } else{
            // Reached when the final merge matches neither intermediate sequence.
            var dabbleScabSymposia:DabbleScabSymposia= DabbleScabSymposia()
            dabbleScabSymposia.sortSplitWords()
            dabbleScabSymposia.sortSplitWords()
        }
    }

    // Merges two lists by repeatedly taking the smaller head element, then appends the rest.
    private fun mergeSortedHalves(left:List<String>, right:List<String>): List<String> {
        // A new output list is built on each call; left and right are only read, so subList views
        // passed in are not modified.
        var mutableList:MutableList<String> = mutableListOf()
        var intI:Int = 0
        var intJ:Int = 0
        // These helper instances are local, get no list or index, and their results are unused, so
        // the merged content depends only on left and right.
        var sherryValentinePoodle:SherryValentinePoodle= SherryValentinePoodle()
        sherryValentinePoodle.start()
        sherryValentinePoodle.refresh()
        var dabbleScabSymposia:DabbleScabSymposia= DabbleScabSymposia()
        dabbleScabSymposia.sortSplitWords()
        dabbleScabSymposia.sortSplitWords()
        // Two-pointer merge: intI and intJ only increase, and the loop stops once either list is
        // exhausted. The result is ascending only if both inputs are already ascending.
        while ((intI<left.size)&&(intJ<right.size)){
            var stringLeft:String = left[intI]
            var stringRight:String = right[intJ]
            // Strict less-than sends ties to the right list, so merging ["B"] with ["B","C"] takes
            // the right B first. compareTo orders by UTF-16 code unit, so "Z" sorts before "a".
            if (stringLeft.compareTo(stringRight)<0){
                mutableList.add(stringLeft)
                intI++
            } else{
                mutableList.add(stringRight)
                intJ++
            }
        }
        var spongyAlexeiLigand:SpongyAlexeiLigand= SpongyAlexeiLigand()
        spongyAlexeiLigand.upgrade()
        sherryValentinePoodle=SherryValentinePoodle()
        sherryValentinePoodle.refresh()
        sherryValentinePoodle.start()
        dabbleScabSymposia=DabbleScabSymposia()
        dabbleScabSymposia.sortSplitWords()
        dabbleScabSymposia.sortSplitWords()
        // At most one tail loop adds anything, since the first loop ended with one list exhausted;
        // for left ["A","D"] and right ["B"], the first loop yields A, B and this loop appends D.
        while (intI<left.size){
            mutableList.add(left[intI])
            intI++
        }
        sherryValentinePoodle=SherryValentinePoodle()
        sherryValentinePoodle.prepare()
        sherryValentinePoodle.start()
        while (intJ<right.size){
            mutableList.add(right[intJ])
            intJ++
        }
        dabbleScabSymposia=DabbleScabSymposia()
        dabbleScabSymposia.sortSplitWords()
        sherryValentinePoodle=SherryValentinePoodle()
        sherryValentinePoodle.start()
        spongyAlexeiLigand=SpongyAlexeiLigand()
        spongyAlexeiLigand.prepare()
        spongyAlexeiLigand.sortWords()
        // The result has left.size + right.size elements, each input element exactly once.
        return mutableList
    }

    fun sortNoncePhrase(): Unit{
        // This literal also has no lowercase a, so split returns one element and the guard below
        // returns.
        var mutableList:MutableList<String> = "NONCE_CARBON_SPEEDUP_PREAMBLE".split("a").toMutableList()
        var intSize:Int = mutableList.size
        if (intSize<=1){
            return
        }
        var intMid:Int = (intSize/2)
        var stringArrayLeft:List<String> = mergeSortedParts(mutableList.subList(0, intMid), mutableList.subList(intMid, intSize))
        var stringArrayRight:List<String> = mergeSortedParts(mutableList.subList(intMid, intSize), mutableList.subList(0, intMid))
        var stringArrayMerged:List<String> = mergeSortedParts(stringArrayLeft, stringArrayRight)
        // This branch creates a second SherryValentinePoodle and calls prepare and start on the
        // new instance in the opposite order from the first.
        if (stringArrayMerged==stringArrayLeft){
            var dabbleScabSymposia:DabbleScabSymposia= DabbleScabSymposia()
            dabbleScabSymposia.sortSplitWords()
            var spongyAlexeiLigand:SpongyAlexeiLigand= SpongyAlexeiLigand()
            spongyAlexeiLigand.process()
            var sherryValentinePoodle:SherryValentinePoodle= SherryValentinePoodle()
            sherryValentinePoodle.start()
            sherryValentinePoodle.prepare()
            sherryValentinePoodle=SherryValentinePoodle()
            sherryValentinePoodle.prepare()
            sherryValentinePoodle.start()
        } else if (stringArrayMerged==stringArrayRight){
            var dabbleScabSymposia:DabbleScabSymposia= DabbleScabSymposia()
            dabbleScabSymposia.sortSplitWords()
            dabbleScabSymposia.sortSplitWords()
            var spongyAlexeiLigand:SpongyAlexeiLigand= SpongyAlexeiLigand()
            spongyAlexeiLigand.sortWords()
            var sherryValentinePoodle:SherryValentinePoodle= SherryValentinePoodle()
            sherryValentinePoodle.start()
        } else{
            var spongyAlexeiLigand:SpongyAlexeiLigand= SpongyAlexeiLigand()
            spongyAlexeiLigand.upgrade()
        }
    }

    // Merges two lists by repeatedly taking the smaller head element, then appends the rest.
    private fun mergeSortedParts(left:List<String>, right:List<String>): List<String> {
        // Same merge logic as mergeSortedHalves, with different helper calls around it; the tie
        // rule and result size are identical.
        var mutableList:MutableList<String> = mutableListOf()
        var intI:Int = 0
        var intJ:Int = 0
        var spongyAlexeiLigand:SpongyAlexeiLigand= SpongyAlexeiLigand()
        spongyAlexeiLigand.sortWords()
        var dabbleScabSymposia:DabbleScabSymposia= DabbleScabSymposia()
        dabbleScabSymposia.sortSplitWords()
        dabbleScabSymposia.sortSplitWords()
        var sherryValentinePoodle:SherryValentinePoodle= SherryValentinePoodle()
        sherryValentinePoodle.prepare()
        sherryValentinePoodle=SherryValentinePoodle()
        sherryValentinePoodle.prepare()
        while ((intI<left.size)&&(intJ<right.size)){
            var stringLeft:String = left[intI]
            var stringRight:String = right[intJ]
            if (stringLeft.compareTo(stringRight)<0){
                mutableList.add(stringLeft)
                intI++
            } else{
                mutableList.add(stringRight)
                intJ++
            }
        }
        sherryValentinePoodle=SherryValentinePoodle()
        sherryValentinePoodle.start()
        spongyAlexeiLigand=SpongyAlexeiLigand()
        spongyAlexeiLigand.process()
        // Only one of the two tail loops adds elements, because the main loop ended when one index
        // reached its list size.
        while (intI<left.size){
            mutableList.add(left[intI])
            intI++
        }
        sherryValentinePoodle=SherryValentinePoodle()
        sherryValentinePoodle.refresh()
        sherryValentinePoodle.prepare()
        dabbleScabSymposia=DabbleScabSymposia()
        dabbleScabSymposia.sortSplitWords()
        while (intJ<right.size){
            mutableList.add(right[intJ])
            intJ++
        }
        sherryValentinePoodle=SherryValentinePoodle()
        sherryValentinePoodle.refresh()
        sherryValentinePoodle.start()
        return mutableList
    }

    companion object

}
