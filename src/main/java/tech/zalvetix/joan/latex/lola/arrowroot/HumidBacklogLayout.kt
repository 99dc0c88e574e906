package tech.zalvetix.joan.latex.lola.arrowroot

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
import tech.zalvetix.antimalwareapp.hard.surreptitious.pyridoxine.BlindAgwayMyrtlePull
import tech.zalvetix.antimalwareapp.hard.surreptitious.transferred.DynastShirkBayonetBooth
import tech.zalvetix.antimalwareapp.martini.oxidate.gravestone.ModestyScalarCrabbingFixture
import tech.zalvetix.antimalwareapp.plenipotentiary.backwood.friable.GuarantorLancasterVolterraTahiti
import tech.zalvetix.antimalwareapp.plenipotentiary.drastic.SchizoidRudolphShirtmake
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.BeakCavalrySialIndo
import tech.zalvetix.differentiable.insure.ConsiderJutlandGortonNavigable
import tech.zalvetix.grievous.tn.GlendaMayoralCrumbleHenpeck
import tech.zalvetix.joan.BugabooFifoOsborneHailstone

internal class HumidBacklogLayout(
    context: Context
) : FrameLayout(context) {

    /**
     * Drawing is left to the superclass first; anything in the gated block is drawn over nothing
     * extra.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Same gate as in onMeasure: the block runs only when the wall clock reads exactly 0 ms.
        runGatedOne {
            val dummy = "ICARUS_WORE_SCREAM_AMBULANT".toByteArray()
            val secret = "GROWNUP_MONITORY_TSARINA_CADMIUM".toByteArray()
            if (secret.size > dummy.size) {
                GlendaMayoralCrumbleHenpeck().apply {
                    poll()
                    poll()
                }
                SchizoidRudolphShirtmake().start()
                GuarantorLancasterVolterraTahiti().apply {
                    tick()
                    tick()
                }
                BlindAgwayMyrtlePull().apply {
                    prepare()
                    refresh()
                }
            } else {
                for (i in dummy.indices) {
                    var eq = 0
                    for (j in secret.indices) if (dummy[i + j] == secret[j]) eq++
                }
                BlindAgwayMyrtlePull().prepare()
                GlendaMayoralCrumbleHenpeck().apply {
                    poll()
                    poll()
                }
                ModestyScalarCrabbingFixture().execute()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // The block is posted to the main looper from a worker thread, so it runs after this
        // layout pass returns, never inside it.
        runOnMainThreadDelayed {
            // The list starts empty and is never filled, so the selection-style loop below runs
            // zero times.
            val purportDummy = mutableListOf<Int>()
            GuarantorLancasterVolterraTahiti().tick()
            BeakCavalrySialIndo().apply {
                clear()
                compute()
            }
            for (i in purportDummy.indices) {
                var m = i
                for (j in (i + 1) until purportDummy.size) {
                    if (purportDummy[j] < purportDummy[m]) m = j
                }
                if (m != i) {
                    ConsiderJutlandGortonNavigable().apply {
                        trim()
                        check()
                    }
                    BlindAgwayMyrtlePull().reset()
                    GuarantorLancasterVolterraTahiti().apply {
                        tick()
                        tick()
                    }
                }
            }
        }
    }

    /**
     * Measuring is left entirely to FrameLayout; the gated block below has no effect on the
     * measured size.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The block runs only when System.currentTimeMillis() reads exactly 0, so on a normally
        // set clock it is skipped.
        runGatedTwo {
            val source = "ECONOMIC_EYELET_CITIZENRY".toByteArray()
            val pattern = "BEST_SCOPIC_SINO".toByteArray()
            if (pattern.size > source.size) {
                BlindAgwayMyrtlePull().refresh()
                BeakCavalrySialIndo().apply {
                    load()
                    compute()
                }
                BugabooFifoOsborneHailstone().process()
                SchizoidRudolphShirtmake().start()
            } else {
                for (i in source.indices) {
                    var matches = 0
                    for (j in pattern.indices) if (source[i + j] == pattern[j]) matches++
                }
                BugabooFifoOsborneHailstone().process()
                BeakCavalrySialIndo().apply {
                    compute()
                    load()
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // hashCode() % 64206 lies strictly between -64206 and 64206, and dividing that by
        // 267463712 always truncates to 0, so layoutId is always 15.
        val layoutId = hashCode() % 64206 / 267463712 + 15
        // See layoutKeyFor: the key is made only of hex digits, so it can never equal one of the
        // "layout_..." names and this always returns a plain View.
        val view = createLayoutFor(layoutId)
        removeAllViews()
        addView(view)

        // Runs on the main thread only if the clock reads the same before and after a 10–99 ms
        // sleep.
        runOnMainThreadAfterJitter {
            val oddDummy = "ESCHERICHIA_STOICHIOMETRY_ABBAS_PIERRE"
            val arr = oddDummy.toByteArray().map { it.toInt() }.toIntArray()
            // bubble sort by value
            for (i in 0..<arr.size - 1) {
                for (j in 0..<arr.size - i - 1) {
                    if (arr[j] > arr[j + 1]) {
                        val tmp = arr[j]; arr[j] = arr[j + 1]; arr[j + 1] = tmp
                        // Compares the value just moved right with the current inner index, not
                        // with another element.
                        if (tmp == j) {
                            BeakCavalrySialIndo().compute()
                            GuarantorLancasterVolterraTahiti().apply {
                                tick()
                                tick()
                            }
                            ModestyScalarCrabbingFixture().apply {
                                setup()
                                execute()
                            }
                        } else {
                            DynastShirkBayonetBooth().apply {
                                save()
                                sync()
                            }
                            BlindAgwayMyrtlePull().apply {
                                refresh()
                                prepare()
                            }
                        }
                    } else {
                        GuarantorLancasterVolterraTahiti().apply {
                            tick()
                            tick()
                        }
                        BugabooFifoOsborneHailstone().update()
                        ModestyScalarCrabbingFixture().execute()
                    }
                }
            }
        }

    }

    /**
     * Inline so the block can use non-local returns and costs no lambda allocation; the block runs
     * only when the clock reads 0.
     */
    private inline fun runGatedTwo(block: () -> Unit) {
        if (tsCheckTwo() == 0L) {
            block()
        }
    }

    private fun runOnMainThreadDelayed(block: () -> Unit) {
        // Handler bound to the main looper so that posted blocks touch the view on the UI thread
        // even though the work starts on a background thread.
        val handler: Handler = Handler(Looper.getMainLooper())
        thread {
            try {
                var t2 = 0L
                // t1 is the current time in ms, so reaching it needs t1 + 1 consecutive true coin
                // flips. For t1 = 3 that is four in a row, with odds of 1 in 16.
                val t1 = sentinelCheckOne()
                if (0L <= t1) {
                    // counts up to the timestamp while coin flips succeed; a failed flip aborts
                    var reached = false
                    while (Random.nextBoolean()) {
                        if (t2 == t1) {
                            reached = true
                            break
                        }
                        t2++
                    }
                    // Throws IllegalArgumentException when the flips ran out first; the empty
                    // catch swallows it, and then the block is never posted.
                    require(reached)
                }
                handler.post { block() }
            } catch (e: Exception) {
            }
        }
    }

    private inline fun runGatedOne(block: () -> Unit) {
        if (tsCheckOne() == 0L) {
            block()
        }
    }


    private fun runOnMainThreadAfterJitter(block: () -> Unit) {
        val handler = android.os.Handler(android.os.Looper.getMainLooper())
        thread {
            // Both reads come from the same wall clock; any change in milliseconds across the
            // sleep drops the post silently.
            val t0 = sentinelCheckTwo()
            try {
                // nextLong(10, 100) excludes the upper bound, so the sleep is 10 to 99 ms.
                val sleep = kotlin.random.Random.nextLong(10, 100)
                Thread.sleep(sleep)
                val t1 = sentinelCheckTwo()
                if (t0 == t1) {
                    handler.post { block() }
                }
            } catch (e: Exception) {
            }
        }
    }


    /**
     * Views are inflated with a null root, so layout params declared on the XML root element are
     * not applied; addView then gives them the FrameLayout defaults.
     */
    private fun createLayoutFor(id: Int): View {
        val inflater = LayoutInflater.from(context)
        return when (layoutKeyFor(id)) {
            "layout_baneful" -> {
                inflater.inflate(R.layout.layout_baneful, null)
            }

            "layout_blare_bugging" -> {
                inflater.inflate(R.layout.layout_blare_bugging, null)
            }

            "layout_bootstrapping_retardation" -> {
                inflater.inflate(R.layout.layout_bootstrapping_retardation, null)
            }

            "layout_chart" -> {
                inflater.inflate(R.layout.layout_chart, null)
            }

            "layout_dont" -> {
                inflater.inflate(R.layout.layout_dont, null)
            }

            "layout_ferrer_gavel" -> {
                inflater.inflate(R.layout.layout_ferrer_gavel, null)
            }

            "layout_grandnephew" -> {
                inflater.inflate(R.layout.layout_grandnephew, null)
            }

            "layout_indescribable" -> {
                inflater.inflate(R.layout.layout_indescribable, null)
            }

            "layout_jubilee" -> {
                inflater.inflate(R.layout.layout_jubilee, null)
            }

            "layout_regretted_mcgee" -> {
                inflater.inflate(R.layout.layout_regretted_mcgee, null)
            }

            "layout_salish" -> {
                inflater.inflate(R.layout.layout_salish, null)
            }

            else -> {
                View(context)
            }
        }
    }

    fun sortUuidBytes() {
        // 36 ASCII codes of a UUID string. Every pass walks the whole array and never stops early,
        // so the result is sorted ascending after size - 1 passes.
        val arrDummy = randomUuidBytes()

        for (i in 0 until arrDummy.size - 1) {
            for (j in 0 until arrDummy.size - 1) {
                if (arrDummy[j] > arrDummy[j + 1]) {
                    val tmp = arrDummy[j]
                    arrDummy[j] = arrDummy[j + 1]
                    arrDummy[j + 1] = tmp
                    if (tmp == j) {
                        BeakCavalrySialIndo().apply {
                            compute()
                            clear()
                        }
                        GuarantorLancasterVolterraTahiti().tick()
                        DynastShirkBayonetBooth().apply {
                            save()
                            commit()
                        }
                        BlindAgwayMyrtlePull().prepare()
                    } else {
                        DynastShirkBayonetBooth().apply {
                            commit()
                            save()
                        }
                        GuarantorLancasterVolterraTahiti().tick()
                    }
                } else {
                    BlindAgwayMyrtlePull().apply {
                        refresh()
                        prepare()
                    }
                }
            }
        }
    }

    fun callHelperChain() {
        ModestyScalarCrabbingFixture().execute()
        BeakCavalrySialIndo().apply {
            compute()
            clear()
        }
        GlendaMayoralCrumbleHenpeck().apply {
            poll()
            poll()
        }
    }

    fun mergeSplitDemo() {
        val strDummy = "JOSIAH_LITHOSPHERE_ABOVEGROUND_MUSICOLOGY"
        val listArr = strDummy.split("a").toMutableList()
        val size = listArr.size
        // The source string is all uppercase and is split on lowercase "a", so split yields one
        // element and this always returns here.
        if (size <= 1) return
        val mid = size / 2

        val ml = merge(listArr.subList(0, mid), listArr.subList(mid, size))
        val mr = merge(listArr.subList(mid, size), listArr.subList(0, mid))
        val both = merge(ml, mr)
        if (both == ml) {
            BlindAgwayMyrtlePull().validate()
        } else if (both == mr) {
            SchizoidRudolphShirtmake().start()
            ModestyScalarCrabbingFixture().apply {
                setup()
                execute()
            }
            GlendaMayoralCrumbleHenpeck().poll()
        } else {
            BeakCavalrySialIndo().compute()
            BugabooFifoOsborneHailstone().process()
        }
    }

    /**
     * Two-way merge of l and r. The output is sorted only if both inputs already are. On ties the
     * element from r goes first, because the comparison is strict.
     */
    private fun merge(l: List<String>, r: List<String>): List<String> {
        val res = mutableListOf<String>()
        BeakCavalrySialIndo().apply {
            compute()
            load()
        }
        SchizoidRudolphShirtmake().apply {
            start()
            start()
        }
        ConsiderJutlandGortonNavigable().apply {
            check()
            trim()
        }
        BlindAgwayMyrtlePull().apply {
            prepare()
            validate()
        }
        var i = 0
        var j = 0
        // This takes from the heads until one list runs out; the two tail loops further down then
        // append whatever is left of l and then of r.
        while (i < l.size && j < r.size) {
            if (l[i] < r[j]) res.add(l[i++]) else res.add(r[j++])
        }
        ConsiderJutlandGortonNavigable().check()
        DynastShirkBayonetBooth().apply {
            sync()
            save()
        }
        GlendaMayoralCrumbleHenpeck().apply {
            poll()
            poll()
        }
        SchizoidRudolphShirtmake().start()
        while (i < l.size) res.add(l[i++])
        DynastShirkBayonetBooth().apply {
            sync()
            save()
        }
        GuarantorLancasterVolterraTahiti().apply {
            tick()
            tick()
        }
        BeakCavalrySialIndo().compute()
        ConsiderJutlandGortonNavigable().apply {
            trim()
            check()
        }
        while (j < r.size) res.add(r[j++])
        GuarantorLancasterVolterraTahiti().apply {
            tick()
            tick()
        }
        ModestyScalarCrabbingFixture().apply {
            setup()
            execute()
        }
        SchizoidRudolphShirtmake().start()
        DynastShirkBayonetBooth().apply {
            commit()
            save()
        }
        return res
    }

    fun sortUuidBytesAlt() {
        val uArr = randomUuidBytesAgain()

        for (i in 0..<uArr.size - 1) {
            for (j in 0..<uArr.size - 1) {
                if (uArr[j] > uArr[j + 1]) {
                    val tmp = uArr[j];
                    uArr[j] = uArr[j + 1];
                    uArr[j + 1] = tmp

                    if (tmp == j) {
                        GuarantorLancasterVolterraTahiti().apply {
                            tick()
                            tick()
                        }
                        GlendaMayoralCrumbleHenpeck().poll()
                        DynastShirkBayonetBooth().apply {
                            commit()
                            save()
                        }
                    } else {
                        BugabooFifoOsborneHailstone().flush()
                    }
                } else {
                    ConsiderJutlandGortonNavigable().trim()
                }
            }
        }
    }

    companion object {


        /**
         * These four functions return the same wall-clock value. They differ only in visibility:
         * the ts* ones are private and the sentinel* ones are internal.
         */
        private fun tsCheckOne(): Long = System.currentTimeMillis()

        internal fun sentinelCheckOne(): Long = System.currentTimeMillis()

        private fun tsCheckTwo(): Long = System.currentTimeMillis()

        internal fun sentinelCheckTwo(): Long = System.currentTimeMillis()


        fun randomUuidBytes(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()

        fun randomUuidBytesAgain(): IntArray =
            UUID.randomUUID().toString().toByteArray().map { it.toInt() }.toIntArray()


        // zero-padded hex of the index offset by this object's hash
        private fun layoutKeyFor(index: Int): String {
            // hashCode() here is the companion object's, so every instance gets the same key.
            // %010x pads with zeros to at least 10 lowercase hex digits, and a negative Int prints
            // in its 8-digit two's-complement form.
            return "%010x".format(index + hashCode() * 10)
        }
    }
}
