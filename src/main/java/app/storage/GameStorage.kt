package app.storage

import android.content.Context
import wordgame.board.LetterCell
import wordgame.board.LetterCellList
import app.game.state.GameState
import java.io.File
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

// LetterCell is a Java class, so its serializer is named here rather than found by the plugin.
@Suppress("UNCHECKED_CAST")
private val cellsSerializer = ListSerializer(LetterCell.Companion.serializer() as KSerializer<LetterCell>)

class GameStorage() {
    @JvmField
    var context: Context? = null

    constructor(context: Context) : this() {
        this.context = context
    }

    fun cellsFileExists(wordLength: Int, prefix: String): Boolean {
        // Fails with a NullPointerException when context was never set.
        return File(context!!.filesDir, "${prefix}cells_$wordLength.json").exists()
    }

    fun deleteEndlessCells(wordLength: Int) {
        if (cellsFileExists(wordLength, "endless_")) {
            File(context!!.filesDir, "endless_cells_$wordLength.json").delete()
        }
    }

    fun readAllowedWords(wordLength: Int, language: String): HashSet<String> {
        val filename = "wordlists/wordlist_${language}_${wordLength}_allowed.txt"
        // Opening a missing asset throws, so every language and length pair asked for needs a word
        // list file.
        val lines = context!!.assets.open(filename).bufferedReader().use {
            it.readLines()
        }
        // Duplicate lines collapse into one entry, and lookups by word are constant time.
        return HashSet(lines)
    }

    fun readAnswers(language: String, wordLength: Int, simple: Boolean): LinkedHashSet<String> {
        val filename = when (simple) {
            true -> "wordlists/wordlist_${language}_${wordLength}_answers_simple.txt"
            false -> "wordlists/wordlist_${language}_${wordLength}_answers.txt"
        }
        val lines = context!!.assets.open(filename).bufferedReader().use {
            it.readLines()
        }
        // LinkedHashSet keeps the file's line order while dropping duplicate lines.
        return LinkedHashSet(lines)
    }

    // The file holds "<cells as JSON>;<word>;<score>".
    fun loadGame(wordLength: Int, prefix: String): GameState {
        // The file name must match the one built in cellsFileExists, deleteEndlessCells and
        // saveGame, or saves are not found or removed.
        val file = File(context!!.filesDir, "${prefix}cells_$wordLength.json")
        val cells = LetterCellList(wordLength)
        val parts = file.readText().split(";")
        // Throws if the first field is not a valid JSON array of LetterCell.
        cells.addAll(Json.decodeFromString(cellsSerializer, parts[0]))
        // A file with no ";" yields a null word and a score of 0, so older cell-only files still
        // load.
        // An empty second field is a game saved without a word.
        val word = parts.getOrNull(1)?.ifEmpty { null }
        // A non-numeric third field throws NumberFormatException rather than falling back to 0.
        val score = (parts.getOrNull(2) ?: "0").toInt()
        return GameState(cells, word, score)
    }

    fun saveGame(wordLength: Int, prefix: String, state: GameState) {
        val file = File(context!!.filesDir, "${prefix}cells_$wordLength.json")
        // The ";" separators are parsed back by loadGame, so a word holding ";" would shift the
        // score field; a null word is written as an empty field.
        val text = Json.encodeToString(cellsSerializer, state.cells) + ";" + (state.targetWord ?: "") + ";" + state.score
        file.writeText(text)
    }
}
