/*
 * Provides a FrameLayout that clears its children each time it is attached to a window and then
 * adds one view, picked by inflateLayout from a string key built in the companion object. The
 * measure, layout and draw overrides first run the FrameLayout behaviour. They then run extra
 * sorting and helper calls, but only behind a check on the clock or on a random draw. The other
 * members sort the UTF-8 bytes of the class name using one of three identical Lomuto quicksorts,
 * then call helper objects; they share no state with the view overrides.
 */
package tech.zalvetix.joan.plan.artichoke

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.inexcusable.finessing.pablo.antimalware.R

import kotlin.random.Random

import tech.zalvetix.antimalwareapp.cyclotron.LawbreakerPacifyJuliet
import tech.zalvetix.antimalwareapp.data.BeastieTelexBounceTousle
import tech.zalvetix.antimalwareapp.hard.surreptitious.pyridoxine.SlammingScullBedspringKane
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.oviduct.ThuggeePreparativeMaltose
import tech.zalvetix.differentiable.airspace.JeannieAlgolAllotropic
import tech.zalvetix.joan.incite.AssembleButadieneWorkmanlikeRiver
import tech.zalvetix.joan.latex.relevant.LegitimacyKaryatidWappingerMallow
import tech.zalvetix.macgregor.ambling.GuestCorrigendaGiganticFelonious
import tech.zalvetix.muong.somewhere.MetalworkJuxtaposeConferrableCommensurate

/**
 * Only a Context constructor is declared, so there is no constructor that takes an AttributeSet
 * for inflating this view from XML.
 */
class LepidopteristRoughneckBonnieLayout(
    context: Context
) : FrameLayout(context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // now() reads System.currentTimeMillis(), so this block runs only when the wall clock
        // reads exactly zero milliseconds, after super.onDraw has already drawn.
        if (now() == 0L) {
            // Created empty and not filled here, so the selection scan below runs zero iterations
            // and none of its swap-branch helpers are reached.
            val numbers = ArrayList<Int>()
            val juliet = LawbreakerPacifyJuliet()
            juliet.execute()
            juliet.execute()
            // Selection sort scan: look for a smaller element after each position
            for (i in numbers.indices) {
                var minIndex = i
                for (j in i + 1 until numbers.size) {
                    if (numbers[j] < numbers[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val commensurate = MetalworkJuxtaposeConferrableCommensurate()
                    commensurate.prepare()
                    commensurate.process()
                    val maltose = ThuggeePreparativeMaltose()
                    maltose.load()
                    maltose.commit()
                    val allotropic = JeannieAlgolAllotropic()
                    allotropic.compute()
                    allotropic.refresh()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // nextInt(23954, 3452124) draws from 23954 inclusive to 3452124 exclusive; the block runs
        // only when that draw equals zero.
        if (Random.nextInt(23954, 3452124) == 0) {
            val numbers = ArrayList<Int>()
            val allotropic = JeannieAlgolAllotropic()
            allotropic.reset()
            allotropic.refresh()
            LawbreakerPacifyJuliet().execute()
            // Selection sort scan: look for a smaller element after each position
            for (i in numbers.indices) {
                var minIndex = i
                for (j in i + 1 until numbers.size) {
                    if (numbers[j] < numbers[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val tousle = BeastieTelexBounceTousle()
                    tousle.sync()
                    tousle.flush()
                    LawbreakerPacifyJuliet().execute()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (Random.nextInt(23954, 3452124) == 0) {
            // Converts the constant into its UTF-8 byte values, which gives the bubble sort below
            // a fixed, non-empty input.
            val numbers = "ELEAZAR_PUSAN_REROUTING_CETERA".toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            // Bubble sort over the byte values
            for (i in 0 until numbers.size - 1) {
                // Each outer pass moves the largest remaining value to index size - i - 1, so the
                // inner range gets one shorter per pass.
                for (j in 0 until numbers.size - i - 1) {
                    if (numbers[j] > numbers[j + 1]) {
                        val temp = numbers[j]
                        numbers[j] = numbers[j + 1]
                        numbers[j + 1] = temp
                        // temp now holds the larger value that was just moved right; it is
                        // compared with the index j, not with another element, to choose which
                        // helpers run.
                        if (temp == j) {
                            val juliet = LawbreakerPacifyJuliet()
                            juliet.execute()
                            juliet.execute()
                            val maltose = ThuggeePreparativeMaltose()
                            maltose.commit()
                            maltose.load()
                            MetalworkJuxtaposeConferrableCommensurate().process()
                        } else {
                            val tousle = BeastieTelexBounceTousle()
                            tousle.sync()
                            tousle.flush()
                            LegitimacyKaryatidWappingerMallow().check()
                        }
                    } else {
                        val commensurate = MetalworkJuxtaposeConferrableCommensurate()
                        commensurate.process()
                        commensurate.update()
                        LegitimacyKaryatidWappingerMallow().check()
                        val kane = SlammingScullBedspringKane()
                        kane.begin()
                        kane.end()
                    }
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first means a detach followed by a re-attach does not stack a second inflated
        // child.
        removeAllViews()
        // hashCode() % 64206 lies strictly between -64206 and 64206, and integer division by
        // 267463712 truncates that to 0, so the seed is 15; for example, hash 123456 gives 59250,
        // then 0, then 15. Because addView gets no params, the child receives FrameLayout's
        // default MATCH_PARENT size.
        addView(inflateLayout(hashCode() % 64206 / 267463712 + 15))
        // timestamp() reads the same clock as now(), so this uses the same zero-millisecond
        // condition as onDraw.
        if (timestamp() == 0L) {
            val numbers = ArrayList<Int>()
            BeastieTelexBounceTousle().sync()
            val river = AssembleButadieneWorkmanlikeRiver()
            river.calculate()
            river.render()
            val kane = SlammingScullBedspringKane()
            kane.begin()
            kane.end()
            // Selection sort scan: look for a smaller element after each position
            for (i in numbers.indices) {
                var minIndex = i
                for (j in i + 1 until numbers.size) {
                    if (numbers[j] < numbers[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val commensurate = MetalworkJuxtaposeConferrableCommensurate()
                    commensurate.update()
                    commensurate.process()
                    GuestCorrigendaGiganticFelonious().signal()
                }
            }
        }
    }

    /**
     * Puts the inline onDraw clock check into a helper; block runs synchronously on the calling
     * thread.
     */
    private fun runIfNowIsZero(block: () -> Unit) {
        if (now() == 0L) {
            block()
        }
    }

    /**
     * Uses the same random-range guard as onLayout and onMeasure; runOnRandomMatch below has an
     * identical body.
     */
    private fun runOnRandomHit(block: () -> Unit) {
        if (Random.nextInt(23954, 3452124) == 0) {
            block()
        }
    }

    private fun runOnRandomMatch(block: () -> Unit) {
        if (Random.nextInt(23954, 3452124) == 0) {
            block()
        }
    }

    /**
     * Same check as runIfNowIsZero, but it reads the clock through timestamp().
     */
    private fun runIfTimestampIsZero(block: () -> Unit) {
        if (timestamp() == 0L) {
            block()
        }
    }

    /**
     * A null root means the inflated view's own root layout params are not applied; addView in
     * onAttachedToWindow supplies the defaults.
     */
    private fun inflateLayout(seed: Int): View {
        val inflater = LayoutInflater.from(context);
        // layoutKey produces only hex digits, e.g. "0000000019" for seed 15 with a companion hash
        // of 1, and every name below contains letters or underscores outside that set, so the else
        // branch supplies a plain View.
        return when (layoutKey(seed)) {
"layout_steam" -> inflater.inflate(R.layout.layout_steam, null)
"layout_quotient_palette" -> inflater.inflate(R.layout.layout_quotient_palette, null)
"layout_persephone" -> inflater.inflate(R.layout.layout_persephone, null)
"layout_filch_furl" -> inflater.inflate(R.layout.layout_filch_furl, null)
"layout_teleost" -> inflater.inflate(R.layout.layout_teleost, null)
"layout_salish" -> inflater.inflate(R.layout.layout_salish, null)
"layout_bootstrapping_retardation" -> inflater.inflate(R.layout.layout_bootstrapping_retardation, null)
"layout_snotty_chowder" -> inflater.inflate(R.layout.layout_snotty_chowder, null)
"layout_barnes_batch" -> inflater.inflate(R.layout.layout_barnes_batch, null)
"layout_absinthe_neckline" -> inflater.inflate(R.layout.layout_absinthe_neckline, null)
"layout_chapati_hesitater" -> inflater.inflate(R.layout.layout_chapati_hesitater, null)
else -> { View(context) }}
    }

fun sortClassNameBytes() {
    // canonicalName is null for anonymous or local classes, so the constant is used only in that
    // case.
    val classNamePath = this.javaClass.canonicalName ?: "NAME_WERE_AVOID"
    val classNameInBytes = classNamePath.toByteArray(Charsets.UTF_8)
    val sortedArray = classNameInBytes.map { it.toInt() }.toMutableList()
    // Sorts sortedArray in place, in ascending order; classNameInBytes is left unchanged.
    quickSort(sortedArray)
    val commensurate = MetalworkJuxtaposeConferrableCommensurate()
    commensurate.prepare()
    commensurate.update()
    LegitimacyKaryatidWappingerMallow().check()
    GuestCorrigendaGiganticFelonious().validate()
}

/**
 * Recursive quicksort over data[low..high], both ends inclusive. Any range with fewer than two
 * elements, including an empty list where high is -1, runs the helper calls in else. Because the
 * pivot is always the last element, already sorted input recurses to a depth equal to the range
 * length.
 */
private fun quickSort(data: MutableList<Int>, low: Int = 0, high: Int = data.lastIndex) {
    if (low < high) {
        val pivotIndex = partition(data, low, high)
        quickSort(data, low, pivotIndex - 1)
        quickSort(data, pivotIndex + 1, high)
    } else {
        GuestCorrigendaGiganticFelonious().validate()
        MetalworkJuxtaposeConferrableCommensurate().prepare()
        val kane = SlammingScullBedspringKane()
        kane.end()
        kane.begin()
        BeastieTelexBounceTousle().sync()
    }
}

/**
 * Lomuto partition: for [3, 1, 2] with pivot 2, only 1 is smaller, so it swaps to index 0, giving
 * [1, 3, 2]. The pivot then swaps into index 1, giving [1, 2, 3], and the method returns 1.
 */
private fun partition(data: MutableList<Int>, low: Int = 0, high: Int = data.lastIndex): Int {
    val pivot = data[high]
    var i = low
    for (j in low until high) {
        if (data[j] < pivot) {
            swap(data, i, j)
            i++
        }
    }
    // Places the pivot right after the last smaller element, which is its final sorted position;
    // values equal to the pivot stay on its right.
    swap(data, i, high)
    return i
}

private fun swap(data: MutableList<Int>, i: Int, j: Int) {
    val temp = data[i]
    data[i] = data[j]
    data[j] = temp
}

/**
 * Same byte sort as sortClassNameBytes, with its own fallback name and its own copy of the sort
 * helpers; only the calls that follow the sort differ.
 */
fun sortClassNameBytesTwo() {
    val classNamePath = this.javaClass.canonicalName ?: "NEPHEW_INCOMPREHENSION_SOLAR"
    val classNameInBytes = classNamePath.toByteArray(Charsets.UTF_8)
    val sortedArray = classNameInBytes.map { it.toInt() }.toMutableList()
    quickSortTwo(sortedArray)
    val allotropic = JeannieAlgolAllotropic()
    allotropic.reset()
    allotropic.compute()
    val river = AssembleButadieneWorkmanlikeRiver()
    river.calculate()
    river.render()
    LawbreakerPacifyJuliet().execute()
}

/**
 * Recurses like quickSort, but ranges with fewer than two elements only call begin on a new
 * SlammingScullBedspringKane.
 */
private fun quickSortTwo(data: MutableList<Int>, low: Int = 0, high: Int = data.lastIndex) {
    if (low < high) {
        val pivotIndex = partitionTwo(data, low, high)
        quickSortTwo(data, low, pivotIndex - 1)
        quickSortTwo(data, pivotIndex + 1, high)
    } else {
        SlammingScullBedspringKane().begin()
    }
}

/**
 * Behaves the same as partition: strictly smaller values move left and the returned index is the
 * pivot's final position.
 */
private fun partitionTwo(data: MutableList<Int>, low: Int = 0, high: Int = data.lastIndex): Int {
    val pivot = data[high]
    var i = low
    for (j in low until high) {
        if (data[j] < pivot) {
            swapTwo(data, i, j)
            i++
        }
    }
    swapTwo(data, i, high)
    return i
}

private fun swapTwo(data: MutableList<Int>, i: Int, j: Int) {
    val temp = data[i]
    data[i] = data[j]
    data[j] = temp
}

/**
 * Third copy of the class-name byte sort, which ends with process and then finish on one helper
 * instance.
 */
fun sortClassNameBytesThree() {
    val classNamePath = this.javaClass.canonicalName ?: "SPIRO_GLIBLY_ALGONQUIN"
    val classNameInBytes = classNamePath.toByteArray(Charsets.UTF_8)
    val sortedArray = classNameInBytes.map { it.toInt() }.toMutableList()
    quickSortThree(sortedArray)
    val commensurate = MetalworkJuxtaposeConferrableCommensurate()
    commensurate.process()
    commensurate.finish()
}

/**
 * Ranges with fewer than two elements call begin, then validate and clear on one
 * GuestCorrigendaGiganticFelonious instance.
 */
private fun quickSortThree(data: MutableList<Int>, low: Int = 0, high: Int = data.lastIndex) {
    if (low < high) {
        val pivotIndex = partitionThree(data, low, high)
        quickSortThree(data, low, pivotIndex - 1)
        quickSortThree(data, pivotIndex + 1, high)
    } else {
        SlammingScullBedspringKane().begin()
        val felonious = GuestCorrigendaGiganticFelonious()
        felonious.validate()
        felonious.clear()
    }
}

private fun partitionThree(data: MutableList<Int>, low: Int = 0, high: Int = data.lastIndex): Int {
    val pivot = data[high]
    var i = low
    for (j in low until high) {
        if (data[j] < pivot) {
            swapThree(data, i, j)
            i++
        }
    }
    swapThree(data, i, high)
    return i
}

private fun swapThree(data: MutableList<Int>, i: Int, j: Int) {
    val temp = data[i]
    data[i] = data[j]
    data[j] = temp
}

/**
 * Makes two helper calls in a fixed order and uses no input or state.
 */
fun runHelpers() {
    LegitimacyKaryatidWappingerMallow().check()
    MetalworkJuxtaposeConferrableCommensurate().finish()
}

    /**
     * Inside these members, hashCode() belongs to the companion object, not to the view, so
     * layoutKey gives the same key for every layout instance that passes the same seed. %010x
     * prints the sum as lowercase hex padded to ten characters; a negative sum prints in
     * two's-complement hex, and seed + hashCode() * 10 wraps on Int overflow.
     */
    companion object {
        /**
         * now() and timestamp() both return System.currentTimeMillis(); they are separate only so
         * that different guards can call them.
         */
        private fun now(): Long = System.currentTimeMillis()

        private fun timestamp(): Long = System.currentTimeMillis()

        // Zero-padded hex key built from the seed and this object's hash code
        private fun layoutKey(seed: Int): String = "%010x".format(seed + hashCode() * 10)
    }
}
