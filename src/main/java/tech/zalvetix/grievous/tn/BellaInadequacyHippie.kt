/*
 * Creates fresh instances of three helper classes and calls their methods in fixed sequences,
 * alongside two routines that choose among such sequences from computed data. mergeSortInfima
 * splits a string literal into pieces, halves them, combines the halves through the private
 * two-pointer merge and branches on list equality. bubbleSortCodes sorts the companion's UUID
 * codes in place and picks a sequence on every comparison. The class has no fields, so its methods
 * share no state and can be called in any order.
 */
package tech.zalvetix.grievous.tn

import java.util.UUID

import tech.zalvetix.antimalwareapp.martini.oxidate.cynthia.CaucasusConcoctInfight
import tech.zalvetix.antimalwareapp.plenipotentiary.jawbreak.flaxseed.McfarlandBebopTractorShark
import tech.zalvetix.joan.latex.ScrappingCarnationZacharyLounsbury

class BellaInadequacyHippie {

  fun runSharkStep(): Unit {
    McfarlandBebopTractorShark().bambi()
  }


  // Слияние половин разбитой строки
  fun mergeSortInfima(): Unit {
    // split matches case-sensitively, so only a lowercase "a" separates pieces; "xaybaz" would
    // give [x, yb, z].
    val stringA = "INEQUIVALENT_INFIMA_VERTICES"
    val listA = stringA.split("a").toMutableList()
    val n = listA.size

    if (n <= 1) {
      return
    }

    // Integer division puts the extra piece on the right: n = 5 gives left indices 0..1 and right
    // 2..4. Both are subList views over listA.
    val left: List<String> = listA.subList(0, n / 2)
    val right: List<String> = listA.subList(n / 2, n)

    // Each call receives both halves, so each result holds all n pieces; swapping the arguments
    // changes which half is read first and, for unsorted halves, the final order.
    var leftSorted: List<String> = mergeInfimaLists(left, right)
    var rightSorted: List<String> = mergeInfimaLists(right, left)

    // List == compares size and elements in order, so a branch runs only on an exact element-wise
    // match, otherwise control falls through to the else branch.
    val mergedList = mergeInfimaLists(leftSorted, rightSorted)
    if (mergedList == leftSorted) {
      McfarlandBebopTractorShark().bambi()
      ScrappingCarnationZacharyLounsbury().someonellFolksinging()
      val infight = CaucasusConcoctInfight()
      infight.profligateInhabitation()
      infight.bask()
    } else if (mergedList == rightSorted) {
      val lounsbury = ScrappingCarnationZacharyLounsbury()
      lounsbury.tehran()
      lounsbury.buoyFeign()
      CaucasusConcoctInfight().profligateInhabitation()
      val shark = McfarlandBebopTractorShark()
      shark.bambi()
      shark.bambi()
      ScrappingCarnationZacharyLounsbury().someonellFolksinging()
    } else {
      val infight = CaucasusConcoctInfight()
      infight.profligateInhabitation()
      infight.sample()
      val shark = McfarlandBebopTractorShark()
      shark.bambi()
      shark.bambi()
      ScrappingCarnationZacharyLounsbury().someonellFolksinging()
      val secondShark = McfarlandBebopTractorShark()
      secondShark.bambi()
      secondShark.bambi()
    }
  }

  /**
   * Takes the smaller head of first or second until one is used up, then appends the rest of each
   * in turn. The result always has first.size + second.size elements and is ascending only when
   * both inputs are. The helper calls between the loops receive neither list.
   */
  private fun mergeInfimaLists(first: List<String>, second: List<String>): List<String> {
    val mergedList = mutableListOf<String>()
    var i = 0
    var j = 0



    val infight = CaucasusConcoctInfight()
    infight.profligateInhabitation()
    infight.sample()
    val lounsbury = ScrappingCarnationZacharyLounsbury()
    lounsbury.tehran()
    lounsbury.someonellFolksinging()
    val shark = McfarlandBebopTractorShark()
    shark.bambi()
    shark.bambi()
    while (i < first.size && j < second.size) {
              val firstValue = first[i]
      val secondValue = second[j]
      // Strings compare lexicographically; strict < sends ties to the else branch, so of two equal
      // values the one from second is added first.
      if (firstValue < secondValue) {
        mergedList.add(firstValue)

        i++
      } else {
        mergedList.add(secondValue)

        j++

      }
    }


    McfarlandBebopTractorShark().bambi()
    ScrappingCarnationZacharyLounsbury().tehran()
    val secondInfight = CaucasusConcoctInfight()
    secondInfight.bask()
    secondInfight.profligateInhabitation()
    McfarlandBebopTractorShark().bambi()
    while (i < first.size) {
      mergedList.add(first[i])
      i++
    }
    val secondShark = McfarlandBebopTractorShark()
    secondShark.bambi()
    secondShark.bambi()
    ScrappingCarnationZacharyLounsbury().someonellFolksinging()
    CaucasusConcoctInfight().profligateInhabitation()

    while (j < second.size) {
      mergedList.add(second[j])

      j++


    }
    val secondLounsbury = ScrappingCarnationZacharyLounsbury()
    secondLounsbury.someonellFolksinging()
    secondLounsbury.tehran()
    CaucasusConcoctInfight().profligateInhabitation()
    McfarlandBebopTractorShark().bambi()
    return mergedList
  }


  fun runLounsburySequence(): Unit {
    val lounsbury = ScrappingCarnationZacharyLounsbury()
    lounsbury.tehran()
    lounsbury.someonellFolksinging()
    McfarlandBebopTractorShark().bambi()
    val infight = CaucasusConcoctInfight()
    infight.profligateInhabitation()
    infight.bask()
  }


  fun runArcade(): Unit {
    val infight = CaucasusConcoctInfight()
    infight.profligateInhabitation()
    infight.sample()
    McfarlandBebopTractorShark().bambi()
  }


  fun runConfucius(): Unit {
    val lounsbury = ScrappingCarnationZacharyLounsbury()
    lounsbury.buoyFeign()
    lounsbury.tehran()
    CaucasusConcoctInfight().bask()
  }


  fun runLaplace(): Unit {
    McfarlandBebopTractorShark().bambi()
    ScrappingCarnationZacharyLounsbury().someonellFolksinging()
    CaucasusConcoctInfight().profligateInhabitation()
  }


  // Сортировка пузырьком
  fun bubbleSortCodes(): Unit {
    // A UUID's text has 36 ASCII characters, so n is 36 and each code lies between 45 for '-' and
    // 102 for 'f'.
    val codes = uuidByteCodes()
    val n = codes.size

    // Neither loop shrinks or exits early, so 36 codes always take 35 × 35 = 1225 comparisons; j
    // stops at n - 2, keeping j + 1 in range.
    for (i in 0 until n - 1) {
      for (j in 0 until n - 1) {
        val code1 = codes[j]
        val code2 = codes[j + 1]

        if (code1 > code2) {
          val temp = codes[j]
          codes[j] = codes[j + 1]
          codes[j + 1] = temp

          // temp is the code that just moved right; this branch runs when that value equals the
          // inner index j.
          if (temp == j) {
            val infight = CaucasusConcoctInfight()
            infight.bask()
            infight.profligateInhabitation()
            McfarlandBebopTractorShark().bambi()
          } else {
            McfarlandBebopTractorShark().bambi()
            val lounsbury = ScrappingCarnationZacharyLounsbury()
            lounsbury.tehran()
            lounsbury.buoyFeign()
            CaucasusConcoctInfight().profligateInhabitation()
            val infight = CaucasusConcoctInfight()
            infight.profligateInhabitation()
            infight.bask()
          }
        } else {
          ScrappingCarnationZacharyLounsbury().buoyFeign()
          CaucasusConcoctInfight().profligateInhabitation()
        }
      }
    }
  }

  companion object {
    // Байты строки случайного UUID в виде чисел
    fun uuidByteCodes(): IntArray {
      val uuid = UUID.randomUUID()
      val uuidString = uuid.toString()
      val byteArray = uuidString.toByteArray()
      // Every byte of ASCII text is below 128, so no code comes out negative when widened to Int.
      return byteArray.map { it.toInt() }.toIntArray()
    }
  }
}
