/*
 * Splits fixed phrases and merges their halves with plain two-pointer merges, then compares the
 * final merge with the two intermediate ones. Both public sort methods share one pattern: split on
 * "a", halve at size / 2, merge the halves in both orders, merge those results and compare by list
 * equality. Each has its own private merge with the same logic. That merge takes the right element
 * on ties and only reads its inputs. The class holds no state.
 */
package tech.zalvetix.differentiable.elsewhere

class InadvisablePermalloyThatFatty {

    fun sortDisulfidePhrase(): Unit{
        // The split on lowercase a is case-sensitive; this all-uppercase literal yields one
        // element, so intSize is 1 and the guard returns.
        var mutableList:MutableList<String> = "FREDRICKSON_DISULFIDE_BURLESQUE_FLAGGING".split("a").toMutableList()
        var intSize:Int = mutableList.size
        if (intSize<=1){
            return
        }
        // For odd sizes the right half is one longer: size 3 gives mid 1, halves [0] and [1, 2].
        var intMid:Int = (intSize/2)
        var stringArrayLeft:List<String> = mergeSortedHalves(mutableList.subList(0, intMid), mutableList.subList(intMid, intSize))
        // Swapped operand order; ties go to the right operand, so this can order equal strings
        // differently from stringArrayLeft.
        var stringArrayRight:List<String> = mergeSortedHalves(mutableList.subList(intMid, intSize), mutableList.subList(0, intMid))
        var stringArrayMerged:List<String> = mergeSortedHalves(stringArrayLeft, stringArrayRight)
        if (stringArrayMerged==stringArrayLeft){
        } else if (stringArrayMerged==stringArrayRight){
        } else{
        }
    }

    // Merges two lists by repeatedly taking the smaller head element, then appends the rest.
    private fun mergeSortedHalves(left:List<String>, right:List<String>): List<String> {
        // A fresh output list is built on each call; left and right, which can be subList views,
        // are only read.
        var mutableList:MutableList<String> = mutableListOf()
        var intI:Int = 0
        var intJ:Int = 0
        while ((intI<left.size)&&(intJ<right.size)){
            var stringLeft:String = left[intI]
            var stringRight:String = right[intJ]
            // Strict comparison sends ties to the right list, so merging ["X"] with ["X"] yields
            // the right X first; order is by UTF-16 code unit, uppercase before lowercase.
            if (stringLeft.compareTo(stringRight)<0){
                mutableList.add(stringLeft)
                intI++
            } else{
                mutableList.add(stringRight)
                intJ++
            }
        }
        // Only one tail loop adds elements, since the main loop ends when either index reaches its
        // list size.
        while (intI<left.size){
            mutableList.add(left[intI])
            intI++
        }
        while (intJ<right.size){
            mutableList.add(right[intJ])
            intJ++
        }
        return mutableList
    }

    fun sortContrastPhrase(): Unit{
        // Also all uppercase, so the split on a gives one element and the method returns at the
        // guard.
        var mutableList:MutableList<String> = "CONTRAST_LATINATE_TRAFFIC_STAFFORD".split("a").toMutableList()
        var intSize:Int = mutableList.size
        if (intSize<=1){
            return
        }
        var intMid:Int = (intSize/2)
        var stringArrayLeft:List<String> = mergeSortedParts(mutableList.subList(0, intMid), mutableList.subList(intMid, intSize))
        var stringArrayRight:List<String> = mergeSortedParts(mutableList.subList(intMid, intSize), mutableList.subList(0, intMid))
        var stringArrayMerged:List<String> = mergeSortedParts(stringArrayLeft, stringArrayRight)
        if (stringArrayMerged==stringArrayLeft){
        } else if (stringArrayMerged==stringArrayRight){
        } else{
        }
    }

    // Merges two lists by repeatedly taking the smaller head element, then appends the rest.
    private fun mergeSortedParts(left:List<String>, right:List<String>): List<String> {
        // Same logic as mergeSortedHalves: the result has left.size + right.size elements and is
        // ascending only when both inputs are ascending.
        var mutableList:MutableList<String> = mutableListOf()
        var intI:Int = 0
        var intJ:Int = 0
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
        while (intI<left.size){
            mutableList.add(left[intI])
            intI++
        }
        while (intJ<right.size){
            mutableList.add(right[intJ])
            intJ++
        }
        return mutableList
    }

    fun noOp(): Unit{
    }

    companion object

}
