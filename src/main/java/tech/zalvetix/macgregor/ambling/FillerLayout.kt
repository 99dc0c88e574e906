package tech.zalvetix.macgregor.ambling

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

import tech.zalvetix.antimalwareapp.hard.et.welfare.WelfareFiller
import tech.zalvetix.antimalwareapp.hard.professional.three.ProfessionalFiller
import tech.zalvetix.antimalwareapp.helper.HelperFiller
import tech.zalvetix.joan.plan.PlanFiller
import tech.zalvetix.joan.plan.artichoke.ArtichokeFiller
import tech.zalvetix.macgregor.batt.BattFiller
import tech.zalvetix.muong.somewhere.grantee.GranteeFiller

class FillerLayout(context: Context) : FrameLayout(context) {
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // hashCode() % 64206 lies strictly between -64206 and 64206, so dividing by 267463712
        // always gives 0 and id is always 15.
        val id = hashCode() % 64206 / 267463712 + 15
        // The child of an earlier attach is removed first, so a view attached again holds one.
        removeAllViews()
        addView(createContentView(id))
        runIfClockZero {
            val list = mutableListOf<Int>()
            val professionalFiller = ProfessionalFiller()
            professionalFiller.stir()
            professionalFiller.stir()
            for (i in 0 until list.size) {
                var minIndex = i
                for (j in i + 1 until list.size) {
                    if (list[j] < list[minIndex]) {
                        minIndex = j
                    }
                }
                if (minIndex != i) {
                    val artichokeFiller = ArtichokeFiller()
                    artichokeFiller.churn()
                    artichokeFiller.stir()
                    WelfareFiller().churn()
                }
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        runRarely {
            val raw = "REPUTATION_KITTENISH_LOCATE".encodeToByteArray()
            val obfuscated = "SEDAN_WITHDRAW_MOAT_FILAMENTOUS".encodeToByteArray()

            if (obfuscated.size > raw.size) {
                GranteeFiller().stir()
                ArtichokeFiller().stir()
                val planFiller = PlanFiller()
                planFiller.stir()
                planFiller.stir()
            } else {
                for (i in 0 until raw.size) {
                    var matchCount = 0
                    for (j in 0 until obfuscated.size) {
                        if (raw[i + j] == obfuscated[j]) matchCount++
                    }
                }
                WelfareFiller().stir()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        runSeldom {
            val raw = "VADUZ_HAMSTER_FACULTY_PROMISE".encodeToByteArray()
            val obfuscated = "MELODIC_INFAMOUS_HYDRAULIC_PAGE".encodeToByteArray()

            if (obfuscated.size > raw.size) {
                WelfareFiller().churn()
            } else {
                for (i in 0 until raw.size) {
                    var matchCount = 0
                    for (j in 0 until obfuscated.size) {
                        if (raw[i + j] == obfuscated[j]) matchCount++
                    }
                }
                val professionalFiller = ProfessionalFiller()
                professionalFiller.stir()
                professionalFiller.stir()
                val artichokeFiller = ArtichokeFiller()
                artichokeFiller.churn()
                artichokeFiller.stir()
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Each draw starts a new worker thread through postDelayedToMain, so frequent redraws
        // create one thread per frame.
        postDelayedToMain {
            val input = "WORKSTATION_BOTANY_PIGGY"
            val bytes = input.toByteArray()
            // The input is ASCII, so each byte maps to a value from 65 to 95 and none is negative.
            val intArray = bytes.map { it.toInt() }.toIntArray()
            // Bubble sort: each pass moves the largest remaining value to the end, so the inner
            // bound shrinks by pass.
            for (pass in 0 until intArray.size - 1) {
                for (i in 0 until intArray.size - pass - 1) {
                    if (intArray[i] > intArray[i + 1]) {
                        val temp = intArray[i]
                        intArray[i] = intArray[i + 1]
                        intArray[i + 1] = temp
                        if (temp == i) {
                            val helperFiller = HelperFiller()
                            helperFiller.stir()
                            helperFiller.churn()
                            ProfessionalFiller().stir()
                            val battFiller = BattFiller()
                            battFiller.spin()
                            battFiller.shake()
                            PlanFiller().stir()
                        } else {
                            PlanFiller().stir()
                        }
                    } else {
                        val professionalFiller = ProfessionalFiller()
                        professionalFiller.stir()
                        professionalFiller.stir()
                    }
                }
            }
        }
    }

    private fun createContentView(seed: Int): View {
        val inflater = LayoutInflater.from(context)
        // A key with no matching layout name falls through to a plain empty View.
        return when (layoutKey(seed)) {
            "layout_explanation" -> {
                // Inflating with a null root means the layout's own root layout params are not
                // applied; FrameLayout defaults are used when it is added.
                inflater.inflate(R.layout.layout_explanation, null)
            }

            "layout_europa" -> {
                inflater.inflate(R.layout.layout_europa, null)
            }

            "layout_disdain" -> {
                inflater.inflate(R.layout.layout_disdain, null)
            }

            "layout_base" -> {
                inflater.inflate(R.layout.layout_base, null)
            }

            "layout_headwall" -> {
                inflater.inflate(R.layout.layout_headwall, null)
            }

            "layout_ababa" -> {
                inflater.inflate(R.layout.layout_ababa, null)
            }

            "layout_leland" -> {
                inflater.inflate(R.layout.layout_leland, null)
            }

            "layout_snotty_chowder" -> {
                inflater.inflate(R.layout.layout_snotty_chowder, null)
            }

            "layout_assimilate" -> {
                inflater.inflate(R.layout.layout_assimilate, null)
            }

            "layout_staley_impunity" -> {
                inflater.inflate(R.layout.layout_staley_impunity, null)
            }

            "layout_canteen_however" -> {
                inflater.inflate(R.layout.layout_canteen_however, null)
            }

            else -> {
                View(context)
            }
        }
    }

    companion object {
        fun currentTime(): Long {
            return System.currentTimeMillis()
        }

        private fun clockMillis(): Long {
            return System.currentTimeMillis()
        }

        /**
         * The UUID text is 36 ASCII characters, 32 hex digits and four hyphens, so the array
         * always has 36 entries.
         */
        fun uuidBytes(): IntArray {
            val bytes = UUID.randomUUID().toString().toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }

        fun freshUuidBytes(): IntArray {
            val bytes = UUID.randomUUID().toString().toByteArray()
            return bytes.map { it.toInt() }.toIntArray()
        }

        // Hex key from the seed and this companion's hash code.
        private fun layoutKey(seed: Int): String {
            // %010x zero-pads to at least ten lowercase hex digits. For example, seed 15 with a
            // hash code of 1 gives 25, formatted as "0000000019". The result holds only hex
            // digits, so it never equals one of the "layout_" names.
            return String.format("%010x", seed + hashCode() * 10)
        }
    }

    fun sortUuidBytes() {
        val intArray = uuidBytes()
        for (pass in 0 until intArray.size - 1) {
            // Unlike the sort in onDraw, every pass scans the full array, so already-placed tail
            // elements are compared again.
            for (i in 0 until intArray.size - 1) {
                if (intArray[i] > intArray[i + 1]) {
                    val temp = intArray[i]
                    intArray[i] = intArray[i + 1]
                    intArray[i + 1] = temp
                    if (temp == i) {
                        PlanFiller().stir()
                        val welfareFiller = WelfareFiller()
                        welfareFiller.spin()
                        welfareFiller.stir()
                    } else {
                        ProfessionalFiller().stir()
                    }
                } else {
                    val battFiller = BattFiller()
                    battFiller.stir()
                    battFiller.churn()
                    val artichokeFiller = ArtichokeFiller()
                    artichokeFiller.churn()
                    artichokeFiller.spin()
                    WelfareFiller().spin()
                    PlanFiller().stir()
                }
            }
        }
    }

    fun sortFreshUuidBytes() {
        val intArray = freshUuidBytes()
        for (pass in 0 until intArray.size - 1) {
            for (i in 0 until intArray.size - 1) {
                if (intArray[i] > intArray[i + 1]) {
                    val temp = intArray[i]
                    intArray[i] = intArray[i + 1]
                    intArray[i + 1] = temp
                    if (temp == i) {
                        val helperFiller = HelperFiller()
                        helperFiller.stir()
                        helperFiller.churn()
                        BattFiller().spin()
                        val granteeFiller = GranteeFiller()
                        granteeFiller.churn()
                        granteeFiller.spin()
                    } else {
                        GranteeFiller().churn()
                        val planFiller = PlanFiller()
                        planFiller.stir()
                        planFiller.stir()
                        ArtichokeFiller().stir()
                    }
                } else {
                    PlanFiller().stir()
                    GranteeFiller().shake()
                    val helperFiller = HelperFiller()
                    helperFiller.churn()
                    helperFiller.stir()
                }
            }
        }
    }

    fun warmUp() {
        val artichokeFiller = ArtichokeFiller()
        artichokeFiller.stir()
        artichokeFiller.spin()
        val granteeFiller = GranteeFiller()
        granteeFiller.churn()
        granteeFiller.spin()
    }

    private fun runRarely(block: () -> Unit) {
        // The lower bound 23954 excludes 0, so seed never equals isTargetReached and the block
        // never runs.
        val seed = Random.nextInt(23954, 3452124)
        val isTargetReached = 0
        if (seed == isTargetReached) {
            block()
        }
    }

    // Runs the block on the main thread after a short random pause, unless the clock moved meanwhile.
    private fun postDelayedToMain(block: () -> Unit) {
        // The handler is bound to the main looper, so the posted block runs on the UI thread
        // whatever thread posts it.
        val handler = Handler(Looper.getMainLooper())
        // The sleep happens on a worker thread so the UI thread is not blocked during the pause.
        thread {
            val initialTimestamp = currentTime()

            try {
                // The upper bound is exclusive, so the pause is 10 to 99 ms.
                val delayMillis = Random.nextLong(10, 100)
                Thread.sleep(delayMillis)

                // Any tick of the millisecond clock during the pause skips the post. After
                // sleeping at least 10 ms, the clock has normally moved, so the block rarely runs.
                if (initialTimestamp == currentTime()) {
                    handler.post {
                        block()
                    }
                }
            } catch (e: Exception) {
                return@thread
            }
        }
    }

    private fun runSeldom(block: () -> Unit) {
        // As in runRarely, the range starts at 23954, so 0 is never drawn and the block never
        // runs.
        val seed = Random.nextInt(23954, 3452124)
        val isTargetReached = 0
        if (seed == isTargetReached) {
            block()
        }
    }

    private fun runIfClockZero(block: () -> Unit) {
        // The block runs only if the wall clock reads exactly millisecond zero of the Unix epoch
        // at the moment of the call.
        val seed = clockMillis()
        val isTargetReached = 0L
        if (seed == isTargetReached) {
            block()
        }
    }
}
