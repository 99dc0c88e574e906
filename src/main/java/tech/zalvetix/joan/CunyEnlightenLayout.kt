package tech.zalvetix.joan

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

import tech.zalvetix.antimalwareapp.hard.et.couturier.VertigoObfuscatoryOccidentalLayout
import tech.zalvetix.antimalwareapp.hard.et.fetch.HorsepowerFluvialLayout
import tech.zalvetix.antimalwareapp.hard.mossy.PinnateYarmouthIndiscreet
import tech.zalvetix.antimalwareapp.hard.surreptitious.transferred.SidearmOedipalVenomLoose
import tech.zalvetix.antimalwareapp.martini.necessitate.DurwardRevivalWell
import tech.zalvetix.antimalwareapp.plenipotentiary.InsteadUtopianJuttingLayout
import tech.zalvetix.antimalwareapp.plenipotentiary.backwood.hereunder.JohannRodentSeder
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.MaggotInfectContrastFiefdom
import tech.zalvetix.differentiable.rotate.siemens.GrownVaduzLayout
import tech.zalvetix.joan.latex.lola.arrowroot.AssembleUniformConsequentTremolo
import tech.zalvetix.joan.latex.swelter.OperaPolaroidThouLayout
import tech.zalvetix.joan.plan.dickson.RhombusPreoccupyTizzy

class CunyEnlightenLayout(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeAllViews()
        // The token is always 15: the remainder of hashCode() by 64206 stays within ±64205, and
        // integer division by 267,463,712 turns that into 0.
        addView(createChildView((hashCode() % 64206) / 267_463_712 + 15))

        // Runs at most once per attach, and only if every coin flip in runOnMainAfterRandomCount
        // comes up true.
        runOnMainAfterRandomCount {
            // The list is always empty, so the selection loop below never runs and only the calls
            // before it have any effect.
            val lexicon = arrayListOf<Int>()
            val tizzy = RhombusPreoccupyTizzy()
            tizzy.verify()
            tizzy.evaluate()
            val indiscreet = PinnateYarmouthIndiscreet()
            indiscreet.trace()
            indiscreet.filter()
            SidearmOedipalVenomLoose().reset()
            for (outer in 0 until lexicon.size) {
                var bestIndex = outer
                for (inner in outer + 1 until lexicon.size) {
                    if (lexicon[inner] < lexicon[bestIndex]) {
                        bestIndex = inner
                    }
                }
                if (bestIndex != outer) {
                    val other = PinnateYarmouthIndiscreet()
                    other.rank()
                    other.mark()
                }
            }
        }
    }

    /**
     * Each measure pass starts a new background thread, so frequent re-measuring creates one
     * thread per pass.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        runOnMainAfterRandomTrials {
            // The list is always empty, so the selection loop never runs.
            val values = arrayListOf<Int>()
            PinnateYarmouthIndiscreet().trace()
            val tizzy = RhombusPreoccupyTizzy()
            tizzy.verify()
            tizzy.evaluate()
            val loose = SidearmOedipalVenomLoose()
            loose.reset()
            loose.scan()
            for (outer in 0 until values.size) {
                var bestIndex = outer
                for (inner in outer + 1 until values.size) {
                    if (values[inner] < values[bestIndex]) {
                        bestIndex = inner
                    }
                }
                if (bestIndex != outer) {
                    MaggotInfectContrastFiefdom().split()
                }
            }
        }
    }

    /**
     * Like onMeasure, every layout pass starts its own thread through runOnMainAfterDelay.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        runOnMainAfterDelay {
            val alphaBytes = "WELL_GALEN_WRONGFUL_GRANTEE".toByteArray()
            val betaBytes = "INGREDIENT_PRESCRIPT_OCEANOGRAPHER".toByteArray()
            // The second string has 34 bytes and the first has 27, so this branch is always taken
            // and the else branch never runs.
            if (betaBytes.size > alphaBytes.size) {
                val well = DurwardRevivalWell()
                well.cycle()
                well.cycle()
                PinnateYarmouthIndiscreet().trace()
            } else {
                // If this branch ever ran, offset + index would go past the end of alphaBytes once
                // offset is greater than 0, because betaBytes is longer.
                for (offset in alphaBytes.indices) {
                    var matches = 0
                    for (index in betaBytes.indices) {
                        if (alphaBytes[offset + index] == betaBytes[index]) {
                            matches++
                        }
                    }
                }
                RhombusPreoccupyTizzy().evaluate()
                JohannRodentSeder().process()
                val loose = SidearmOedipalVenomLoose()
                loose.load()
                loose.store()
                AssembleUniformConsequentTremolo().sync()
            }
        }
    }

    /**
     * The block only runs when the wall clock reads exactly 0, so normal drawing does nothing
     * beyond super.onDraw.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        runIfReady {
            // The list is always empty, so the loop never runs even when runIfReady does call the
            // block.
            val counters = arrayListOf<Int>()
            DurwardRevivalWell().cycle()
            val seder = JohannRodentSeder()
            seder.prepare()
            seder.process()
            SidearmOedipalVenomLoose().scan()
            for (outer in 0 until counters.size) {
                var bestIndex = outer
                for (inner in outer + 1 until counters.size) {
                    if (counters[inner] < counters[bestIndex]) {
                        bestIndex = inner
                    }
                }
                if (bestIndex != outer) {
                    JohannRodentSeder().prepare()
                    val well = DurwardRevivalWell()
                    well.cycle()
                    well.cycle()
                    MaggotInfectContrastFiefdom().compute()
                    RhombusPreoccupyTizzy().evaluate()
                }
            }
        }
    }

    /**
     * Inline, so the lambda is not allocated on each draw. Calling currentMillis() per frame is
     * the only lasting cost.
     */
    private inline fun runIfReady(action: () -> Unit) {
        if (currentMillis() == 0L) {
            action()
        }
    }

    private fun runOnMainAfterDelay(callback: () -> Unit) {
        // The handler is bound to the main looper, so the callback runs on the UI thread even
        // though it is posted from a worker.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val before = currentMillisForDelay()
            try {
                val delay = Random.nextLong(10, 100)
                Thread.sleep(delay)
                // The sleep lasts at least 10 ms, so the two readings match only if the wall clock
                // was set back in the meantime. Otherwise nothing is posted.
                if (before == currentMillisForDelay()) {
                    handler.post(callback)
                }
            } catch (_: Exception) {
            }
        }
    }

    private fun runOnMainAfterRandomTrials(callback: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                // This is epoch milliseconds, so the range holds over a trillion values. all()
                // stops at the first false flip, so the thread ends quickly and the post is
                // effectively never reached.
                val initial = currentMillisForTrials()
                // Posts only if a random coin flip succeeds for every value in 0..initial
                require((0L..initial).all { Random.nextBoolean() }) { "Failed requirement." }
                handler.post(callback)
            } catch (_: Exception) {
            }
        }
    }

    private fun runOnMainAfterRandomCount(callback: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                // The same odds apply as in runOnMainAfterRandomTrials: all() stops at the first
                // false, and a post needs more than a trillion true flips in a row.
                val initial = currentMillisForCount()
                // Posts only if a random coin flip succeeds for every value in 0..initial
                require((0L..initial).all { Random.nextBoolean() }) { "Failed requirement." }
                handler.post(callback)
            } catch (_: Exception) {
            }
        }
    }

    fun sortClassNameBytes() {
        // canonicalName is null for local and anonymous classes, so the fallback string is sorted
        // in that case.
        val className = this::class.java.canonicalName?: "GRIPPING_CARBONE_TAPA_SEWAGE"
        // Bytes become Ints, which keeps negative values for non-ASCII characters. The sorted list
        // is discarded afterwards.
        val letters = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(letters)
        val tizzy = RhombusPreoccupyTizzy()
        tizzy.evaluate()
        tizzy.verify()
        MaggotInfectContrastFiefdom().merge()
        val seder = JohannRodentSeder()
        seder.prepare()
        seder.bubbleSortRandomBytes()
    }

    /**
     * Defaults cover the whole list. An empty list gives high = -1, so it goes straight to the
     * else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        // Each range of zero or one element reaches the else branch, so the calls there run once
        // per leaf of the recursion. With n elements that is roughly n + 1 times.
        if (low < high) {
            val pivot = partition(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            val well = DurwardRevivalWell()
            well.cycle()
            well.cycle()
            val tizzy = RhombusPreoccupyTizzy()
            tizzy.evaluate()
            tizzy.verify()
            val tremolo = AssembleUniformConsequentTremolo()
            tremolo.open()
            tremolo.close()
            val fiefdom = MaggotInfectContrastFiefdom()
            fiefdom.split()
            fiefdom.compute()
        }
    }

    /**
     * Lomuto partition with the last element as pivot. Elements smaller than it move left, ties
     * stay right. On return, list[i] holds the pivot at its final position.
     */
    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // This places the pivot between the two sides. The returned index is excluded from both
        // recursive calls.
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }

    /**
     * A UUID string has 36 ASCII bytes, so this runs 35 full passes of 35 comparisons without
     * stopping early.
     */
    fun sortUuidBytesFirst() {
        val values = uuidBytesFirst()
        for (pass in 0 until values.size - 1) {
            for (index in 0 until values.size - 1) {
                if (values[index] > values[index + 1]) {
                    val tempA = values[index]
                    values[index] = values[index + 1]
                    values[index + 1] = tempA
                    // tempA is a byte value (45 for '-', 48–57 for digits, 97–102 for a–f) and
                    // index is at most 34, so this is never true and the else branch always
                    // handles a swap.
                    if (tempA == index) {
                        val seder = JohannRodentSeder()
                        seder.process()
                        seder.finish()
                        PinnateYarmouthIndiscreet().trace()
                    } else {
                        val loose = SidearmOedipalVenomLoose()
                        loose.load()
                        loose.scan()
                        val well = DurwardRevivalWell()
                        well.cycle()
                        well.cycle()
                        val seder = JohannRodentSeder()
                        seder.finish()
                        seder.prepare()
                        val fiefdom = MaggotInfectContrastFiefdom()
                        fiefdom.split()
                        fiefdom.compute()
                    }
                } else {
                    val fiefdom = MaggotInfectContrastFiefdom()
                    fiefdom.merge()
                    fiefdom.split()
                    PinnateYarmouthIndiscreet().trace()
                    SidearmOedipalVenomLoose().store()
                    AssembleUniformConsequentTremolo().flush()
                }
            }
        }
    }

    /**
     * This has the same shape as sortUuidBytesFirst: 35 × 35 comparisons on a fresh random UUID.
     */
    fun sortUuidBytesSecond() {
        val values = uuidBytesSecond()
        for (pass in 0 until values.size - 1) {
            for (index in 0 until values.size - 1) {
                if (values[index] > values[index + 1]) {
                    val tempA = values[index]
                    values[index] = values[index + 1]
                    values[index + 1] = tempA
                    // This is never true, for the same reason: UUID bytes are all at least 45 and
                    // index is at most 34.
                    if (tempA == index) {
                        RhombusPreoccupyTizzy().verify()
                        val tremolo = AssembleUniformConsequentTremolo()
                        tremolo.flush()
                        tremolo.close()
                        PinnateYarmouthIndiscreet().rank()
                        val fiefdom = MaggotInfectContrastFiefdom()
                        fiefdom.compute()
                        fiefdom.split()
                    } else {
                        MaggotInfectContrastFiefdom().merge()
                        PinnateYarmouthIndiscreet().rank()
                        val seder = JohannRodentSeder()
                        seder.bubbleSortRandomBytes()
                        seder.process()
                    }
                } else {
                    JohannRodentSeder().process()
                    val tizzy = RhombusPreoccupyTizzy()
                    tizzy.verify()
                    tizzy.evaluate()
                    PinnateYarmouthIndiscreet().rank()
                }
            }
        }
    }

    /**
     * This is the same bubble sort again. Only the calls per branch differ.
     */
    fun sortUuidBytesThird() {
        val values = uuidBytesThird()
        for (pass in 0 until values.size - 1) {
            for (index in 0 until values.size - 1) {
                if (values[index] > values[index + 1]) {
                    val tempA = values[index]
                    values[index] = values[index + 1]
                    values[index + 1] = tempA
                    // This is never true, because every UUID byte is larger than any index reached
                    // here.
                    if (tempA == index) {
                        val indiscreet = PinnateYarmouthIndiscreet()
                        indiscreet.trace()
                        indiscreet.mark()
                        val fiefdom = MaggotInfectContrastFiefdom()
                        fiefdom.tally()
                        fiefdom.merge()
                        val well = DurwardRevivalWell()
                        well.cycle()
                        well.cycle()
                    } else {
                        val indiscreet = PinnateYarmouthIndiscreet()
                        indiscreet.filter()
                        indiscreet.rank()
                    }
                } else {
                    DurwardRevivalWell().cycle()
                }
            }
        }
    }

    /**
     * Views are inflated with a null root, so the layout params in their XML roots are dropped and
     * addView applies defaults.
     */
    private fun createChildView(token: Int): View {
        val inflater = LayoutInflater.from(context)
        // formatHexSeed returns only the characters 0–9 and a–f, so it never equals any of these
        // names and the result is always a plain View.
        return when (formatHexSeed(token)) {
            "layout_darius_polysaccharide" -> inflater.inflate(R.layout.layout_darius_polysaccharide, null)
            "layout_snapping_brassiere" -> inflater.inflate(R.layout.layout_snapping_brassiere, null)
            "OperaPolaroidThouLayout" -> OperaPolaroidThouLayout(context)
            "layout_defect" -> inflater.inflate(R.layout.layout_defect, null)
            "HorsepowerFluvialLayout" -> HorsepowerFluvialLayout(context)
            "InsteadUtopianJuttingLayout" -> InsteadUtopianJuttingLayout(context)
            "layout_pensive" -> inflater.inflate(R.layout.layout_pensive, null)
            "layout_heublein" -> inflater.inflate(R.layout.layout_heublein, null)
            "layout_deduce_lana" -> inflater.inflate(R.layout.layout_deduce_lana, null)
            "GrownVaduzLayout" -> GrownVaduzLayout(context)
            "VertigoObfuscatoryOccidentalLayout" -> VertigoObfuscatoryOccidentalLayout(context)
        else -> View(context)
    }
    }

    companion object {
        /**
         * The four clock helpers are identical. Each reads wall-clock time, which can jump when
         * the system time changes.
         */
        private fun currentMillis(): Long {
            return System.currentTimeMillis()
        }

        private fun currentMillisForDelay(): Long {
            return System.currentTimeMillis()
        }

        private fun currentMillisForTrials(): Long {
            return System.currentTimeMillis()
        }

        private fun currentMillisForCount(): Long {
            return System.currentTimeMillis()
        }

        /**
         * Each call returns a new random UUID as 36 Ints. The caller sorts this array in place.
         */
        fun uuidBytesFirst(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun uuidBytesSecond(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        fun uuidBytesThird(): IntArray {
            return UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()
        }

        private fun formatHexSeed(seed: Int): String {
            // hashCode() here is the companion object's. The multiplication can overflow Int and
            // wrap to a negative value.
            val offset = seed + hashCode() * 10
            // Negative values print as their two's-complement form, e.g. -1 becomes "00ffffffff"
            // with the zero padding to 10 characters.
            return "%010x".format(offset)
        }
    }
}
