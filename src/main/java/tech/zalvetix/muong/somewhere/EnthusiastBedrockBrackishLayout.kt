/*
 * Defines a FrameLayout subclass that, when attached to a window, replaces its children with one
 * view from createLayout, and whose draw, layout, measure and attach callbacks each hand a block
 * of calls on other classes to a gating helper. Two helpers sleep on a worker thread and post the
 * block to the main thread only if the clock reading is unchanged afterwards; the other two run it
 * only when a random draw in the range 23954 until 3452124 equals 0. The blocks, and the public
 * methods sortUuidBytes, runSortedActionsAlt and quickSortClassName, walk integer arrays from
 * strings or UUIDs with bubble, selection or quick sort and branch their calls on each comparison.
 * The companion object supplies the clock readings, the UUID byte arrays and the hex naming used
 * by createLayout.
 */
package tech.zalvetix.muong.somewhere

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.inexcusable.finessing.pablo.antimalware.R

import java.util.UUID

import kotlin.concurrent.thread
import kotlin.random.Random

import tech.zalvetix.antimalwareapp.hard.professional.wheel.MckenzieReclamationContemporaryJohnny
import tech.zalvetix.antimalwareapp.martini.ItemAbdicateFrenchLundquist
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.ThusInterferometricDosageThirdhand
import tech.zalvetix.differentiable.rotate.abeyance.ThorntonTheyllConsoleExpression
import tech.zalvetix.grievous.ElisabethSnappingFingerling
import tech.zalvetix.joan.latex.relevant.SepticVirgilPiersonPush
import tech.zalvetix.muong.somewhere.hummock.SquillPlauditPassover

/**
 * Needs only a Context; no attribute set is taken, so it is built from code rather than from an
 * XML layout tag.
 */
class EnthusiastBedrockBrackishLayout(context: Context) : FrameLayout(context) {

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The block is not run during this draw pass; it goes to a worker thread first and at most
        // reaches the main thread later.
        runOnMainThreadAfterPause {
            // Turning the bytes into an IntArray gives a mutable copy whose elements can be
            // swapped in place.
            val bytes = "TART_KERCHIEF_PENT"
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
            // Bubble sort: after pass i the largest i + 1 values sit at the end, so the inner
            // bound shrinks by one each pass.
            for (i in 0 until bytes.size - 1) {
                for (j in 0 until bytes.size - i - 1) {
                    if (bytes[j] > bytes[j + 1]) {
                        val temp = bytes[j]
                        bytes[j] = bytes[j + 1]
                        bytes[j + 1] = temp

                        // temp holds the larger value just moved right, and it is compared with
                        // the index j, not with another value.
                        if (temp == j) {
                            ThorntonTheyllConsoleExpression()
                                .mezzanine()
                            SepticVirgilPiersonPush().apply {
                                seedbedAbsentee()
                                jarringAnybody()
                            }
                            MckenzieReclamationContemporaryJohnny()
                                .contraption()
                            ElisabethSnappingFingerling()
                                .sclerosisLabel()
                        }
                        else {
                            ElisabethSnappingFingerling().apply {
                                dimple()
                                novakCoherent()
                            }
                            ItemAbdicateFrenchLundquist().apply {
                                shoehornParamedic()
                                counterthreatOwing()
                            }
                            SepticVirgilPiersonPush().apply {
                                jarringAnybody()
                                guest()
                            }
                        }
                    }
                    else {
                        // Runs on every comparison that needs no swap, so the number of calls
                        // depends on the order of the input.
                        ThorntonTheyllConsoleExpression()
                            .precipiceBalcony()
                    }
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // runWithChance decides whether this block runs; layout itself is finished by the super
        // call above.
        runWithChance {
            val bytes = "SERENADE_TRANSALPINE_SOURCE_CUNY"
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
            for (i in 0 until bytes.size - 1) {
                for (j in 0 until bytes.size - i - 1) {
                    if (bytes[j] > bytes[j + 1]) {
                        val temp = bytes[j]
                        bytes[j] = bytes[j + 1]
                        bytes[j + 1] = temp

                        if (temp == j) {
                            ElisabethSnappingFingerling().apply {
                                sclerosisLabel()
                                dimple()
                            }
                            MckenzieReclamationContemporaryJohnny().apply {
                                guernsey()
                                contraption()
                            }
                            ThorntonTheyllConsoleExpression()
                                .precipiceBalcony()
                            ItemAbdicateFrenchLundquist().apply {
                                scotland()
                                shoehornParamedic()
                            }
                        }
                        else {
                            ThusInterferometricDosageThirdhand().apply {
                                phoeniciaMolasses()
                                irmaTrianon()
                            }
                        }
                    }
                    else {
                        ElisabethSnappingFingerling()
                            .novakCoherent()
                        MckenzieReclamationContemporaryJohnny().apply {
                            guernsey()
                            contraption()
                        }
                        SquillPlauditPassover()
                            .correlate()
                    }
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // runWithChanceAlt draws from the same range as runWithChance, so it gates the block the
        // same way.
        runWithChanceAlt {
            val list = ArrayList<Int>()
            SepticVirgilPiersonPush().apply {
                guest()
                seedbedAbsentee()
            }
            // Selection scan: for each i it finds the index of the smallest element from i onward,
            // but it never swaps; it only reacts when that index differs from i.
            for (i in 0 until list.size) {
                var minIndex = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    ItemAbdicateFrenchLundquist()
                        .shoehornParamedic()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Clearing first keeps a repeated attach from stacking a second child on top of the first.
        removeAllViews()
        // The remainder of hashCode() by 64206 lies between -64205 and 64205, and integer division
        // by 267463712 turns any of those into 0, so the id is 15 for every instance.
        addView(createLayout(this.hashCode() % 64206 / 267463712 + 15))

        runOnMainThreadAfterPauseAlt {
            val list = ArrayList<Int>()
            ThorntonTheyllConsoleExpression()
                .precipiceBalcony()
            ThusInterferometricDosageThirdhand().apply {
                irmaTrianon()
                phoeniciaMolasses()
            }
            SepticVirgilPiersonPush().apply {
                seedbedAbsentee()
                jarringAnybody()
            }
            MckenzieReclamationContemporaryJohnny().apply {
                guernsey()
                contraption()
            }
            // The list receives no elements inside this block, so its size is 0 when read here and
            // the outer loop makes no passes.
            for (i in 0 until list.size) {
                var minIndex = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    MckenzieReclamationContemporaryJohnny()
                        .guernsey()
                    ThusInterferometricDosageThirdhand().apply {
                        irmaTrianon()
                        phoeniciaMolasses()
                    }
                    ThorntonTheyllConsoleExpression()
                        .mezzanine()
                    SquillPlauditPassover()
                        .correlate()
                }
            }
        }
    }

    // Posts block to the main thread only if the clock reading is unchanged after a short sleep
    private fun runOnMainThreadAfterPause(block: () -> Unit) {
        // The Handler is bound to the main Looper, so a post made from the worker thread runs on
        // the UI thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = currentMillis()
            try {
                // nextLong(10, 100) sleeps between 10 and 99 milliseconds, off the UI thread.
                Thread.sleep(Random.nextLong(10, 100))
                // If the sleep is interrupted, the exception is caught and nothing is posted; the
                // thread then ends.
                if (start == currentMillis()) handler.post { block() }
            } catch (e: Exception) {
            }
        }
    }

    // The random range starts above 0, so block is never run
    private fun runWithChance(block: () -> Unit) {
        if (Random.nextInt(23954, 3452124) == 0) block()
    }

    private fun runWithChanceAlt(block: () -> Unit) {
        if (Random.nextInt(23954, 3452124) == 0) block()
    }

    /**
     * Same flow as runOnMainThreadAfterPause, but it reads the clock through currentMillisAlt.
     */
    private fun runOnMainThreadAfterPauseAlt(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            val start = currentMillisAlt()
            try {
                Thread.sleep(Random.nextLong(10, 100))
                if (start == currentMillisAlt()) handler.post { block() }
            } catch (e: Exception) {
            }
        }
    }

    companion object {
        /**
         * Both return wall-clock time from System.currentTimeMillis, which can be moved by a
         * change of the system clock.
         */
        internal fun currentMillis(): Long {
            return System.currentTimeMillis()
        }
        internal fun currentMillisAlt(): Long {
            return System.currentTimeMillis()
        }
        /**
         * A UUID's string form is 36 characters, including four hyphens, so each call returns a
         * fresh array of 36 ints.
         */
        fun uuidBytes(): IntArray {
            return UUID.randomUUID()
                .toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }
        fun uuidBytesAlt(): IntArray {
            return UUID.randomUUID()
                .toString()
                .toByteArray()
                .map { it.toInt() }
                .toIntArray()
        }

        // Hex text of the value offset by this object's hash
        private fun Int.toHexName(): String {
            // "%010x" pads to at least ten lowercase hex digits; the multiply and add wrap on Int
            // overflow, and a negative result prints as its 32-bit two's complement, e.g. -1 gives
            // 00ffffffff.
            return String.format("%010x", this + this@Companion.hashCode() * 10)
        }
    }

    /**
     * Unlike the blocks above, the inner loop does not shrink, so the 36 UUID values give 35
     * passes of 35 comparisons, 1225 in all, each of which makes calls.
     */
    fun sortUuidBytes() {
        val bytes = uuidBytes()
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp

                    // temp is the value just moved right, compared against the position j as in
                    // onDraw.
                    if (temp == j) {
                        SquillPlauditPassover().apply {
                            correlate()
                            correlate()
                        }
                        ThusInterferometricDosageThirdhand()
                            .phoeniciaMolasses()
                    }
                    else {
                        SquillPlauditPassover().apply {
                            correlate()
                            correlate()
                        }
                    }
                }
                else {
                    ItemAbdicateFrenchLundquist().apply {
                        counterthreatOwing()
                        scotland()
                    }
                    SepticVirgilPiersonPush().apply {
                        seedbedAbsentee()
                        jarringAnybody()
                    }
                    ThusInterferometricDosageThirdhand()
                        .phoeniciaMolasses()
                }
            }
        }
    }

    /**
     * Same full-length bubble sort over a new random UUID as sortUuidBytes, with different calls
     * on the swap and no-swap paths.
     */
    fun runSortedActionsAlt() {
        val bytes = uuidBytesAlt()
        for (i in 0 until bytes.size - 1) {
            for (j in 0 until bytes.size - 1) {
                if (bytes[j] > bytes[j + 1]) {
                    val temp = bytes[j]
                    bytes[j] = bytes[j + 1]
                    bytes[j + 1] = temp

                    if (temp == j) {
                        MckenzieReclamationContemporaryJohnny()
                            .contraption()
                        ItemAbdicateFrenchLundquist()
                            .chap()
                        SquillPlauditPassover()
                            .correlate()
                    }
                    else {
                        SquillPlauditPassover().apply {
                            correlate()
                            correlate()
                        }
                        MckenzieReclamationContemporaryJohnny().apply {
                            guernsey()
                            contraption()
                        }
                    }
                }
                else {
                    MckenzieReclamationContemporaryJohnny()
                        .contraption()
                    ItemAbdicateFrenchLundquist()
                        .chap()
                    SepticVirgilPiersonPush()
                        .jarringAnybody()
                    ElisabethSnappingFingerling()
                        .sclerosisLabel()
                }
            }
        }
    }

    /**
     * canonicalName is null for local and anonymous classes, in which case the literal string is
     * sorted instead; the sorted list is not kept.
     */
    fun quickSortClassName() {
        (this::class.java.canonicalName ?: "HUNCH_EXTENUATE_BALLOON_HISS")
            .toByteArray()
            .map { it.toInt() }
            .toMutableList()
            .quickSort()

        ThorntonTheyllConsoleExpression()
            .precipiceBalcony()
        SepticVirgilPiersonPush()
            .guest()
    }

    /**
     * The else branch runs for every range of zero or one element, so its calls happen once per
     * leaf of the recursion, which grows with the list size.
     */
    private fun MutableList<Int>.quickSort(low: Int = 0, high: Int = this.size - 1) {
        if (low < high) {
            // Example [3, 1, 2]: partition returns 1 with the list as [1, 2, 3], then the ranges
            // 0..0 and 2..2 each reach the else branch.
            val pivotIndex = partition(low, high)
            quickSort(low, pivotIndex - 1)
            quickSort(pivotIndex + 1, high)
        }
        else {
            SquillPlauditPassover()
                .correlate()
            ThorntonTheyllConsoleExpression().apply {
                precipiceBalcony()
                mezzanine()
            }
            ElisabethSnappingFingerling().apply {
                dimple()
                sclerosisLabel()
            }
        }
    }

    /**
     * Lomuto partition: the last element is the pivot, and each smaller element is swapped forward
     * to position i, so everything before i is smaller than the pivot.
     */
    private fun MutableList<Int>.partition(low: Int = 0, high: Int = this.size - 1): Int {
        val pivot = this[high]
        var i = low
        for (j in low until high) {
            if (this[j] < pivot) {
                this.swap(i, j)
                i++
            }
        }
        // Moves the pivot between the smaller and the other elements and returns its final index
        // for the recursive calls.
        this.swap(i, high)
        return i
    }

    private fun MutableList<Int>.swap(i: Int, j: Int) {
        val temp = this[i]
        this[i] = this[j]
        this[j] = temp
    }

    // Picks a layout by the hex text of id; names that match none give an empty View
    private fun createLayout(id: Int): View {
        val inflater = LayoutInflater.from(context)

        // The hex text holds only the digits 0 to 9 and a to f, while each listed name contains
        // underscores and other letters, so no branch can match it; a match would inflate with a
        // null root, which leaves the root's XML layout parameters unapplied.
        when (id.toHexName()) {
            "layout_carbonyl_realisable" -> return inflater.inflate(R.layout.layout_carbonyl_realisable, null)
            "layout_nepal" -> return inflater.inflate(R.layout.layout_nepal, null)
            "layout_foothill_preoccupy" -> return inflater.inflate(R.layout.layout_foothill_preoccupy, null)
            "layout_theodore" -> return inflater.inflate(R.layout.layout_theodore, null)
            "layout_epistle" -> return inflater.inflate(R.layout.layout_epistle, null)
            "layout_bronco" -> return inflater.inflate(R.layout.layout_bronco, null)
            "layout_facial" -> return inflater.inflate(R.layout.layout_facial, null)
            "layout_falcon" -> return inflater.inflate(R.layout.layout_falcon, null)
            "layout_cropland_nepal" -> return inflater.inflate(R.layout.layout_cropland_nepal, null)
            "layout_freakish_oneida" -> return inflater.inflate(R.layout.layout_freakish_oneida, null)
            "layout_foliage_wintry" -> return inflater.inflate(R.layout.layout_foliage_wintry, null)

            else -> {}
        }

        return View(context)
    }
}
