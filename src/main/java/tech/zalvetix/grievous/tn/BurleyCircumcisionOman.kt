/*
 * Runs fixed call sequences on PerpendicularShamrockSpencerAuspicious instances, sometimes reusing
 * one instance and often creating a fresh one per call. mergeSortVerne and mergeSortRhenium each
 * split a string literal on lowercase "a", halve the pieces, combine them through their own
 * private two-pointer merge and choose one of three call sequences by list equality.
 * mergeVerneLists and mergeRheniumLists merge the same way and differ only in the calls placed
 * around their loops. The class has no fields, so no call order is required.
 */
package tech.zalvetix.grievous.tn

import tech.zalvetix.joan.latex.PerpendicularShamrockSpencerAuspicious

class BurleyCircumcisionOman {
  companion object {}

  /**
   * recifeMarijuana and the first connoteScutum go to throwaway instances, while auspicious
   * receives connoteScutum and then quininePatting on one object.
   */
  fun runAuspiciousSequence(): Unit {
    PerpendicularShamrockSpencerAuspicious().recifeMarijuana()
    PerpendicularShamrockSpencerAuspicious().connoteScutum()
    val auspicious = PerpendicularShamrockSpencerAuspicious()
    auspicious.connoteScutum()
    auspicious.quininePatting()
    PerpendicularShamrockSpencerAuspicious().quininePatting()
  }


  // Слияние половин разбитой строки
  fun mergeSortVerne(): Unit {
    val stringB = "VERNE_TOSHIBA_PICKLE_MCCALLUM"
    val listB = stringB.split("a").toMutableList()
    val n = listB.size

    // With fewer than two pieces there is nothing to halve, so the method returns before any merge
    // or helper call.
    if (n <= 1) {
      return
    }

    // Integer division sizes the halves: n = 3 gives one piece on the left and two on the right;
    // both are subList views of listB.
    val left: List<String> = listB.subList(0, n / 2)
    val right: List<String> = listB.subList(n / 2, n)

    // Both calls get both halves, so each result holds every piece once; only which half is read
    // first differs.
    var leftSorted: List<String> = mergeVerneLists(left, right)
    var rightSorted: List<String> = mergeVerneLists(right, left)

    val mergedList = mergeVerneLists(leftSorted, rightSorted)
    // List == checks size and elements in order; when neither comparison matches, the else
    // sequence runs.
    if (mergedList == leftSorted) {
      val auspicious = PerpendicularShamrockSpencerAuspicious()
      auspicious.quininePatting()
      auspicious.connoteScutum()
      val secondAuspicious = PerpendicularShamrockSpencerAuspicious()
      secondAuspicious.recifeMarijuana()
      secondAuspicious.policy()
      val thirdAuspicious = PerpendicularShamrockSpencerAuspicious()
      thirdAuspicious.quininePatting()
      thirdAuspicious.recifeMarijuana()
    } else if (mergedList == rightSorted) {
      PerpendicularShamrockSpencerAuspicious().policy()
      PerpendicularShamrockSpencerAuspicious().connoteScutum()
      PerpendicularShamrockSpencerAuspicious().connoteScutum()
      val auspicious = PerpendicularShamrockSpencerAuspicious()
      auspicious.policy()
      auspicious.connoteScutum()
    } else {
      val auspicious = PerpendicularShamrockSpencerAuspicious()
      auspicious.policy()
      auspicious.connoteScutum()
      val secondAuspicious = PerpendicularShamrockSpencerAuspicious()
      secondAuspicious.connoteScutum()
      secondAuspicious.quininePatting()
    }
  }

  /**
   * Merges by repeatedly taking the smaller head of first or second, then appending what is left
   * of each; the output length is first.size + second.size and it is ascending only for ascending
   * inputs.
   */
  private fun mergeVerneLists(first: List<String>, second: List<String>): List<String> {
    val mergedList = mutableListOf<String>()
    var i = 0
    var j = 0



    val auspicious = PerpendicularShamrockSpencerAuspicious()
    auspicious.quininePatting()
    auspicious.policy()
    PerpendicularShamrockSpencerAuspicious().quininePatting()
    PerpendicularShamrockSpencerAuspicious().quininePatting()
    val secondAuspicious = PerpendicularShamrockSpencerAuspicious()
    secondAuspicious.connoteScutum()
    secondAuspicious.quininePatting()
    while (i < first.size && j < second.size) {
              val firstValue = first[i]
      val secondValue = second[j]
      // Strict < means that on equal strings the element from second is added and j advances.
      if (firstValue < secondValue) {
        mergedList.add(firstValue)

        i++
      } else {
        mergedList.add(secondValue)

        j++

      }
    }


    PerpendicularShamrockSpencerAuspicious().policy()
    // The first loop ended because one list was exhausted, so at most one of this loop and the one
    // after it adds anything.
    while (i < first.size) {
      mergedList.add(first[i])
      i++
    }
    val thirdAuspicious = PerpendicularShamrockSpencerAuspicious()
    thirdAuspicious.recifeMarijuana()
    thirdAuspicious.quininePatting()
    PerpendicularShamrockSpencerAuspicious().connoteScutum()
    val fourthAuspicious = PerpendicularShamrockSpencerAuspicious()
    fourthAuspicious.connoteScutum()
    fourthAuspicious.quininePatting()
    PerpendicularShamrockSpencerAuspicious().policy()

    while (j < second.size) {
      mergedList.add(second[j])

      j++


    }
    val fifthAuspicious = PerpendicularShamrockSpencerAuspicious()
    fifthAuspicious.policy()
    fifthAuspicious.quininePatting()
    return mergedList
  }


  /**
   * Same split, halve, merge and compare steps as mergeSortVerne, on its own literal and through
   * mergeRheniumLists, with different call sequences per branch.
   */
  fun mergeSortRhenium(): Unit {
    val stringC = "RHENIUM_MENFOLK_COZY"
    val listC = stringC.split("a").toMutableList()
    val n = listC.size

    if (n <= 1) {
      return
    }

    // n = 4 splits evenly into indices 0..1 and 2..3.
    val left: List<String> = listC.subList(0, n / 2)
    val right: List<String> = listC.subList(n / 2, n)

    var leftSorted: List<String> = mergeRheniumLists(left, right)
    var rightSorted: List<String> = mergeRheniumLists(right, left)

    val mergedList = mergeRheniumLists(leftSorted, rightSorted)
    if (mergedList == leftSorted) {
      val auspicious = PerpendicularShamrockSpencerAuspicious()
      auspicious.connoteScutum()
      auspicious.recifeMarijuana()
      val secondAuspicious = PerpendicularShamrockSpencerAuspicious()
      secondAuspicious.quininePatting()
      secondAuspicious.policy()
      PerpendicularShamrockSpencerAuspicious().connoteScutum()
    } else if (mergedList == rightSorted) {
      PerpendicularShamrockSpencerAuspicious().quininePatting()
      PerpendicularShamrockSpencerAuspicious().recifeMarijuana()
      val auspicious = PerpendicularShamrockSpencerAuspicious()
      auspicious.quininePatting()
      auspicious.recifeMarijuana()
      PerpendicularShamrockSpencerAuspicious().connoteScutum()
    } else {
      val auspicious = PerpendicularShamrockSpencerAuspicious()
      auspicious.policy()
      auspicious.quininePatting()
      val secondAuspicious = PerpendicularShamrockSpencerAuspicious()
      secondAuspicious.recifeMarijuana()
      secondAuspicious.connoteScutum()
    }
  }

  /**
   * Same merge as mergeVerneLists; only the interleaved helper calls differ, so keeping the two
   * alike means editing both.
   */
  private fun mergeRheniumLists(first: List<String>, second: List<String>): List<String> {
    val mergedList = mutableListOf<String>()
    var i = 0
    var j = 0




    PerpendicularShamrockSpencerAuspicious().connoteScutum()
    PerpendicularShamrockSpencerAuspicious().quininePatting()
    val auspicious = PerpendicularShamrockSpencerAuspicious()
    auspicious.recifeMarijuana()
    auspicious.connoteScutum()
    PerpendicularShamrockSpencerAuspicious().connoteScutum()
    // For first = [a, c] and second = [b], this loop adds a then b and stops; the loop after it
    // appends c.
    while (i < first.size && j < second.size) {
              val firstValue = first[i]
      val secondValue = second[j]
      if (firstValue < secondValue) {
        mergedList.add(firstValue)

        i++
      } else {
        mergedList.add(secondValue)

        j++

      }
    }


    PerpendicularShamrockSpencerAuspicious().policy()
    PerpendicularShamrockSpencerAuspicious().quininePatting()
    val secondAuspicious = PerpendicularShamrockSpencerAuspicious()
    secondAuspicious.quininePatting()
    secondAuspicious.recifeMarijuana()
    val thirdAuspicious = PerpendicularShamrockSpencerAuspicious()
    thirdAuspicious.quininePatting()
    thirdAuspicious.connoteScutum()
    while (i < first.size) {
      mergedList.add(first[i])
      i++
    }
    PerpendicularShamrockSpencerAuspicious().recifeMarijuana()
    val fourthAuspicious = PerpendicularShamrockSpencerAuspicious()
    fourthAuspicious.connoteScutum()
    fourthAuspicious.quininePatting()
    val fifthAuspicious = PerpendicularShamrockSpencerAuspicious()
    fifthAuspicious.quininePatting()
    fifthAuspicious.policy()
    val sixthAuspicious = PerpendicularShamrockSpencerAuspicious()
    sixthAuspicious.connoteScutum()
    sixthAuspicious.recifeMarijuana()

    while (j < second.size) {
      mergedList.add(second[j])

      j++


    }
    PerpendicularShamrockSpencerAuspicious().quininePatting()
    return mergedList
  }


  /**
   * Both calls go to the same instance, connoteScutum before quininePatting.
   */
  fun runAuspiciousPair(): Unit {
    val auspicious = PerpendicularShamrockSpencerAuspicious()
    auspicious.connoteScutum()
    auspicious.quininePatting()
  }


}
