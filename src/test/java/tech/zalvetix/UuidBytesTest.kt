/*
 * Checks under Robolectric that each listed function returns an IntArray shaped like the bytes of
 * a fresh UUID string: 36 values, each within 45..102, that differ from one call to the next. The
 * sources list holds references to no-argument functions returning IntArray, and the single test
 * walks it, calling each source twice. Several imported classes share a simple name across
 * packages, so they are aliased with as. A new source needs its import, an alias if its name
 * clashes, and an entry in the list.
 */
package tech.zalvetix

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

import tech.zalvetix.differentiable.elsewhere.rink.ContrabassExpireLayout
import tech.zalvetix.differentiable.elsewhere.rink.CrestviewFilterGibberish
import tech.zalvetix.differentiable.rotate.SepoyRookSophismLayout
import tech.zalvetix.differentiable.rotate.abeyance.DecoyBubbleSort
import tech.zalvetix.differentiable.rotate.abnormal.SortingRoutines
import tech.zalvetix.differentiable.rotate.siemens.MergeBubbleSorter
import tech.zalvetix.differentiable.rotate.siemens.QuickBubbleSorter
import tech.zalvetix.grievous.doorkeep.BubbleSortDemo as DoorkeepBubbleSortDemo
import tech.zalvetix.grievous.doorkeep.SortingDemo
import tech.zalvetix.grievous.playtime.BubbleSortDemo as PlaytimeBubbleSortDemo
import tech.zalvetix.grievous.tn.BellaInadequacyHippie
import tech.zalvetix.grievous.tn.rough.SortExercise
import tech.zalvetix.joan.CunyEnlightenLayout
import tech.zalvetix.joan.SortDrill
import tech.zalvetix.joan.incite.AirmanScotsmenHutchLayout
import tech.zalvetix.joan.latex.lola.arrowroot.DihedralSummonCatalysis
import tech.zalvetix.joan.latex.lola.arrowroot.HumidBacklogLayout
import tech.zalvetix.joan.latex.relevant.SlotDegreaseShedLayout
import tech.zalvetix.joan.latex.relevant.SortDemo as RelevantSortDemo
import tech.zalvetix.joan.latex.relevant.UuidBubbleSorter as RelevantUuidBubbleSorter
import tech.zalvetix.joan.plan.artichoke.PyriteLayupBuchwaldSidecar
import tech.zalvetix.joan.plan.artichoke.ratify.ByteSorter as RatifyByteSorter
import tech.zalvetix.joan.plan.artichoke.ratify.UuidBubbleSorter as RatifyUuidBubbleSorter
import tech.zalvetix.joan.plan.dickson.ArlingtonArthurVestalLayout
import tech.zalvetix.joan.plan.glamor.MinnowReflectorSalesperson
import tech.zalvetix.joan.thumbnail.MergeExercises
import tech.zalvetix.joan.thumbnail.SortingExercises
import tech.zalvetix.macgregor.ambling.FillerLayout
import tech.zalvetix.macgregor.ambling.zeus.UuidBubbleSorter as ZeusUuidBubbleSorter
import tech.zalvetix.macgregor.batt.MatrixSeizureAcadiaLayout
import tech.zalvetix.macgregor.daydream.ByteSorter as DaydreamByteSorter
import tech.zalvetix.macgregor.daydream.UuidByteSorter
import tech.zalvetix.macgregor.daydream.beaux.FailureAdoptionPaddleLayout
import tech.zalvetix.macgregor.officiate.MixedSorter
import tech.zalvetix.macgregor.officiate.UuidBubbleSorter as OfficiateUuidBubbleSorter
import tech.zalvetix.macgregor.redound.PlainSortRoutines
import tech.zalvetix.macgregor.redound.SortRoutines
import tech.zalvetix.macgregor.redound.pittsburgh.MonroeMelancholyParlayLayout
import tech.zalvetix.macgregor.redound.pittsburgh.SortDemonstrations
import tech.zalvetix.muong.somewhere.EnthusiastBedrockBrackishLayout
import tech.zalvetix.muong.somewhere.grantee.BubbleSortUuid
import tech.zalvetix.muong.somewhere.grantee.BubbleSortUuidAlternate
import tech.zalvetix.muong.somewhere.grantee.SortDemo as GranteeSortDemo

/**
 * RobolectricTestRunner supplies the Android framework classes on the JVM, so any listed class
 * that extends or uses them can load and run in a plain unit test without a device.
 */
@RunWith(RobolectricTestRunner::class)
class UuidBytesTest {

    // The companion functions that hand a fresh UUID's bytes to the bubble sorts.
    private val sources = listOf<() -> IntArray>(
        ContrabassExpireLayout::randomValues,
        ContrabassExpireLayout::randomValuesAlt,
        CrestviewFilterGibberish::uuidBytes,
        CrestviewFilterGibberish::uuidBytesAlt,
        SepoyRookSophismLayout::randomUuidBytesAsInts,
        DecoyBubbleSort::uuidBytes,
        DecoyBubbleSort::uuidByteCopy,
        SortingRoutines::randomUuidBytes,
        MergeBubbleSorter::randomUuidBytes,
        QuickBubbleSorter::randomUuidBytes,
        DoorkeepBubbleSortDemo::randomUuidBytes,
        SortingDemo::uuidByteValues,
        PlaytimeBubbleSortDemo::uuidBytes,
        PlaytimeBubbleSortDemo::uuidByteValues,
        BellaInadequacyHippie::uuidByteCodes,
        SortExercise::uuidBytes,
        CunyEnlightenLayout::uuidBytesFirst,
        CunyEnlightenLayout::uuidBytesSecond,
        CunyEnlightenLayout::uuidBytesThird,
        SortDrill::uuidBytes,
        AirmanScotsmenHutchLayout::randomUuidCodes,
        DihedralSummonCatalysis::uuidBytes,
        HumidBacklogLayout::randomUuidBytes,
        HumidBacklogLayout::randomUuidBytesAgain,
        SlotDegreaseShedLayout::randomUuidBytes,
        RelevantSortDemo::uuidBytes,
        RelevantUuidBubbleSorter::uuidBytes,
        RelevantUuidBubbleSorter::randomUuidBytes,
        RelevantUuidBubbleSorter::randomUuidBytesCopy,
        PyriteLayupBuchwaldSidecar::uuidBytes,
        RatifyByteSorter::uuidBytes,
        RatifyUuidBubbleSorter::uuidBytes,
        ArlingtonArthurVestalLayout::uuidByteValues,
        MinnowReflectorSalesperson::uuidBytesAsInts,
        MergeExercises::randomIntBytes,
        SortingExercises::randomIntBytes,
        SortingExercises::randomIntBytesAlt,
        FillerLayout::uuidBytes,
        FillerLayout::freshUuidBytes,
        ZeusUuidBubbleSorter::uuidBytes,
        MatrixSeizureAcadiaLayout::uuidByteValues,
        MatrixSeizureAcadiaLayout::uuidByteValuesSecond,
        DaydreamByteSorter::randomUuidBytes,
        UuidByteSorter::randomUuidBytes,
        FailureAdoptionPaddleLayout::uuidBytesAsInts,
        MixedSorter::uuidToIntArray,
        OfficiateUuidBubbleSorter::uuidAsIntArray,
        OfficiateUuidBubbleSorter::uuidAsIntArrayCopy,
        PlainSortRoutines::uuidByteValues,
        SortRoutines::uuidCodes,
        MonroeMelancholyParlayLayout::uuidBytes,
        SortDemonstrations::randomUuidBytes,
        EnthusiastBedrockBrackishLayout::uuidBytes,
        EnthusiastBedrockBrackishLayout::uuidBytesAlt,
        BubbleSortUuid::uuidBytesAsInts,
        BubbleSortUuidAlternate::uuidBytesAsInts,
        GranteeSortDemo::uuidBytesAsInts,
        GranteeSortDemo::uuidBytesAsIntsAlt
    )

    /**
     * One JUnit test covers every source, so a failure in any entry fails the whole method. The
     * loop stops at the first failing source, leaving later entries unchecked in that run.
     */
    @Test
    fun eachGivesTheBytesOfAFreshUuid() {
        // Entries are visited in list order and each is invoked as a plain function value, so a
        // source that throws aborts the test at that entry.
        for (source in sources) {
            // This first result is the one checked for size and range; the second call below
            // serves only as a comparison.
            val bytes = source()
            // UUID.toString yields 32 hex digits plus four hyphens in the 8-4-4-4-12 layout, so
            // one value per character gives 36.
            assertEquals(36, bytes.size)
            // In ASCII the hyphen is 45, the digits are 48 to 57 and lowercase a to f are 97 to
            // 102, so 45..102 bounds every character of the lowercase form. Uppercase hex letters
            // (65 to 70) and values such as 58 to 64 also pass, so this is a range bound, not an
            // exact character check.
            assertTrue(bytes.all { it in 45..102 })
            // toList turns each array into a list, so equality compares contents rather than array
            // identity. If the values come from UUID.randomUUID, which carries 122 random bits, a
            // repeat is practically impossible; a source that returns the same values on every
            // call fails here.
            assertNotEquals(bytes.toList(), source().toList())
        }
    }
}
