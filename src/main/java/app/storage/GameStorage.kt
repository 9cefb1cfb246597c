package app.storage

import android.content.Context
import backend.ContextFactory
import business.LetterCell
import wordgame.board.LetterCellList
import clock.Clocks
import app.game.state.GameState
import compat.provider.ProviderCompat
import compat.provider.ScopedProvider
import java.io.File
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import scheduling.SchedulerFactory
import app.eventstore.SchemaMigrations
import support.PackageNameFactory
import upload.UploaderFactory
import util.ConfigFactory
import util.RegistryFactory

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

    fun buildComponent(): GameComponents {
        val appContext = context
        if (appContext == null) {
            // Every provider below is built from this context, so nothing is wired without it.
            throw IllegalStateException(Context::class.java.canonicalName + " must be set")
        }
        val components = GameComponents()
        components.executorProvider = ScopedProvider.of(ExecutorFactory.INSTANCE)
        val contextProvider = ProviderCompat(appContext)
        components.contextProvider = contextProvider
        val eventClock = Clocks.eventClock
        val uptimeClock = Clocks.uptimeClock
        val creationContextFactory = ContextFactory(contextProvider, eventClock, uptimeClock, 0)
        components.registryProvider = ScopedProvider.of(RegistryFactory(contextProvider, 18, creationContextFactory))
        val storedContextProvider = components.contextProvider
        val dbName = SchemaMigrations.dbName
        val schemaVersion = SchemaMigrations.schemaVersion
        // The schema factory is read back from components on line 54, so it must be stored before
        // the event store provider is created.
        components.schemaFactory = ContextFactory(storedContextProvider, dbName, schemaVersion, 1)
        val packageNameProvider = ScopedProvider.of(PackageNameFactory(14, storedContextProvider))
        val storeConfig = SchemaMigrations.storeConfig
        val schemaFactory = components.schemaFactory
        val eventStoreProvider = ScopedProvider.of(
            RuntimeFactory(eventClock, uptimeClock, storeConfig, schemaFactory, packageNameProvider, 2)
        )
        components.eventStoreProvider = eventStoreProvider
        val configFactory = ConfigFactory(12, eventClock)
        val currentContextProvider = components.contextProvider
        val workScheduler = SchedulerFactory(currentContextProvider, eventStoreProvider, configFactory, uptimeClock, 0)
        val executorProvider = components.executorProvider
        val registryProvider = components.registryProvider
        val defaultScheduler = RuntimeFactory(
            executorProvider, registryProvider, workScheduler, eventStoreProvider, eventStoreProvider, 1
        )
        val uploader = UploaderFactory(
            currentContextProvider, registryProvider, eventStoreProvider, workScheduler,
            executorProvider, eventStoreProvider, eventClock, uptimeClock, eventStoreProvider
        )
        // The same eventStoreProvider is passed in several argument positions here and in the two
        // factories above, so each one shares a single scoped instance.
        val workInitializer = SchedulerFactory(executorProvider, eventStoreProvider, workScheduler, eventStoreProvider, 1)
        components.runtimeProvider = ScopedProvider.of(
            RuntimeFactory(eventClock, uptimeClock, defaultScheduler, uploader, workInitializer, 0)
        )
        return components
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
        cells.addAll(Json.decodeFromString<Array<LetterCell>>(parts[0]))
        // A file with no ";" yields a null word and a score of 0, so older cell-only files still
        // load.
        val word = parts.getOrNull(1)
        // A non-numeric third field throws NumberFormatException rather than falling back to 0.
        val score = (parts.getOrNull(2) ?: "0").toInt()
        return GameState(cells, word, score)
    }

    fun saveGame(wordLength: Int, prefix: String, state: GameState) {
        val file = File(context!!.filesDir, "${prefix}cells_$wordLength.json")
        // The cast only succeeds when state.cells is an ArrayList. The ";" separators are parsed
        // back by loadGame, so a word holding ";" would shift the score field, and a null word is
        // written as the text "null".
        val text = Json.encodeToString(state.cells as ArrayList<LetterCell>) + ";" + state.word + ";" + state.score
        file.writeText(text)
    }
}
