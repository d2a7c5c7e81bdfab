package com.car.sound.engines.simulator.driving.data.model

/**
 * One question of the racer test: the engine sound to hear and three cars, one of which
 * (rightAnswer, the id of an answer: 1, 2 or 3) made it.
 */
data class QuestionRacer(
    val soundQuest: String,
    val rightAnswer: Int,
    val listAnswer: List<AnswerRacer>,
)
