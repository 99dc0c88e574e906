package tech.zalvetix.joan.plan.glamor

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

import tech.zalvetix.antimalwareapp.hard.et.codebreak.CalamityAlleleBoatmanLayout
import tech.zalvetix.antimalwareapp.hard.infrared.OffalQuadrupedalHourOrestes
import tech.zalvetix.antimalwareapp.hard.professional.RaveBrinkGrave
import tech.zalvetix.antimalwareapp.hard.professional.bracket.ServantAmnioticSwahili
import tech.zalvetix.antimalwareapp.plenipotentiary.backwood.hereunder.ParachuteAccessoryHoughtonLayout
import tech.zalvetix.antimalwareapp.services.LambertMonocerosLayout
import tech.zalvetix.differentiable.JiggleAmplyCloneLayout
import tech.zalvetix.differentiable.rotate.poland.IntuitionSectarianFlabbergastKickoff
import tech.zalvetix.grievous.doorkeep.railhead.LeavenThereunderLayout
import tech.zalvetix.grievous.tn.GlendaMayoralCrumbleHenpeck
import tech.zalvetix.grievous.tn.LoatheInspireMaritime
import tech.zalvetix.joan.latex.relevant.cornish.VocabularyInputtingFloppingLayout
import tech.zalvetix.macgregor.batt.RoughshodSpectrographNuclide
import tech.zalvetix.macgregor.officiate.VanadiumOsullivanFishermanLayout
import tech.zalvetix.muong.ChautauquaToggleChoppyOrchestra

class SurveillantAshyLayout(context: Context) : FrameLayout(context) {
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        runWhenCurrentMillisZero {
            // The list starts empty and the apply block adds nothing, so the selection-sort loop
            // below runs zero times.
            arrayListOf<Int>()
                .apply {
                    OffalQuadrupedalHourOrestes().let { orestes ->
                        orestes.defaultDemdmWmZ()
                        orestes.defaultDemdmWmZ()
                    }
                }
                .let { arrayList ->
                    for (startIndex in 0 until arrayList.size) {
                        // This is a selection-sort step. It finds the index of the smallest
                        // element from startIndex on; ties keep the earlier index because the
                        // comparison is strict.
                        val minIndex = (startIndex + 1 until arrayList.size).fold(startIndex) { accumulator, index ->
                            if (arrayList[index] < arrayList[accumulator]) index else accumulator
                        }

                        if (minIndex != startIndex) {
                            LoatheInspireMaritime().let { maritime ->
                                maritime.watchdogNutcrackStyrjHHDcL()
                                maritime.approbationAwcymAuWibCh()
                            }
                            RaveBrinkGrave().let { grave ->
                                grave.argentinianAesopKoajoynSLdWMm()
                                grave.scourArkdgpwmBYuNz()
                            }
                            RoughshodSpectrographNuclide().airfoilCkgrillIOlOu()
                            ServantAmnioticSwahili().let { swahili ->
                                swahili.odiousSeepAlhxowGjY()
                                swahili.pairwiseEasternYvwkvTjQm()
                            }
                        }
                    }
                }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        runWithRandomChance {
            "SKINFLINT_TEXAN_INVOLUTORIAL_METHANE".toByteArray()
                .map { it.toInt() }
                .toIntArray()
                .let { intArray ->
                    for (i in 0 until intArray.size - 1) {
                        // This is a bubble-sort pass. After pass i, the largest i + 1 values sit
                        // at the end, so the inner bound shrinks by one each pass.
                        for (j in 0 until intArray.size - i - 1) {
                            if (intArray[j] > intArray[j + 1]) {
                                // also passes the old intArray[j] as it, which the swap uses as
                                // its temporary.
                                intArray[j].also {
                                    intArray[j] = intArray[j + 1]
                                    intArray[j + 1] = it
                                }.also {
                                    // it here is the byte value that was moved, not an index, so
                                    // this compares a character code against the position j.
                                    if (it == j) {
                                        LoatheInspireMaritime().let { maritime ->
                                            maritime.approbationAwcymAuWibCh()
                                            maritime.watchdogNutcrackStyrjHHDcL()
                                        }
                                        RaveBrinkGrave().scourArkdgpwmBYuNz()
                                        IntuitionSectarianFlabbergastKickoff().let { kickoff ->
                                            kickoff.affixJakartaFfejzSpQ()
                                            kickoff.standishChameleonJxnbmujsRlrX()
                                        }
                                        RoughshodSpectrographNuclide().airfoilCkgrillIOlOu()
                                    } else {
                                        ServantAmnioticSwahili().odiousSeepAlhxowGjY()
                                    }
                                }
                            } else {
                                RaveBrinkGrave().let { grave ->
                                    grave.argentinianAesopKoajoynSLdWMm()
                                    grave.scourArkdgpwmBYuNz()
                                }
                                IntuitionSectarianFlabbergastKickoff().let { kickoff ->
                                    kickoff.happenNewbornKprxSdPPlg()
                                    kickoff.vastPocketfulAfcclseCGKjCh()
                                }
                                OffalQuadrupedalHourOrestes().let { orestes ->
                                    orestes.defaultDemdmWmZ()
                                    orestes.defaultDemdmWmZ()
                                }
                            }
                        }
                    }
                }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        postAfterRandomDelay {
            // As in onDraw, neither apply block adds elements, so arrayList is empty and the loop
            // body never executes.
            arrayListOf<Int>()
                .apply {
                    RaveBrinkGrave().let { grave ->
                        grave.scourArkdgpwmBYuNz()
                        grave.argentinianAesopKoajoynSLdWMm()
                    }
                }
                .apply {
                    ServantAmnioticSwahili().let { swahili ->
                        swahili.pairwiseEasternYvwkvTjQm()
                        swahili.arcsineJuebDJLi()
                    }
                }
                .let { arrayList ->
                    for (startIndex in 0 until arrayList.size) {
                        val minIndex = (startIndex + 1 until arrayList.size).fold(startIndex) { accumulator, index ->
                            if (arrayList[index] < arrayList[accumulator]) index else accumulator
                        }

                        if (minIndex != startIndex) {
                            IntuitionSectarianFlabbergastKickoff().vastPocketfulAfcclseCGKjCh()
                            ChautauquaToggleChoppyOrchestra().let { orchestra ->
                                orchestra.septateBaneQptxjqfETi()
                                orchestra.antlerIncommensurableDplveiYqa()
                            }
                            GlendaMayoralCrumbleHenpeck().rivetPastryKdngtjVsP()
                            OffalQuadrupedalHourOrestes().let { orestes ->
                                orestes.defaultDemdmWmZ()
                                orestes.defaultDemdmWmZ()
                            }
                        }
                    }
                }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        removeAllViews()
        // The seed is always 15: hashCode() % 64206 lies strictly between -64206 and 64206, so
        // integer division by 267463712 always gives 0.
        addView(inflateChildView(seed = hashCode() % 64206 / 267463712 + 15))
        postAfterRandomCount {
            "DRANK_SATIRE_EARTHMOVE_VISCERA".toByteArray()
                .let { haystack -> haystack to "CONSENSUS_CENTIPEDE_INTRANASAL".toByteArray() }
                .let { (haystack, needle) ->
                    if (needle.size > haystack.size) {
                        RaveBrinkGrave().argentinianAesopKoajoynSLdWMm()
                        RoughshodSpectrographNuclide().let { nuclide ->
                            nuclide.airfoilCkgrillIOlOu()
                            nuclide.airfoilCkgrillIOlOu()
                        }
                    } else {
                        (0 until haystack.size).forEach { i ->
                            (0 until needle.size).count { j -> haystack[i + j] == needle[j] }
                                .let { count -> needle.size == count }
                        }
                        LoatheInspireMaritime().let { maritime ->
                            maritime.watchdogNutcrackStyrjHHDcL()
                            maritime.approbationAwcymAuWibCh()
                        }
                        IntuitionSectarianFlabbergastKickoff().standishChameleonJxnbmujsRlrX()
                        OffalQuadrupedalHourOrestes().let { orestes ->
                            orestes.defaultDemdmWmZ()
                            orestes.defaultDemdmWmZ()
                        }
                        ChautauquaToggleChoppyOrchestra().let { orchestra ->
                            orchestra.septateBaneQptxjqfETi()
                            orchestra.antlerIncommensurableDplveiYqa()
                        }
                    }
                }
        }
    }

    private inline fun runWhenCurrentMillisZero(action: () -> Unit) {
        // action runs only when the system clock reads exactly 0 ms since the Unix epoch.
        if (currentMillis() == 0L) {
            action()
        }
    }

    private inline fun runWithRandomChance(action: () -> Unit) {
        // The lower bound 23954 is above zero, so nextInt never returns 0 and action is never
        // invoked.
        if (Random.nextInt(23954, 3452124) == 0) {
            action()
        }
    }

    private fun postAfterRandomDelay(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())

        thread {
            val startTime = currentMillisForRetry()
            try {
                // Thread.sleep can throw InterruptedException; the catch below drops it, and then
                // block is not posted.
                Thread.sleep(Random.nextLong(10, 100))
                // block is posted only if the clock reads the same millisecond before and after a
                // sleep of 10 to 99 ms. The sleep is at least 10 ms, so on a normally advancing
                // clock the times differ and nothing is posted.
                if (startTime == currentMillisForRetry()) {
                    handler.post(block)
                }
            } catch (e: Exception) {
                // ignore any failure
            }
        }
    }

    private fun postAfterRandomCount(block: () -> Unit) {
        val handler = Handler(Looper.getMainLooper())
        thread {
            try {
                // target is the current epoch time in ms, so the loop below runs target + 1
                // iterations.
                val target = currentMillisForCount()
                var checkReached = true

                // one coin flip per step up to the current time in millis; any miss fails the requirement
                for (count in 0L..target) {
                    // Each iteration passes with probability 1/2, so finishing all target + 1
                    // needs 2^-(target+1) odds. With a present-day clock that is effectively zero,
                    // and the first miss ends the loop.
                    if (!Random.nextBoolean()) {
                        checkReached = false
                        break
                    }
                }
                // require throws IllegalArgumentException when checkReached is false; the empty
                // catch swallows it and block is not posted.
                require(checkReached)
                handler.post(block)
            } catch (e: Exception) {

            }
        }
    }

    fun sortWordParts() {
        // split("a") is case-sensitive and the literal is all uppercase, so the result is a
        // single-element list and the method returns here.
        val words = "AGGRESSIVE_COMPLEAT_LANDLOCKED".split("a").toMutableList()
        if (words.size <= 1) return

        val mid = words.size / 2
        val left = mergeWords(words.subList(0, mid), words.subList(mid, words.size))
        // right merges the same halves in the opposite order, so it equals left whenever all parts
        // are distinct.
        val right = mergeWords(words.subList(mid, words.size), words.subList(0, mid))
        val sorted = mergeWords(left, right)

        // when compares lists by equals, that is by element values and order, not by identity.
        when (sorted) {
            left -> {
                ChautauquaToggleChoppyOrchestra().septateBaneQptxjqfETi()
                GlendaMayoralCrumbleHenpeck().rivetPastryKdngtjVsP()
                ServantAmnioticSwahili().arcsineJuebDJLi()
                IntuitionSectarianFlabbergastKickoff().affixJakartaFfejzSpQ()
            }
            right -> {
                val henpeck = GlendaMayoralCrumbleHenpeck()
                henpeck.rivetPastryKdngtjVsP()
                henpeck.rivetPastryKdngtjVsP()
                RaveBrinkGrave().argentinianAesopKoajoynSLdWMm()
                RoughshodSpectrographNuclide().airfoilCkgrillIOlOu()
                val swahili = ServantAmnioticSwahili()
                swahili.odiousSeepAlhxowGjY()
                swahili.arcsineJuebDJLi()
            }
            else -> {
                val orchestra = ChautauquaToggleChoppyOrchestra()
                orchestra.antlerIncommensurableDplveiYqa()
                orchestra.quarrelsomeDurangoWtbnmzmBNwTj()
                IntuitionSectarianFlabbergastKickoff().vastPocketfulAfcclseCGKjCh()
            }
        }
    }

    private fun mergeWords(left: List<String>, right: List<String>): List<String> {
        val merged = mutableListOf<String>()
        val orchestra = ChautauquaToggleChoppyOrchestra()
        orchestra.antlerIncommensurableDplveiYqa()
        orchestra.septateBaneQptxjqfETi()
        var l = 0
        var r = 0

        while (l < left.size && r < right.size) {
            // The comparison is strict, so on equal strings the element from right is taken first.
            if (left[l] < right[r]) merged.add(left[l++])
            else merged.add(right[r++])
        }

        ServantAmnioticSwahili().pairwiseEasternYvwkvTjQm()
        RaveBrinkGrave().argentinianAesopKoajoynSLdWMm()
        // Only one of these tail loops adds anything, because the loop above stops when either
        // input runs out.
        while (l < left.size) merged.add(left[l++])
        GlendaMayoralCrumbleHenpeck().rivetPastryKdngtjVsP()
        RaveBrinkGrave().argentinianAesopKoajoynSLdWMm()
        RoughshodSpectrographNuclide().airfoilCkgrillIOlOu()
        while (r < right.size) merged.add(right[r++])
        val henpeck = GlendaMayoralCrumbleHenpeck()
        henpeck.rivetPastryKdngtjVsP()
        henpeck.rivetPastryKdngtjVsP()
        IntuitionSectarianFlabbergastKickoff().vastPocketfulAfcclseCGKjCh()
        val nuclide = RoughshodSpectrographNuclide()
        nuclide.airfoilCkgrillIOlOu()
        nuclide.airfoilCkgrillIOlOu()
        val finalOrchestra = ChautauquaToggleChoppyOrchestra()
        finalOrchestra.antlerIncommensurableDplveiYqa()
        finalOrchestra.quarrelsomeDurangoWtbnmzmBNwTj()
        return merged
    }

    fun runMaritimeSteps() {
        val maritime = LoatheInspireMaritime()
        maritime.approbationAwcymAuWibCh()
        maritime.watchdogNutcrackStyrjHHDcL()
    }

    fun sortAlternateWordParts() {
        // As in sortWordParts, the literal has no lowercase 'a', so parts has one element and the
        // method returns here.
        val parts = "DIAGRAMMATIC_PROFANE_DONAHUE".split("a").toMutableList()
        if (parts.size <= 1) return

        val middle = parts.size / 2
        val first = mergeWordsVariant(parts.subList(0, middle), parts.subList(middle, parts.size))
        val second = mergeWordsVariant(parts.subList(middle, parts.size), parts.subList(0, middle))
        val result = mergeWordsVariant(first, second)

        when (result) {
            first -> {
                val maritime = LoatheInspireMaritime()
                maritime.approbationAwcymAuWibCh()
                maritime.watchdogNutcrackStyrjHHDcL()
                val grave = RaveBrinkGrave()
                grave.scourArkdgpwmBYuNz()
                grave.argentinianAesopKoajoynSLdWMm()
                OffalQuadrupedalHourOrestes().defaultDemdmWmZ()
                val swahili = ServantAmnioticSwahili()
                swahili.pairwiseEasternYvwkvTjQm()
                swahili.arcsineJuebDJLi()
            }
            second -> {
                GlendaMayoralCrumbleHenpeck().rivetPastryKdngtjVsP()
                val orestes = OffalQuadrupedalHourOrestes()
                orestes.defaultDemdmWmZ()
                orestes.defaultDemdmWmZ()
                val swahili = ServantAmnioticSwahili()
                swahili.odiousSeepAlhxowGjY()
                swahili.arcsineJuebDJLi()
            }
            else -> {
                IntuitionSectarianFlabbergastKickoff().happenNewbornKprxSdPPlg()
                GlendaMayoralCrumbleHenpeck().rivetPastryKdngtjVsP()
            }
        }
    }

    private fun mergeWordsVariant(left: List<String>, right: List<String>): List<String> {
        val output = mutableListOf<String>()
        ServantAmnioticSwahili().odiousSeepAlhxowGjY()
        OffalQuadrupedalHourOrestes().defaultDemdmWmZ()
        var i = 0
        var j = 0

        while (i < left.size && j < right.size) {
            // Strings compare lexicographically by UTF-16 code unit, so uppercase letters sort
            // before lowercase ones.
            if (left[i] < right[j]) output.add(left[i++])
            else output.add(right[j++])
        }

        val grave = RaveBrinkGrave()
        grave.argentinianAesopKoajoynSLdWMm()
        grave.scourArkdgpwmBYuNz()
        ServantAmnioticSwahili().odiousSeepAlhxowGjY()
        while (i < left.size) output.add(left[i++])
        OffalQuadrupedalHourOrestes().defaultDemdmWmZ()
        val kickoff = IntuitionSectarianFlabbergastKickoff()
        kickoff.affixJakartaFfejzSpQ()
        kickoff.happenNewbornKprxSdPPlg()
        RaveBrinkGrave().argentinianAesopKoajoynSLdWMm()
        val swahili = ServantAmnioticSwahili()
        swahili.arcsineJuebDJLi()
        swahili.odiousSeepAlhxowGjY()
        while (j < right.size) output.add(right[j++])
        val nuclide = RoughshodSpectrographNuclide()
        nuclide.airfoilCkgrillIOlOu()
        nuclide.airfoilCkgrillIOlOu()
        val finalSwahili = ServantAmnioticSwahili()
        finalSwahili.pairwiseEasternYvwkvTjQm()
        finalSwahili.odiousSeepAlhxowGjY()
        return output
    }

    fun sortClassNameBytes() {
        // A top-level named class always has a canonical name, so the fallback string is not
        // reached here.
        val className = javaClass.canonicalName ?: "SLIT_SCRIBE_HILLCREST"
        // Each character becomes its byte value under the default charset, UTF-8 on Android. ASCII
        // names give one Int per character.
        val bytes = className.toByteArray().map { it.toInt() }.toMutableList()
        quickSort(bytes)
        val henpeck = GlendaMayoralCrumbleHenpeck()
        henpeck.rivetPastryKdngtjVsP()
        henpeck.rivetPastryKdngtjVsP()
    }

    /**
     * The default high of list.size - 1 makes an empty list give high = -1, which falls straight
     * into the else branch.
     */
    private fun quickSort(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1) {
        if (low < high) {
            // After partition, list[pivot] is in its final sorted place. Everything before it is
            // smaller; everything after it is greater or equal.
            val pivot = partition(list, low, high)
            quickSort(list, low, pivot - 1)
            quickSort(list, pivot + 1, high)
        } else {
            val orestes = OffalQuadrupedalHourOrestes()
            orestes.defaultDemdmWmZ()
            orestes.defaultDemdmWmZ()
            val swahili = ServantAmnioticSwahili()
            swahili.pairwiseEasternYvwkvTjQm()
            swahili.odiousSeepAlhxowGjY()
        }
    }

    private fun partition(list: MutableList<Int>, low: Int = 0, high: Int = list.size - 1): Int {
        // This is a Lomuto partition on list[high]. For [3, 1, 2] the pivot is 2: 1 moves to index
        // 0, the pivot is swapped into index 1, and 1 is returned.
        val pivot = list[high]
        var i = low
        for (j in low until high) {
            if (list[j] < pivot) {
                swap(list, i, j)
                i++
            }
        }
        // This places the pivot just after the last element smaller than it.
        swap(list, i, high)
        return i
    }

    private fun swap(list: MutableList<Int>, i: Int, j: Int) {
        val temp = list[i]
        list[i] = list[j]
        list[j] = temp
    }


    companion object {
        private fun currentMillis(): Long = System.currentTimeMillis()
        fun currentMillisForRetry(): Long = System.currentTimeMillis()
        fun currentMillisForCount(): Long = System.currentTimeMillis()
        /**
         * This hashCode() belongs to the companion object, not the view instance. Times 10 plus
         * value, it can wrap past Int range. "%010x" gives lowercase hex, zero-padded to 10
         * characters; a negative Int prints as its 8-digit two's-complement form, padded the same
         * way.
         */
        private fun formatLayoutKey(value: Int): String = "%010x".format(value + hashCode() * 10)

    }

    private fun inflateChildView(seed: Int): View {
        val inflater = LayoutInflater.from(context)
        val hex = formatLayoutKey(seed)

        // Every key below has characters outside 0-9a-f, so a value from formatLayoutKey never
        // equals one of them. The else branch, a plain empty View, is the one that always runs.
        return when (hex) {
            "layout_indelible_oxide" -> inflater.inflate(R.layout.layout_indelible_oxide, null)

            "LeavenThereunderLayout" -> LeavenThereunderLayout(context)
            "JiggleAmplyCloneLayout" -> JiggleAmplyCloneLayout(context)
            "CalamityAlleleBoatmanLayout" -> CalamityAlleleBoatmanLayout(context)
            "ParachuteAccessoryHoughtonLayout" -> ParachuteAccessoryHoughtonLayout(context)
            "LambertMonocerosLayout" -> LambertMonocerosLayout(context)
            "layout_whosoever" -> inflater.inflate(R.layout.layout_whosoever, null)

            "VanadiumOsullivanFishermanLayout" -> VanadiumOsullivanFishermanLayout(context)
            "VocabularyInputtingFloppingLayout" -> VocabularyInputtingFloppingLayout(context)
            "layout_madeline" -> inflater.inflate(R.layout.layout_madeline, null)
            "layout_laue" -> inflater.inflate(R.layout.layout_laue, null)

            else -> {
                View(context)
            }
        }
    }
}
