package app.board

import app.storage.GameStorage

import app.game.state.GameState

import util.PrefUtils

import wordgame.board.Board
import wordgame.board.LetterCell

import kotlin.random.Random

class LetterBoard(storage: GameStorage, language: String, wordLength: Int, hardMode: Boolean, simpleWords: Boolean) :
        GameBoard(storage, language, wordLength, hardMode) {

    val wordList: LinkedHashSet<String>
    val usedWords = HashSet<String>()

    init {
        validWords.addAll(storage.readAllowedWords(wordLength, language))

        // The set keeps the answer file's order; simpleWords picks the simple answer list.
        wordList = storage.readAnswers(language, wordLength, simpleWords)
        answer = wordList.random(Random(System.currentTimeMillis()))
        usedWords.add(answer)

        keyboard = Board(answer).apply {
            putAll(if (language == "de") PrefUtils.getQwerzRows() else PrefUtils.getQwertyRows())
        }

        if (storage.cellsFileExists(wordLength, "endless_")) {
            val state = storage.loadGame(wordLength, "endless_")
            guesses.addAll(state.cells)
            // A saved board that is full but unsolved is a finished lost game, so it is discarded
            // rather than resumed.
            if (guesses.isAtEnd() && !guesses.isRowSolved()) {
                guesses.clear()
            } else {
                // Falls back to the freshly picked answer when the save has no target word.
                answer = state.targetWord ?: answer
                keyboard.targetWord = answer
                guessCount = state.score
                notifyPropertyChanged(27)
                keyboard.applyGuess(guesses)
            }
        }
        // fill with empty cells unless a saved game was resumed
        if (guesses.isEmpty()) guesses.addAll((0 until wordLength * 6).map { LetterCell() })
    }

    override fun onNotAvailable() {
        // With no guess submitted, the used-word history is cleared, so earlier answers may come
        // up again.
        if (guessCount == 0) {
            // reset words if no guess was submitted
            usedWords.clear()
        }

        var next = wordList.random(Random(System.currentTimeMillis()))
        // The unused-word search only runs while at most 200 words are used and one of the list is
        // still unused; past that a repeat is allowed, so the loop cannot spin forever on a small list.
        if (usedWords.size <= 200 && !usedWords.containsAll(wordList)) {
            // pick next unused word
            while (usedWords.contains(next))
                next = wordList.random(Random(System.currentTimeMillis()))
        }
        answer = next
        usedWords.add(answer)

        keyboard.targetWord = answer
        // remove the row beyond the six guess rows
        if (guesses.size > 6 * wordLength)
            // Drops the seventh row of cells when present, so only six guess rows of wordLength
            // cells remain before they are reset.
            guesses.subList(6 * wordLength, 7 * wordLength).clear()
        guesses.forEach {
            it.letter = null
            it.state = null
            it.locked = false
            it.notifyPropertyChanged(21)
            it.notifyPropertyChanged(19)
            it.notifyPropertyChanged(32)
        }
        keyboard.values.forEach { letters ->
            letters.forEach { it.state = null }
            letters.forEach { it.notifyPropertyChanged(32) }
        }
        notifyPropertyChanged(20)
    }

    override fun onSubmitStarted() {
        // save the current game so it can be resumed
        val saveState = GameState(guesses, answer, guessCount)
        dictionary.saveGame(wordLength, "endless_", saveState)
    }
}
