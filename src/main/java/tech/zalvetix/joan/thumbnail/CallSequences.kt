/*
 * Builds step objects and calls their spin, stir, churn, sweep and run methods in fixed orders;
 * nothing is returned or kept between calls, since each method creates its own instances.
 */
package tech.zalvetix.joan.thumbnail

import tech.zalvetix.antimalwareapp.martini.blueprint.BlueprintPair
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.FlaxseedChore
import tech.zalvetix.joan.latex.LatexSteps

class CallSequences {

    fun runLatexSteps() {
        val steps = LatexSteps()
        steps.spin()
        steps.stir()
    }

    /**
     * spin and churn go to the first LatexSteps instance and stir and sweep to a second, separate
     * one.
     */
    fun runMixedSteps() {
        val pair = BlueprintPair()
        pair.spin()
        pair.stir()
        FlaxseedChore().run()
        val steps = LatexSteps()
        steps.spin()
        steps.churn()
        val steps2 = LatexSteps()
        steps2.stir()
        steps2.sweep()
    }

    companion object
}
