package app.board

import app.storage.GameStorage

import app.game.state.GameState

import layout.defaultKeyboardLetters
import layout.germanKeyboardLetters

import wordgame.board.Board
import wordgame.board.LetterCell

import kotlin.random.Random

class LetterBoard(res: GameStorage, language: String, n: Int, hardMode: Boolean, shuffle: Boolean) :
        GameBoard(res, language, n, hardMode) {

    private val wordList: LinkedHashSet<String>
    private val usedWords = HashSet<String>()

    init {
        validWords.addAll(res.readWordList(n, language))

        // The set keeps insertion order, so the shuffle flag decides the list order.
        wordList = res.readAnswerList(language, n, shuffle)
        answer = wordList.random(Random(System.currentTimeMillis()))
        usedWords.add(answer)

        keyboardLetters = Board(answer).apply {
            putAll(if (language == "de") germanKeyboardLetters() else defaultKeyboardLetters())
        }

        if (res.cellFileExists(n, "endless_")) {
            val state = res.loadCells(n, "endless_")
            guesses.addAll(state.cells as ArrayList<LetterCell>)
            // A saved board that is full but unsolved is a finished lost game, so it is discarded
            // rather than resumed.
            if (guesses.isAtEnd() && !guesses.isRowSolved()) {
                guesses.clear()
            } else {
                // Falls back to the freshly picked answer when the save has no target word.
                answer = state.targetWord ?: answer
                guessCount = state.score
                fireEvent(27)
                keyboardLetters.applyGuess(guesses)
                return
            }
        }
        // fill with empty cells
        guesses.addAll((0 until n * 6).map { LetterCell() })
    }

    override fun onNotAvailable() {
        // With no guess submitted, the used-word history is cleared, so earlier answers may come
        // up again.
        if (guessCount == 0) {
            // reset words if no guess was submitted
            usedWords.clear()
        }

        var next = wordList.random(Random(System.currentTimeMillis()))
        // The unused-word search only runs while at most 200 words are used; past that a repeat is
        // allowed, so the loop cannot spin forever on a small list.
        if (usedWords.size <= 200) {
            // pick next unused word
            while (usedWords.contains(next))
                next = wordList.random(Random(System.currentTimeMillis()))
        }
        answer = next
        usedWords.add(answer)

        keyboardLetters.targetWord = answer
        // remove the row beyond the six guess rows
        if (guesses.size > 6 * wordLength)
            // Drops the seventh row of cells when present, so only six guess rows of wordLength
            // cells remain before they are reset.
            guesses.subList(6 * wordLength, 7 * wordLength).clear()
        guesses.forEach {
            it.letter = null
            it.state = null
            it.locked = false
            it.fireEvent(21)
        }
        keyboardLetters.values.forEach { letters ->
            letters.forEach { it.state = null }
        }
        fireEvent(20)
    }

    override fun onSubmitStarted() {
        // save the current game so it can be resumed
        val saveState = GameState(guesses, answer, guessCount)
        dictionary.saveCells(wordLength, "endless_", saveState)
    }
}
