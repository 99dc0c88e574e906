/*
 * Calls runStep twice on one RepeatedStep and once on a new EntryStep, then begins and completes
 * an EntryCapsule, in that order.
 */
package tech.zalvetix.joan.latex.relevant

import tech.zalvetix.antimalwareapp.martini.blueprint.EntryStep
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.RepeatedStep
import tech.zalvetix.joan.latex.EntryCapsule

/**
 * 依次调用若干步骤的示例类。
 */
class ProgramEntry {
    fun main() {
        val step = RepeatedStep()
        step.runStep()
        step.runStep()
        EntryStep().runStep()
        val capsule = EntryCapsule()
        capsule.begin()
        capsule.complete()
    }

    companion object
}
