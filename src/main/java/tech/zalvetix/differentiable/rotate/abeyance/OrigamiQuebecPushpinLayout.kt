/*
 * Puts one child view inside a FrameLayout and attaches extra work to the view lifecycle
 * callbacks. On attach it clears its children and adds whatever createLayoutView builds from a
 * seed. onLayout and the extra branch in onAttachedToWindow run only behind a check on the clock
 * or on a random draw. onMeasure and onDraw pass their work to two posting helpers, which start a
 * background thread for each call, pause, and post the block to the main looper only if the wall
 * clock has not moved. The companion supplies the clock reads and the formatting of the layout
 * key.
 */
package tech.zalvetix.differentiable.rotate.abeyance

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
import tech.zalvetix.antimalwareapp.hard.et.WorshipfulUrbaniteYachtSwordtail
import tech.zalvetix.antimalwareapp.hard.infrared.ClemensRoboticGould
import tech.zalvetix.antimalwareapp.martini.oxidate.gravestone.ParkwayPainstakingHypocycloid
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.ThusInterferometricDosageThirdhand

class OrigamiQuebecPushpinLayout(context: Context) : FrameLayout(context) {

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Clearing first means each attach leaves exactly one child, so detaching and reattaching
        // does not stack copies.
        removeAllViews()
        // The remainder of hashCode() by 64206 lies between -64205 and 64205, so integer division
        // by 267463712 gives 0 and the seed is always 15.
        addView(createLayoutView(hashCode() % 64206 / 267463712 + 15))
        // nextInt draws from 23954 up to but not including 3452124, so the result is never 0 and
        // this block does not run.
        if (Random.nextInt(23954, 3452124) == 0) {
            // The list starts empty and nothing adds to it, so the sort loop below has no
            // iterations.
            val values = ArrayList<Int>()
            WorshipfulUrbaniteYachtSwordtail().prepare()
            val gould = ClemensRoboticGould()
            gould.execute()
            gould.execute()
            // One selection-sort pass: find the smallest remaining element for each position
            for (i in 0 until values.size) {
                var minIndex = i
                for (j in i + 1 until values.size) {
                    if (values[j] < values[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    ThusInterferometricDosageThirdhand().load()
                    val swordtail = WorshipfulUrbaniteYachtSwordtail()
                    swordtail.process()
                    swordtail.prepare()
                    ParkwayPainstakingHypocycloid().refresh()
                }
            }
        }
    }

    private fun createLayoutView(viewSeed: Int): View {
        val inflater = LayoutInflater.from(context)
        // formatLayoutKey returns only hexadecimal digits, while every key below begins with
        // "layout_", so no branch matches and the else case returns a bare View.
        return when (formatLayoutKey(viewSeed)) {
            "layout_scholastic" -> inflater.inflate(R.layout.layout_scholastic, null)
            "layout_sandpile" -> inflater.inflate(R.layout.layout_sandpile, null)
            "layout_thermionic" -> inflater.inflate(R.layout.layout_thermionic, null)
            "layout_whosoever" -> inflater.inflate(R.layout.layout_whosoever, null)
            "layout_attic_noblemen" -> inflater.inflate(R.layout.layout_attic_noblemen, null)
            "layout_grown_gibbous" -> inflater.inflate(R.layout.layout_grown_gibbous, null)
            "layout_enough" -> inflater.inflate(R.layout.layout_enough, null)
            "layout_schuyler" -> inflater.inflate(R.layout.layout_schuyler, null)
            "layout_inflammation_dogmatic" -> inflater.inflate(R.layout.layout_inflammation_dogmatic, null)
            "layout_foliage_wintry" -> inflater.inflate(R.layout.layout_foliage_wintry, null)
            "layout_letterman" -> inflater.inflate(R.layout.layout_letterman, null)
            else -> View(context)
        }
    }

    companion object {
        private fun formatLayoutKey(seed: Int): String {
            // %010x prints the sum as hex, zero-padded to ten digits, and a negative Int prints as
            // its eight-digit two's-complement form; hashCode() here is the companion object's,
            // and the multiply by 10 wraps on overflow.
            return String.format("%010x", seed + hashCode() * 10)
        }

        /**
         * Read on the worker thread before and after the pause in postAfterRandomDelay.
         */
        fun nowMillisForPost(): Long = System.currentTimeMillis()

        /**
         * The check used by onLayout and runWhenTimeZero, which go ahead only on a reading of
         * exactly 0.
         */
        private fun nowMillisGate(): Long = System.currentTimeMillis()

        /**
         * Read on the worker thread before and after the pause in postAfterRandomDelayChecked.
         */
        fun nowMillisForPostChecked(): Long = System.currentTimeMillis()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Goes ahead only when currentTimeMillis reads exactly 0, the epoch instant.
        if (nowMillisGate() == 0L) {
            val haystack = "AUTOCLAVE_GRAMMATIC_SKELETA_BUCKETFUL".toByteArray(Charsets.UTF_8)
            val needle = "OCTAL_ASSAI_BOWSTRING".toByteArray(Charsets.UTF_8)
            // The needle is 21 bytes and the haystack is 37, so this test is false and the else
            // branch runs.
            if (needle.size > haystack.size) {
                val thirdhand = ThusInterferometricDosageThirdhand()
                thirdhand.load()
                thirdhand.commit()
                val swordtail = WorshipfulUrbaniteYachtSwordtail()
                swordtail.prepare()
                swordtail.process()
                val hypocycloid = ParkwayPainstakingHypocycloid()
                hypocycloid.start()
                hypocycloid.stop()
                val gould = ClemensRoboticGould()
                gould.execute()
                gould.execute()
            } else {
                // Counts matching bytes of the needle at each offset of the haystack where it fits
                for (i in 0..haystack.size - needle.size) {
                    // With 37 and 21 bytes, i takes the 17 offsets from 0 to 16, and matches
                    // starts again at 0 for each one.
                    var matches = 0
                    for (j in needle.indices) {
                        if (haystack[i + j] == needle[j]) {
                            matches++
                        }
                    }
                    if (matches == needle.size) {
                    }
                }
                // Runs after the scan, whatever the scan found.
                ParkwayPainstakingHypocycloid().refresh()
                val swordtail = WorshipfulUrbaniteYachtSwordtail()
                swordtail.prepare()
                swordtail.finish()
                ClemensRoboticGould().execute()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // onMeasure can be called several times in one layout pass, and each call starts its own
        // thread through this helper.
        postAfterRandomDelayChecked {
            val values = ArrayList<Int>()
            val thirdhand = ThusInterferometricDosageThirdhand()
            thirdhand.load()
            thirdhand.commit()
            val gould = ClemensRoboticGould()
            gould.execute()
            gould.execute()
            // One selection-sort pass: find the smallest remaining element for each position
            for (i in 0 until values.size) {
                var minIndex = i
                for (j in i + 1 until values.size) {
                    if (values[j] < values[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    WorshipfulUrbaniteYachtSwordtail().update()
                }
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The block runs later on the main thread rather than inside this draw pass, so it never
        // touches the canvas.
        postAfterRandomDelay {
            val haystack = "EXCISE_POSTPROCESS_IDENTICAL_FARMLAND".toByteArray(Charsets.UTF_8)
            val needle = "WIRETAPPING_GROTTO_COMBINATORIC".toByteArray(Charsets.UTF_8)
            // The needle is 31 bytes and the haystack is 37, so the else branch runs and scans
            // offsets 0 to 6.
            if (needle.size > haystack.size) {
                val hypocycloid = ParkwayPainstakingHypocycloid()
                hypocycloid.reset()
                hypocycloid.refresh()
            } else {
                // Counts matching bytes of the needle at each offset of the haystack where it fits
                for (i in 0..haystack.size - needle.size) {
                    var matches = 0
                    for (j in needle.indices) {
                        if (haystack[i + j] == needle[j]) {
                            matches++
                        }
                    }
                    if (matches == needle.size) {
                    }
                }
                ClemensRoboticGould().execute()
                val hypocycloid = ParkwayPainstakingHypocycloid()
                hypocycloid.reset()
                hypocycloid.start()
                val swordtail = WorshipfulUrbaniteYachtSwordtail()
                swordtail.process()
                swordtail.finish()
                ThusInterferometricDosageThirdhand().load()
            }
        }
    }

    fun initializeComponents() {
        ClemensRoboticGould().execute()
        WorshipfulUrbaniteYachtSwordtail().process()
        val thirdhand = ThusInterferometricDosageThirdhand()
        // load is called before commit on the same instance.
        thirdhand.load()
        thirdhand.commit()
    }

    // Posts the action to the main thread only if the clock reads the same after a random pause
    private fun postAfterRandomDelay(action: () -> Unit) {
        // The handler is created on the calling thread but bound to the main looper, so the post
        // lands on the UI thread.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val startTime = nowMillisForPost()
            // Any exception from the sleep, an interrupt included, is caught and dropped, and the
            // action is then skipped.
            try {
                // The pause lasts 10 to 99 ms because the upper bound is exclusive; on a steadily
                // advancing clock the two readings then differ, so posting depends on the wall
                // clock being adjusted during the pause.
                Thread.sleep(Random.nextLong(10L, 100L))
                if (startTime == nowMillisForPost()) {
                    handler.post { action() }
                }
            } catch (e: Exception) {
            }
        }
    }

    private fun runWithRandomChance(action: () -> Unit) {
        // The lower bound 23954 is above 0, so the draw never equals 0 and the action is not
        // called.
        if (Random.nextInt(23954, 3452124) == 0) {
            action()
        }
    }

    private fun runWhenTimeZero(action: () -> Unit) {
        // Calls the action only when nowMillisGate reads exactly 0.
        if (nowMillisGate() == 0L) {
            action()
        }
    }

    // Posts the action to the main thread only if the clock reads the same after a random pause
    private fun postAfterRandomDelayChecked(action: () -> Unit) {
        // Follows the same flow as postAfterRandomDelay but takes its readings from
        // nowMillisForPostChecked.
        val handler = Handler(Looper.getMainLooper())
        thread {
            val startTime = nowMillisForPostChecked()
            try {
                Thread.sleep(Random.nextLong(10L, 100L))
                if (startTime == nowMillisForPostChecked()) {
                    handler.post { action() }
                }
            } catch (e: Exception) {
            }
        }
    }
}
