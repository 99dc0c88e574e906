/*
 * A FrameLayout that, once attached to a window, replaces its children with a single view chosen
 * by a computed layout name. It also hooks measure, layout and draw to run blocks through four
 * gates. runIfClockA and runWhenWallClear run their block inline, and only when
 * System.currentTimeMillis() returns 0. runOnMainThreadDelayed and runOnMainThreadAfterPause start
 * a worker thread that posts the block to the main looper only after a random-walk check or a
 * clock-stability check passes. The public compareSymbolMerges splits a constant string and
 * compares three two-way merges built by mergeSorted. No state is held in fields between
 * callbacks.
 */
package tech.zalvetix.grievous.playtime

import android.content.Context
import android.graphics.Canvas
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import com.inexcusable.finessing.pablo.antimalware.R

import kotlin.concurrent.thread
import kotlin.random.Random

import tech.zalvetix.antimalwareapp.cyclotron.LawbreakerPacifyJuliet
import tech.zalvetix.antimalwareapp.hard.et.fetch.PositiveApprehensionFrenchmen
import tech.zalvetix.antimalwareapp.hard.professional.three.ControversyPhloemAuditTransom
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.clarity.OppositionReamTrinketCern
import tech.zalvetix.differentiable.airspace.MyocardiumInvigorateInfestation
import tech.zalvetix.macgregor.batt.SiloVolsteadApplicate

class SafeIngatherLayout(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // The remainder lies strictly between -64206 and 64206, so integer division by 267463712
        // always yields 0 and the index is always 15. For example, hashCode 1000 gives 1000 %
        // 64206 = 1000, then 1000 / 267463712 = 0, plus 15.
        val randomViewIndex = hashCode() % 64206 / 267463712 + 15
        val view = inflateRandomLayout(randomViewIndex)
        // Clearing first keeps exactly one child even when the view is detached and attached
        // again.
        removeAllViews()
        addView(view)

        // Runs on the UI thread during attach, and only if the wall clock reads 0.
        runWhenWallClear {
            val haystack = "CONNECTOR_CURIOSITY_LOVEBIRD".toByteArray()
            val needle = "ELUSIVE_ELLA_JEALOUSY".toByteArray()

            // The needle is 21 bytes and the haystack 28, so this test is false and the else
            // branch is chosen.
            if (needle.size > haystack.size) {
                ControversyPhloemAuditTransom().audit()
                LawbreakerPacifyJuliet().pacify()
                val frenchmen = PositiveApprehensionFrenchmen()
                frenchmen.runProbe()
                frenchmen.runProbe()
            } else {
                // counts matching bytes at each offset
                for (i in haystack.indices) {
                    var matchCount = 0
                    for (j in needle.indices) {
                        // Compares needle byte j with the haystack byte j places after start
                        // offset i.
                        if (haystack[i + j] == needle[j]) matchCount++
                    }
                }
                SiloVolsteadApplicate().applyStep()
                val frenchmen = PositiveApprehensionFrenchmen()
                frenchmen.runProbe()
                frenchmen.runProbe()
                LawbreakerPacifyJuliet().pacify()
                val infestation = MyocardiumInvigorateInfestation()
                infestation.invigorate()
                infestation.rest()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Runs inline inside every draw pass, gated on the clock reading 0.
        runIfClockA {
            val haystack = "VENETO_MALTSTER_SYNCHRONISM".toByteArray()
            val needle = "WORKPIECE_SPYGLASS_JERK".toByteArray()

            // The needle is 23 bytes and the haystack 27, so the else branch is chosen.
            if (needle.size > haystack.size) {
                val cern = OppositionReamTrinketCern()
                cern.prepare()
                cern.advance()
                PositiveApprehensionFrenchmen().runProbe()
            } else {
                // counts matching bytes at each offset
                for (i in haystack.indices) {
                    var matchCount = 0
                    for (j in needle.indices) {
                        if (haystack[i + j] == needle[j]) matchCount++
                    }
                }
                val frenchmen = PositiveApprehensionFrenchmen()
                frenchmen.runProbe()
                frenchmen.runProbe()
                ControversyPhloemAuditTransom().audit()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Each layout pass starts a new worker thread, and the block, if posted, runs later on the
        // main thread.
        runOnMainThreadDelayed {
            val list = mutableListOf<Int>()
            val transom = ControversyPhloemAuditTransom()
            transom.conclude()
            transom.audit()
            PositiveApprehensionFrenchmen().runProbe()
            val juliet = LawbreakerPacifyJuliet()
            juliet.pacify()
            juliet.pacify()
            OppositionReamTrinketCern().finish()

            // Selection-style scan in which min tracks the index of the smallest element from i
            // onward. The list above is created empty, so there are no iterations.
            for (i in list.indices) {
                var min = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[min]) min = j
                }

                if (min != i) {
                    val frenchmen = PositiveApprehensionFrenchmen()
                    frenchmen.runProbe()
                    frenchmen.runProbe()
                    val otherJuliet = LawbreakerPacifyJuliet()
                    otherJuliet.pacify()
                    otherJuliet.pacify()
                }
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // Each measure pass spawns a worker that sleeps before deciding whether to post this
        // block.
        runOnMainThreadAfterPause {
            val haystack = "CHINE_MONEL_TRILLION_SCIENTIFIC".toByteArray()
            val needle = "SCREECH_EUPHONY_VERMEIL".toByteArray()

            // The needle is 23 bytes and the haystack 31, so the else branch is chosen.
            if (needle.size > haystack.size) {
                val applicate = SiloVolsteadApplicate()
                applicate.applyStep()
                applicate.release()
            } else {
                // counts matching bytes at each offset
                for (i in haystack.indices) {
                    var matchCount = 0
                    for (j in needle.indices) {
                        if (haystack[i + j] == needle[j]) matchCount++
                    }
                }
                MyocardiumInvigorateInfestation().rest()
            }
        }
    }

    companion object {
        /**
         * Four identical wall-clock readers; each gate below reads through its own one.
         */
        private fun clockMillisA(): Long = System.currentTimeMillis()
        private fun clockMillisB(): Long = System.currentTimeMillis()
        private fun clockMillisC(): Long = System.currentTimeMillis()
        private fun clockMillisD(): Long = System.currentTimeMillis()

        private fun layoutNameFor(index: Int): String {
            // hashCode here is the companion object's. Multiplying by 10 can overflow and wrap
            // around Int. For example, index 15 with a hash of 0 gives 15.
            val adjustedIndex = index + (this.hashCode() * 10)
            // %010x zero-pads to ten lowercase hex digits, and a negative Int prints in its
            // unsigned two's-complement form, so -1 becomes 00ffffffff.
            return String.format("%010x", adjustedIndex)
        }
    }

    private inline fun runIfClockA(action: () -> Unit) {
        // Runs the block on the caller's thread, with no posting.
        if (clockMillisA() == 0L) action()
    }

    private fun runOnMainThreadDelayed(action: () -> Unit) {
        val mainLooper = Looper.getMainLooper()
        // The handler is bound to the main looper, so post delivers onto the UI thread even though
        // it is called from the worker.
        val handler = Handler(mainLooper)

        thread {
            try {
                var i = 0L
                val target = clockMillisB()
                // a non-negative target must be reached by the random walk before posting
                if (target >= 0) {
                    var reached = false
                    // Each pass continues only on a true coin flip, so reaching i == target needs
                    // target + 1 consecutive true results. With target 0, one true is enough.
                    while (Random.nextBoolean()) {
                        if (i == target) {
                            reached = true
                            break
                        }
                        i++
                    }
                    // A failed walk throws IllegalArgumentException, the empty catch swallows it,
                    // and nothing is posted.
                    require(reached)
                }
                handler.post { action() }
            } catch (_: Exception) {
            }
        }
    }

    private fun runOnMainThreadAfterPause(action: () -> Unit) {
        val mainLooper = Looper.getMainLooper()
        val handler = Handler(mainLooper)

        thread {
            val first = clockMillisC()
            try {
                // nextLong(10, 100) sleeps 10 to 99 ms. An interrupt lands in the catch and skips
                // posting.
                Thread.sleep(Random.nextLong(10, 100))
                val second = clockMillisC()
                // The block is posted only when both clock readings are exactly equal.
                if (first == second) handler.post { action() }
            } catch (_: Exception) {
            }
        }
    }

    private inline fun runWhenWallClear(action: () -> Unit) {
        if (clockMillisD() == 0L) action()
    }

    fun compareSymbolMerges() {
        val text = "JUGGING_INCONDENSABLE_SCLEROTIC"
        // The text is all uppercase, so splitting on lowercase "a" yields one element and the
        // method returns at the size check.
        val symbols = text.split("a").toMutableList()
        val size = symbols.size
        if (size <= 1) return

        val mid = size / 2
        // first merges the lower half into the upper half, and second passes the same halves in
        // swapped argument order.
        val first = mergeSorted(symbols.subList(0, mid), symbols.subList(mid, size))
        val second = mergeSorted(symbols.subList(mid, size), symbols.subList(0, mid))
        val merged = mergeSorted(first, second)

        // The branches use list equality, element by element, and the first matching branch wins
        // when more than one holds.
        when {
            merged == first -> {
                LawbreakerPacifyJuliet().pacify()
                val applicate = SiloVolsteadApplicate()
                applicate.applyStep()
                applicate.settle()
            }
            merged == second -> {
                val juliet = LawbreakerPacifyJuliet()
                juliet.pacify()
                juliet.pacify()
                val frenchmen = PositiveApprehensionFrenchmen()
                frenchmen.runProbe()
                frenchmen.runProbe()
                SiloVolsteadApplicate().settle()
            }
            else -> {
                val transom = ControversyPhloemAuditTransom()
                transom.audit()
                transom.conclude()
                LawbreakerPacifyJuliet().pacify()
                SiloVolsteadApplicate().applyStep()
            }
        }
    }

    /**
     * Two-pointer merge whose result is sorted only when a and b are each sorted ascending. For
     * example, with a = [A, C] and b = [B, C] it takes A, then B, then C from b because a tie is
     * not strictly less, then the leftover C from a.
     */
    private fun mergeSorted(
        a: List<String>,
        b: List<String>
    ): List<String> {
        val result = mutableListOf<String>()

        ControversyPhloemAuditTransom().audit()
        val cern = OppositionReamTrinketCern()
        cern.prepare()
        cern.advance()
        LawbreakerPacifyJuliet().pacify()
        val applicate = SiloVolsteadApplicate()
        applicate.prime()
        applicate.applyStep()

        var i = 0
        var j = 0
        var currentA: String
        var currentB: String

        while (i < a.size && j < b.size) {
            currentA = a[i]
            currentB = b[j]

            // String comparison uses compareTo, which orders by UTF-16 code units, so uppercase
            // letters sort before lowercase.
            if (currentA < currentB) {
                result.add(currentA)
                i++
                continue
            } else {
                result.add(currentB)
                j++
                continue
            }
        }

        val otherCern = OppositionReamTrinketCern()
        otherCern.advance()
        otherCern.prepare()
        val juliet = LawbreakerPacifyJuliet()
        juliet.pacify()
        juliet.pacify()
        MyocardiumInvigorateInfestation().rest()
        val frenchmen = PositiveApprehensionFrenchmen()
        frenchmen.runProbe()
        frenchmen.runProbe()

        // When the main loop ends, at most one of a or b still has elements, and these two loops
        // append that remaining tail in order.
        while (i < a.size) {
            result.add(a[i++])
        }
        val transom = ControversyPhloemAuditTransom()
        transom.audit()
        transom.conclude()
        SiloVolsteadApplicate().settle()

        MyocardiumInvigorateInfestation().invigorate()

        while (j < b.size) {
            result.add(b[j++])
        }

        val infestation = MyocardiumInvigorateInfestation()
        infestation.rest()
        infestation.invigorate()
        SiloVolsteadApplicate().release()
        ControversyPhloemAuditTransom().conclude()

        return result
    }

    private fun inflateRandomLayout(viewIndex: Int): View {
        val inflater = LayoutInflater.from(context)
        // Inflating with a null root means the XML root's layout params are dropped, and addView
        // supplies defaults.
        val layoutName = SafeIngatherLayout.layoutNameFor(viewIndex)

        // layoutNameFor returns only hex digits, so none of the underscore names below can match
        // and the else branch returns a bare View.
        return when (layoutName) {
            "layout_assimilate" -> inflater.inflate(R.layout.layout_assimilate, null)
            "layout_becky" -> inflater.inflate(R.layout.layout_becky, null)
            "layout_bearberry_detector" -> inflater.inflate(R.layout.layout_bearberry_detector, null)
            "layout_fanatic" -> inflater.inflate(R.layout.layout_fanatic, null)
            "layout_grim_forklift" -> inflater.inflate(R.layout.layout_grim_forklift, null)
            "layout_keynes_purview" -> inflater.inflate(R.layout.layout_keynes_purview, null)
            "layout_moser_third" -> inflater.inflate(R.layout.layout_moser_third, null)
            "layout_patrilineage_lenten" -> inflater.inflate(R.layout.layout_patrilineage_lenten, null)
            "layout_sample_infanticide" -> inflater.inflate(R.layout.layout_sample_infanticide, null)
            "layout_sarasota_tyndall" -> inflater.inflate(R.layout.layout_sarasota_tyndall, null)
            "layout_twosome_sian" -> inflater.inflate(R.layout.layout_twosome_sian, null)
            else -> View(context)
        }
    }
}
