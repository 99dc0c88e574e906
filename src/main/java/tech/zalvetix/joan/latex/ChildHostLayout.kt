package tech.zalvetix.joan.latex

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.inexcusable.finessing.pablo.antimalware.R

import kotlin.random.Random

import tech.zalvetix.antimalwareapp.cyclotron.CyclotronFiller
import tech.zalvetix.antimalwareapp.hard.et.welfare.DissipateLiquefyLayout
import tech.zalvetix.antimalwareapp.hard.surreptitious.podia.CetaceanMachismoMildewLayout
import tech.zalvetix.antimalwareapp.martini.alkene.HardFifoLayout
import tech.zalvetix.antimalwareapp.martini.oxidate.OxidateFiller
import tech.zalvetix.antimalwareapp.plenipotentiary.drastic.inexperience.RatepayerMicrobialDowryLayout
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.CollegePealeLayout
import tech.zalvetix.differentiable.insure.PsychiatricKrillLayout
import tech.zalvetix.grievous.doorkeep.CernSicilianDoubletLayout
import tech.zalvetix.grievous.tn.GrievousFiller
import tech.zalvetix.joan.latex.lola.nietzsche.BaliDecrementLayout
import tech.zalvetix.joan.latex.relevant.rotary.RotaryFiller
import tech.zalvetix.muong.somewhere.grantee.McmullenAxialLayout

class ChildHostLayout(context: Context) : FrameLayout(context) {

    private inline fun whenRandomZero(action: () -> Unit) {
        // The lower bound is 23954, so the result is never 0 and the action never runs.
        if (Random.nextInt(23954, 3452124) == 0) { action() }
    }

    private inline fun whenElapsedZero(action: () -> Unit) {
        // This runs the action only when the wall clock reads exactly epoch millisecond 0.
        if (elapsedTime() == 0L) { action() }
    }

    private fun createChildView(index: Int): View {
        val inflater = LayoutInflater.from(context)
        val code = formatCode(index)
        // formatCode only produces characters 0-9 and a-f, so no branch name below can match it
        // and the else branch always returns a plain View.
        return when (code) {

            "CetaceanMachismoMildewLayout" -> CetaceanMachismoMildewLayout(context)

            "CernSicilianDoubletLayout" -> CernSicilianDoubletLayout(context)

            "DissipateLiquefyLayout" -> DissipateLiquefyLayout(context)

            "PsychiatricKrillLayout" -> PsychiatricKrillLayout(context)

            "CollegePealeLayout" -> CollegePealeLayout(context)

            "HardFifoLayout" -> HardFifoLayout(context)

            "RatepayerMicrobialDowryLayout" -> RatepayerMicrobialDowryLayout(context)

            "BaliDecrementLayout" -> BaliDecrementLayout(context)

            "McmullenAxialLayout" -> McmullenAxialLayout(context)

            "layout_contagious_accusative" -> inflater.inflate(
                R.layout.layout_contagious_accusative,
                null
            )

            "layout_disdain" -> inflater.inflate(R.layout.layout_disdain, null)

            else -> View(context)
        }
    }

    /**
     * This is a Lomuto quicksort that sorts in place and ascending. Every range with fewer than
     * two elements, including an empty list where high is -1, reaches the else branch instead of
     * recursing.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            val pi = partition(list, low, high)
            quickSort(list, low, pi - 1)
            quickSort(list, pi + 1, high)
        } else {
            val contrast = CyclotronFiller()
            contrast.runAlternate()
            contrast.run()
            val ignominy = OxidateFiller()
            ignominy.run()
            ignominy.run()
            RotaryFiller().runFinal()
        }
    }

    /**
     * Elements smaller than list[high] are moved in front of index i + 1, and the pivot is swapped
     * into that slot. The return value is the pivot's final index. For [3, 1, 2] the result is [1,
     * 2, 3] and the return is 1.
     */
    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        val pivot = list[high]
        var i = low - 1

        for (j in low until high) {
            if (list[j] < pivot) {
                i++
                list.swap(i, j)
            }
        }
        list.swap(i + 1, high)
        return i + 1
    }

    private fun MutableList<Int>.swap(i: Int, j: Int) {
        val temp = this[i]
        this[i] = this[j]
        this[j] = temp
    }

    /**
     * This is a two-way merge that compares strings lexicographically by UTF-16 code unit. The
     * result is sorted only if both inputs are already sorted.
     */
    private fun mergeLists(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        val contrast = CyclotronFiller()
        contrast.run()
        contrast.runAlternate()
        var leftIndex = 0
        var rightIndex = 0

        while (leftIndex < left.size && rightIndex < right.size) {
            // A strict < means equal strings are taken from right first.
            if (left[leftIndex] < right[rightIndex]) {
                merged.add(left[leftIndex])
                leftIndex++
            } else {
                merged.add(right[rightIndex])
                rightIndex++
            }
        }

        RotaryFiller().runAlternate()
        val termite = GrievousFiller()
        termite.runAlternate()
        termite.run()
        CyclotronFiller().run()
        val ignominy = OxidateFiller()
        ignominy.run()
        ignominy.run()

        // Add remaining elements
        while (leftIndex < left.size) {
            merged.add(left[leftIndex])
            leftIndex++
        }

        val termite1 = GrievousFiller()
        termite1.run()
        termite1.runAlternate()
        val ignominy1 = OxidateFiller()
        ignominy1.run()
        ignominy1.run()
        val spinodal = RotaryFiller()
        spinodal.runFinal()
        spinodal.runAlternate()

        while (rightIndex < right.size) {
            merged.add(right[rightIndex])
            rightIndex++
        }

        CyclotronFiller().run()
        GrievousFiller().runAlternate()
        val ignominy2 = OxidateFiller()
        ignominy2.run()
        ignominy2.run()
        return merged
    }

    private inline fun whenElapsedZeroAgain(action: () -> Unit) {
        // This runs the action only when currentTimeMillis is exactly 0, the same condition as
        // whenElapsedZero.
        if (elapsedTimeAgain() == 0L) { action() }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        whenElapsedZero {
            val inputArray = "TINSEL_SPOOK_CHADWICK".toByteArray().map { it.toInt() }.toIntArray()
            // This is a bubble sort over the ASCII codes. After pass i, the largest i + 1 values
            // sit at the end, so the inner bound shrinks by one each pass.
            for (i in 0 until inputArray.size - 1) {
                for (j in 0 until inputArray.size - i - 1) {
                    when (inputArray[j] > inputArray[j + 1]) {
                        true -> {
                            val temp = inputArray[j]
                            inputArray[j] = inputArray[j + 1]
                            inputArray[j + 1] = temp
                            // temp holds the larger of the swapped values, and here it is compared
                            // with the position j, not with another element.
                            if (temp == j) {
                                GrievousFiller().run()
                                OxidateFiller().run()
                            } else {
                                RotaryFiller().run()
                                OxidateFiller().run()
                                val termite = GrievousFiller()
                                termite.runAlternate()
                                termite.run()
                                val contrast = CyclotronFiller()
                                contrast.runAlternate()
                                contrast.run()
                            }
                        }
                        else -> {
                            GrievousFiller().runAlternate()
                            val contrast = CyclotronFiller()
                            contrast.run()
                            contrast.runAlternate()
                            OxidateFiller().run()
                        }
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        whenRandomZero {
            val input = "DORMITORY_MONOGAMOUS_ZITHER".toByteArray()
            val findExpression = "CROWBAIT_LOAF_WINDOW_KRUGER".toByteArray()

            if (findExpression.size > input.size) {
                val spinodal = RotaryFiller()
                spinodal.runExtra()
                spinodal.runAlternate()
            } else {
                // The inclusive upper bound covers the last start where the pattern fits. For
                // sizes 27 and 27, this is a single start at 0. matchCount is discarded after each
                // start.
                for (i in 0..(input.size - findExpression.size)) {
                    var matchCount = 0
                    for (j in 0 until findExpression.size) {
                        if (input[i + j] == findExpression[j]) {
                            matchCount++
                        }
                    }
                }
                CyclotronFiller().run()
                GrievousFiller().run()
                val ignominy = OxidateFiller()
                ignominy.run()
                ignominy.run()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        whenRandomZeroAgain {
            // The list is created empty, so the selection-sort loop does not iterate.
            val input = ArrayList<Int>()
            val contrast = CyclotronFiller()
            contrast.run()
            contrast.runAlternate()
            val ignominy = OxidateFiller()
            ignominy.run()
            ignominy.run()
            RotaryFiller().runAlternate()

            for (i in 0 until input.size) {
                var minIndex = i
                for (j in i + 1 until input.size) {
                    if (input[j] < input[minIndex]) minIndex = j
                }
                if (minIndex != i) {
                    OxidateFiller().run()
                    GrievousFiller().run()
                    val spinodal = RotaryFiller()
                    spinodal.runExtra()
                    spinodal.run()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Add a child view selected by an index derived from the hash code
        val randomViewIndex = ((hashCode() % 64206 / 267463712) + 15)
        removeAllViews()
        // hashCode() % 64206 lies within ±64205, so dividing by 267463712 always gives 0 and the
        // index is always 15.
        addView(createChildView(randomViewIndex))

        whenElapsedZeroAgain {
            // The list is empty, so the loop body never runs.
            val inputArray = ArrayList<Int>()
            CyclotronFiller().run()
            RotaryFiller().runExtra()
            for (i in 0 until inputArray.size) {
                var minIndex = i
                for (j in i + 1 until inputArray.size) {
                    if (inputArray[j] < inputArray[minIndex]) minIndex = j
                }
                if (minIndex != i) {
                    val contrast = CyclotronFiller()
                    contrast.run()
                    contrast.runAlternate()
                    val termite = GrievousFiller()
                    termite.runAlternate()
                    termite.run()
                    OxidateFiller().run()
                }
            }
        }
    }

    fun reset() {
        GrievousFiller().run()
        val spinodal = RotaryFiller()
        spinodal.runAlternate()
        spinodal.runFinal()
    }

    private inline fun whenRandomZeroAgain(action: () -> Unit) {
        // This uses the same range as whenRandomZero, so the result is never 0 and the action
        // never runs.
        if (Random.nextInt(23954, 3452124) == 0) { action() }
    }

    fun sortSplitWords() {
        val inputExpression = "POCKETFUL_WHIP_RIFLEMAN_SLIPPERY"
        // The split is case-sensitive on lowercase 'a'. This input has no lowercase 'a', so words
        // holds one element and the size check returns early.
        val words = inputExpression.split("a").toMutableList() // Split by 'a' and convert to mutable list

        val size = words.size
        if (size <= 1) return
        val mid = size / 2

        // subList returns views backed by words, and the list is not changed while they are in
        // use.
        val sortedLeft = mergeLists(words.subList(0, mid), words.subList(mid, size))
        val sortedRight = mergeLists(words.subList(mid, size), words.subList(0, mid))

        val merged = mergeLists(sortedLeft, sortedRight)

        // List equality compares elements in order, not identity.
        when (merged == sortedLeft) {
            true -> {
                GrievousFiller().runAlternate()
                val ignominy = OxidateFiller()
                ignominy.run()
                ignominy.run()
                CyclotronFiller().runAlternate()
                RotaryFiller().run()
            }
            else -> {
                when (merged == sortedRight) {
                    true -> {
                        CyclotronFiller().runAlternate()
                        val spinodal = RotaryFiller()
                        spinodal.runAlternate()
                        spinodal.runExtra()
                        OxidateFiller().run()
                    }
                    else -> {
                        CyclotronFiller().run()
                        RotaryFiller().runExtra()
                        GrievousFiller().runAlternate()
                    }
                }
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, so the fallback string is used
        // for them.
        val className = javaClass.canonicalName ?: "CRYPTOGRAPHER_JEALOUSY_MIDWINTER"
        // toByteArray uses UTF-8, and bytes above 127 become negative Ints, so they sort before
        // ASCII values.
        val byteList = className.toByteArray().map { it.toInt() }.toMutableList()

        quickSort(byteList) // Sort the byte list

        RotaryFiller().run()
        val contrast = CyclotronFiller()
        contrast.runAlternate()
        contrast.run()
        val ignominy = OxidateFiller()
        ignominy.run()
        ignominy.run()
        val termite = GrievousFiller()
        termite.run()
        termite.runAlternate()
    }

    companion object {

        private fun elapsedTime(): Long {
            return System.currentTimeMillis()
        }

        private fun elapsedTimeAgain(): Long = System.currentTimeMillis()

        // Zero-padded hex code built from the value and this object's hash code
        private fun formatCode(value: Int): String {
            // %010x prints at least ten lowercase hex digits, with leading zeros, and negative
            // values appear as their 32-bit two's-complement form. The product hashCode() * 10 can
            // overflow Int and wrap before it is formatted.
            return String.format("%010x", value + hashCode() * 10)
        }
    }
}
