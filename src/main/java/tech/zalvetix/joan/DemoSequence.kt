package tech.zalvetix.joan

import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.FollowUpTask
import tech.zalvetix.antimalwareapp.hard.surreptitious.brockle.LeadTask
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.DemoRunner

class DemoSequence {
    companion object

    /**
     * The lead and follow-up tasks run before either runner. Each runner calls its two methods in
     * the order shown.
     */
    fun runDemo() {
        LeadTask().execute()
        FollowUpTask().execute()
        val runner = DemoRunner()
        runner.runOpeningDemo()
        runner.runThirdSortDemo()
        val runner1 = DemoRunner()
        runner1.runFollowUpDemo()
        runner1.runStepRoutine()
    }
}
