/*
 * Holds saved progress (coins, three high scores, game counts, streaks and a row-distribution
 * string) that kotlinx.serialization can encode and decode.
 */
package com.dralenia.wordgame.lars.external.playgamesservices.dtos

import kotlinx.serialization.Serializable

@Serializable
data class SavedGame(
    val timestamp: Long,
    val coins: Int,
    val highScore5: Int,
    val highScore6: Int,
    val highScore7: Int,
    val gamesPlayed: Int,
    val gamesWon: Int,
    val currentStreak: Int,
    val maxStreak: Int,
    val rowDistribution: String,
)
