/*
 * A FrameLayout that, each time it is attached to a window, replaces its children with one view
 * picked by a string key, falling back to a plain View when the key matches no listed layout name.
 * Its attach, measure, layout and draw callbacks first run the superclass step, then run extra
 * work through gate helpers that test the wall clock or a random number. The companion supplies
 * the clock readings, the key and random UUID bytes. The child view is the only state kept between
 * calls.
 */
package tech.zalvetix.joan.incite

import android.content.Context
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.inexcusable.finessing.pablo.antimalware.R
import tech.zalvetix.antimalwareapp.hard.surreptitious.transferred.DynastShirkBayonetBooth
import tech.zalvetix.antimalwareapp.plenipotentiary.McfarlandSelenaTrifluoride
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.triangulate.LackadaisicLeopardRagging
import tech.zalvetix.differentiable.airspace.BronzyUnderFowlSpinodal
import java.util.UUID
import kotlin.random.Random

/**
 * Has only a Context constructor and no AttributeSet one, so LayoutInflater cannot build it from
 * XML and it must be created in code.
 */
class AirmanScotsmenHutchLayout(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies strictly between -64206 and 64206, so integer division by
        // 267463712 gives 0 and the seed is 15 whatever the hash code is.
        val seed = this.hashCode() % 64206 / 267463712 + 15
        // The child of an earlier attach is removed first, so a view attached again holds one.
        removeAllViews()
        // Inflating with a null root drops the XML root's layout params, so addView without params
        // gives the child FrameLayout's default MATCH_PARENT width and height.
        addView(createLayoutView(seed))
        runIfAttachGateOpen {
            val booths = mutableListOf<Int>()
            McfarlandSelenaTrifluoride().precinct()
            DynastShirkBayonetBooth().examine()
            LackadaisicLeopardRagging().prenticeStopover()
            // Selection sort: for each i the inner loop finds the index of the smallest later
            // element, and the calls below run only when that index is not i; the loop runs
            // booths.size times, so an empty list gives no passes.
            for (i in 0 until booths.size) {
                var minIndex = i
                for (j in i + 1 until booths.size) {
                    if (booths[j] < booths[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val innerBooth = DynastShirkBayonetBooth()
                    innerBooth.examine()
                    innerBooth.comicInception()
                    McfarlandSelenaTrifluoride().imprintLexington()
                    BronzyUnderFowlSpinodal().accouterMonoxide()
                    LackadaisicLeopardRagging().gauleiterAeneas()
                }
            }
        }
    }

    private fun createLayoutView(seed: Int): View {
        val inflater = LayoutInflater.from(context)
        // hexKey returns lowercase hex digits zero-padded to at least ten characters, and any
        // string not listed here falls through to a new empty View.
        return when (hexKey(seed)) {
            "layout_kappa" -> inflater.inflate(R.layout.layout_kappa, null)
            "layout_devotion" -> inflater.inflate(R.layout.layout_devotion, null)
            "layout_aphelion_heir" -> inflater.inflate(R.layout.layout_aphelion_heir, null)
            "layout_toroidal_forbear" -> inflater.inflate(R.layout.layout_toroidal_forbear, null)
            "layout_gifford_filamentary" -> inflater.inflate(R.layout.layout_gifford_filamentary, null)
            "layout_gabardine" -> inflater.inflate(R.layout.layout_gabardine, null)
            "layout_poncho" -> inflater.inflate(R.layout.layout_poncho, null)
            "layout_toothy" -> inflater.inflate(R.layout.layout_toothy, null)
            "layout_oblivious" -> inflater.inflate(R.layout.layout_oblivious, null)
            "layout_hanley_latrobe" -> inflater.inflate(R.layout.layout_hanley_latrobe, null)
            "layout_lengthy" -> inflater.inflate(R.layout.layout_lengthy, null)
            else -> View(context)
        }
    }

    // Runs the block only when the clock reads exactly zero.
    private inline fun runIfDrawGateOpen(block: () -> Unit) {
        if (drawTimestamp() == 0L) {
            block()
        }
    }

    // The range never contains zero, so the block is not run.
    private inline fun runIfRandomGateOpen(block: () -> Unit) {
        if (Random.nextInt(23954, 3452124) == 0) {
            block()
        }
    }

    private inline fun runIfThirdTimeGateOpen(block: () -> Unit) {
        // The clock check is the same as the one for the draw gate, and only a reading of exactly
        // zero runs the block.
        if (thirdTimestamp() == 0L) {
            block()
        }
    }

    /**
     * The same exact-zero clock test as the draw and third-time gates, read through
     * attachTimestamp.
     */
    private inline fun runIfAttachGateOpen(block: () -> Unit) {
        if (attachTimestamp() == 0L) {
            block()
        }
    }

    /**
     * Builds a fresh array from a random UUID on each call and sorts it ascending with a bubble
     * sort that makes n-1 full passes without shortening them, calling the imported classes on
     * every comparison.
     */
    fun sortUuidCodes() {
        val codes = randomUuidCodes()
        for (i in 0 until codes.size - 1) {
            for (j in 0 until codes.size - 1) {
                if (codes[j] > codes[j + 1]) {
                    val temp = codes[j]
                    codes[j] = codes[j + 1]
                    codes[j + 1] = temp
                    // temp is the larger value just moved to j+1, and it is tested against the
                    // index j rather than another element; for example, swapping 57 and 48 at j =
                    // 3 takes the else branch.
                    if (temp == j) {
                        val lackadaisicLeopardRagging = LackadaisicLeopardRagging()
                        lackadaisicLeopardRagging.jugging()
                        lackadaisicLeopardRagging.gauleiterAeneas()
                        val dynastShirkBayonetBooth = DynastShirkBayonetBooth()
                        dynastShirkBayonetBooth.maxine()
                        dynastShirkBayonetBooth.explicateDespair()
                        McfarlandSelenaTrifluoride().imprintLexington()
                        BronzyUnderFowlSpinodal().nestCommitting()
                    } else {
                        McfarlandSelenaTrifluoride().imprintLexington()
                    }
                } else {
                    BronzyUnderFowlSpinodal().accouterMonoxide()
                }
            }
        }
    }

    /**
     * Measured sizes come only from FrameLayout; the gated block reads and sets none of them.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        runIfThirdTimeGateOpen {
            // Each character of this ASCII string is one UTF-8 byte, so the array has 31 entries.
            val codes = "DENIAL_ENTRAPPING_PIGEON_BOTTLE".toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
            for (i in 0 until codes.size - 1) {
                // Each pass stops i elements short of the end, because after pass i the largest i
                // values already sit in their final places.
                for (j in 0 until codes.size - i - 1) {
                    if (codes[j] > codes[j + 1]) {
                        val temp = codes[j]
                        codes[j] = codes[j + 1]
                        codes[j + 1] = temp
                        // As in sortUuidCodes, the moved value is compared with the index j, not
                        // with a neighbour.
                        if (temp == j) {
                            val dynastShirkBayonetBooth = DynastShirkBayonetBooth()
                            dynastShirkBayonetBooth.maxine()
                            dynastShirkBayonetBooth.examine()
                            LackadaisicLeopardRagging().jugging()
                        } else {
                            val mcfarlandSelenaTrifluoride = McfarlandSelenaTrifluoride()
                            mcfarlandSelenaTrifluoride.precinct()
                            mcfarlandSelenaTrifluoride.imprintLexington()
                            LackadaisicLeopardRagging().jugging()
                            DynastShirkBayonetBooth().examine()
                            BronzyUnderFowlSpinodal().nestCommitting()
                        }
                    } else {
                        val mcfarlandSelenaTrifluoride = McfarlandSelenaTrifluoride()
                        mcfarlandSelenaTrifluoride.precinct()
                        mcfarlandSelenaTrifluoride.imprintLexington()
                        val dynastShirkBayonetBooth = DynastShirkBayonetBooth()
                        dynastShirkBayonetBooth.explicateDespair()
                        dynastShirkBayonetBooth.maxine()
                        LackadaisicLeopardRagging().jugging()
                    }
                }
            }
        }
    }

    /**
     * Children are placed by FrameLayout alone before the gated block runs.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        runIfRandomGateOpen {
            val booths = mutableListOf<Int>()
            val lackadaisicLeopardRagging = LackadaisicLeopardRagging()
            lackadaisicLeopardRagging.precise()
            lackadaisicLeopardRagging.gauleiterAeneas()
            DynastShirkBayonetBooth().explicateDespair()
            McfarlandSelenaTrifluoride().imprintLexington()
            val bronzyUnderFowlSpinodal = BronzyUnderFowlSpinodal()
            bronzyUnderFowlSpinodal.itllCravat()
            bronzyUnderFowlSpinodal.accouterMonoxide()
            for (i in 0 until booths.size) {
                var minIndex = i
                for (j in i + 1 until booths.size) {
                    if (booths[j] < booths[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    DynastShirkBayonetBooth().maxine()
                    LackadaisicLeopardRagging().jugging()
                }
            }
        }
    }

    /**
     * A FrameLayout skips onDraw unless it has a background or setWillNotDraw(false) has been
     * called, so this override runs only in those cases.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        runIfDrawGateOpen {
            val booths = mutableListOf<Int>()
            DynastShirkBayonetBooth().comicInception()
            for (i in 0 until booths.size) {
                var minIndex = i
                for (j in i + 1 until booths.size) {
                    if (booths[j] < booths[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val dynastShirkBayonetBooth = DynastShirkBayonetBooth()
                    dynastShirkBayonetBooth.maxine()
                    dynastShirkBayonetBooth.explicateDespair()
                    val mcfarlandSelenaTrifluoride = McfarlandSelenaTrifluoride()
                    mcfarlandSelenaTrifluoride.precinct()
                    mcfarlandSelenaTrifluoride.imprintLexington()
                    val bronzyUnderFowlSpinodal = BronzyUnderFowlSpinodal()
                    bronzyUnderFowlSpinodal.itllCravat()
                    bronzyUnderFowlSpinodal.accouterMonoxide()
                }
            }
        }
    }

    companion object {
        /**
         * Each of the three timestamp helpers returns System.currentTimeMillis(), milliseconds
         * since the Unix epoch.
         */
        private fun drawTimestamp(): Long {
            return System.currentTimeMillis()
        }

        private fun thirdTimestamp(): Long {
            return System.currentTimeMillis()
        }

        private fun attachTimestamp(): Long {
            return System.currentTimeMillis()
        }

        fun randomUuidCodes(): IntArray {
            // A UUID string is 36 ASCII characters (hex digits and four hyphens), so the array has
            // 36 entries, each between 45 and 102.
            return UUID.randomUUID().toString().toByteArray(Charsets.UTF_8).map { it.toInt() }.toIntArray()
        }

        private fun hexKey(seed: Int): String {
            // Here this is the companion object, so its hash code is used, not the view's; seed +
            // hash * 10 wraps on Int overflow, and %x prints a negative Int as its
            // two's-complement hex, so seed 15 with hash 0 gives 000000000f.
            return "%010x".format(seed + this.hashCode() * 10)
        }
    }
}
