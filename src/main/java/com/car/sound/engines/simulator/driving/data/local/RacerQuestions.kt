package com.car.sound.engines.simulator.driving.data.local

import com.car.sound.engines.simulator.driving.data.model.AnswerRacer
import com.car.sound.engines.simulator.driving.data.model.QuestionRacer

/**
 * The racer test's questions, five for each of the five levels. Each car's picture and engine
 * sound are files of the app's media repository, named after the car.
 */
object RacerQuestions {
    /**
     * This list's index is what levels refers to, so reordering it changes every question. The id
     * 0 is never shown: ofLevel replaces it with the car's position, 1 to 3.
     */
    private val cars = listOf(
        AnswerRacer(0, "Ferrari F8 Tributo", "Ferrari", "F8 Tributo", "racer/ferrari_f8.png"),
        AnswerRacer(0, "Lamborghini Huracan", "Lamborghini", "Huracan", "racer/lamborghini_huracan.png"),
        AnswerRacer(0, "Porsche 911 Turbo S", "Porsche", "911 Turbo S", "racer/porsche_911.png"),
        AnswerRacer(0, "McLaren 720S", "McLaren", "720S", "racer/mclaren_720s.png"),
        AnswerRacer(0, "Bugatti Chiron", "Bugatti", "Chiron", "racer/bugatti_chiron.png"),
        AnswerRacer(0, "Ford Mustang GT", "Ford", "Mustang GT", "racer/ford_mustang.png"),
        AnswerRacer(0, "Chevrolet Camaro SS", "Chevrolet", "Camaro SS", "racer/chevrolet_camaro.png"),
        AnswerRacer(0, "Dodge Challenger Hellcat", "Dodge", "Challenger Hellcat", "racer/dodge_challenger.png"),
        AnswerRacer(0, "Nissan GT-R", "Nissan", "GT-R", "racer/nissan_gtr.png"),
        AnswerRacer(0, "Audi R8 V10", "Audi", "R8 V10", "racer/audi_r8.png"),
    )

    /** Per level: the three cars offered (indexes into cars) and the right one (1..3). */
    private val levels = listOf(
        listOf(intArrayOf(0, 5, 8, 1), intArrayOf(1, 2, 6, 2), intArrayOf(3, 7, 9, 3), intArrayOf(4, 0, 5, 1), intArrayOf(6, 8, 2, 2)),
        listOf(intArrayOf(2, 3, 4, 3), intArrayOf(5, 6, 7, 1), intArrayOf(8, 9, 0, 2), intArrayOf(1, 4, 3, 1), intArrayOf(7, 2, 9, 3)),
        listOf(intArrayOf(9, 1, 5, 2), intArrayOf(0, 3, 6, 3), intArrayOf(4, 8, 7, 1), intArrayOf(2, 5, 1, 2), intArrayOf(6, 9, 3, 3)),
        listOf(intArrayOf(3, 0, 8, 1), intArrayOf(7, 4, 2, 2), intArrayOf(5, 9, 1, 3), intArrayOf(8, 6, 0, 1), intArrayOf(1, 3, 7, 2)),
        listOf(intArrayOf(4, 2, 9, 3), intArrayOf(6, 1, 8, 1), intArrayOf(0, 7, 3, 2), intArrayOf(9, 5, 4, 3), intArrayOf(2, 8, 6, 1)),
    )

    /** The questions of a level (1..5); the sound is the right car's, e.g. racer/ferrari_f8.mp3. */
    fun ofLevel(level: Int): List<QuestionRacer> = levels[level - 1].map { q ->
        val answers = (0..2).map { cars[q[it]].copy(id = it + 1) }
        // The sound path is the right car's image path with .png swapped for .mp3, so each car
        // needs both files. For example, the row 0, 5, 8, 1 plays racer/ferrari_f8.mp3 with the
        // right answer id 1. A level outside 1..5 throws IndexOutOfBoundsException.
        QuestionRacer(answers[q[3] - 1].imageCarTest.replace(".png", ".mp3"), q[3], answers)
    }
}
