/*
 * Runs one game screen. onCreateView reads the mode and board size from the arguments and builds
 * either a daily ShareGameBoard, whose answer is picked by days since the epoch and whose saved
 * guesses are restored, or an endless LetterBoard. It then binds the board, inflates one letter
 * row per word of cells off the main thread, and adds three keyboard rows. handleGuess records a
 * win and showFinishedState a loss, and both update the shared GameStatsStore. onCreateView calls
 * them with false for a restored board so nothing is counted twice. View fields are nulled in
 * onDestroyView, while board stays assigned until the next onCreateView.
 */
package com.dralenia.wordgame.lars.ui.fragments

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import app.dispatch.FragmentFunctionReference
import androidx.appcompat.widget.AppCompatImageButton
import androidx.asynclayoutinflater.view.AsyncLayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.NavHostFragment
import com.amazonaws.ClientConfiguration
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.mobileconnectors.lambdainvoker.LambdaInvokerFactory
import com.amazonaws.regions.Regions
import com.google.android.gms.games.Games
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.dralenia.wordgame.lars.R
import com.dralenia.wordgame.lars.external.aws.dtos.DayCoins
import com.dralenia.wordgame.lars.external.aws.dtos.LambdaInterface
import com.dralenia.wordgame.lars.ui.view.CoinTextView
import com.dralenia.wordgame.lars.ui.view.DrawableButton
import app.ui.binding.LetterRow5Binding
import app.ui.binding.LetterRow7Binding
import app.ui.binding.FragmentPlayBinding
import app.ui.binding.LetterRow6Binding
import app.board.GameBoard
import app.board.LetterBoard
import app.board.ShareGameBoard
import wordgame.board.Board
import wordgame.board.LetterCell
import dialogs.DismissDialogListener
import dialogs.RateDialogListener
import extensions.resultLiveData
import keyboard.KeyboardBuilder
import app.settings.CellClickListener
import app.settings.DialogClickListener
import app.settings.PlayClickListener
import app.settings.PlayCountdownTimer
import app.settings.PlayFragmentActions
import app.settings.PlayFragmentResultHandler
import rating.AppRateHandler
import rows.RowInflatedListener
import app.game.state.GameStatsStore
import app.storage.GameStorage
import app.tasks.TaskRunner
import util.PrefUtils
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class PlayFragment : Fragment() {
    /**
     * The board area. It is hidden together with actionRow when the result panel is shown, and it
     * is set and cleared along with the other view fields.
     */
    @JvmField var gameLayout: ConstraintLayout? = null
    /**
     * Set in onCreateView and cleared in onDestroyView. showSnackbar does nothing while it is
     * null.
     */
    @JvmField var binding: FragmentPlayBinding? = null
    @JvmField var boardLayout: LinearLayout? = null
    @JvmField var actionRow: LinearLayout? = null
    @JvmField var resultLayout: ConstraintLayout? = null
    /**
     * Shows the endless-mode result text written by showFinishedState.
     */
    @JvmField var messageView: TextView? = null
    private var scoreView: TextView? = null
    private var titleView: TextView? = null
    lateinit var board: GameBoard
    private var countDownTimer: PlayCountdownTimer? = null
    /**
     * Created for each view in onCreateView. handleGuess, showFinishedState and showSolvedState
     * return early while it is null, and computeStars then returns 0.
     */
    @JvmField var gameState: GameStatsStore? = null
    /**
     * While true, onPause skips board.onSubmitStarted.
     */
    @JvmField var paused = false
    /**
     * Any default locale other than German maps to "en". The value picks the word files and the
     * keyboard layout, which is QWERTZ for "de" and QWERTY otherwise.
     */
    private val language =
        if (Locale.getDefault().language != "de") "en" else "de"
    /**
     * Endless-mode stored counter for this size, read once in onCreateView. showFinishedState
     * compares against it, so a run is judged against the record as it stood before handleGuess
     * raised the stored high score.
     */
    private var threshold = DEFAULT_INDEX

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentPlayBinding.inflate(inflater, container, false);

        // getInt returns 0 for a missing key, so boardSize is null only when the fragment has no
        // arguments at all; in that case the screen pops itself and returns no view.
        val mode = arguments?.getString("mode");
        val boardSize = arguments?.getInt("boardSize")
        if (boardSize == null) {
            NavHostFragment.findNavController(this).popBackStack()
            return null
        }

        gameState = GameStatsStore(requireContext())

        when (mode) {

            "DAY" -> {
                // The storage object supplies the allowed words, the answer list and the saved
                // daily game.
                val jsonReader = GameStorage(requireContext())
                board = ShareGameBoard(jsonReader, language, boardSize, gameState!!.isHardModeEnabled)
                val shareGameBoard = (board as ShareGameBoard)

                // validWords is filled here for this size and language and emptied again in
                // onDestroyView.
                val words = jsonReader.readAllowedWords(boardSize, language)
                shareGameBoard.validWords.addAll(words)

                // The answer list depends on the simple-words setting, so toggling it changes
                // which word a given day maps to.
                val answers =
                    jsonReader.readAnswers(language, boardSize, gameState!!.isSimpleWordsEnabled)

                // Pick the day's answer from the number of days since the epoch
                val cal: Calendar = Calendar.getInstance()
                val start: Calendar = Calendar.getInstance()
                // Only year, month and day are set; the time of day stays at now. The offsets of
                // both dates are added back, so summer time does not make the difference a day short.
                start.timeInMillis = cal.timeInMillis
                start.set(1970, 0, 1)
                // For example, in summer with a one-hour DST offset the raw millisecond difference
                // from 1 January (no DST) is one hour short; adding the current DST offset
                // restores it, so toDays below does not drop to the previous day.
                val milliTimeDiff: Long = cal.timeInMillis - start.timeInMillis +
                    cal.get(Calendar.ZONE_OFFSET) + cal.get(Calendar.DST_OFFSET) -
                    start.get(Calendar.ZONE_OFFSET) - start.get(Calendar.DST_OFFSET)
                // toDays truncates, so any time during a day gives the same count.
                val dayTimeDiff = TimeUnit.MILLISECONDS.toDays(milliTimeDiff)
                // Days cycle through the answers; with 365 answers, day 400 gives index 35. An
                // empty answer list makes the modulo throw ArithmeticException.
                val dayIndex = (dayTimeDiff % answers.size).toInt()

                shareGameBoard.answer = answers.elementAt(dayIndex)
                // The keyboard is built from the chosen answer before the layout rows are added to
                // it.
                shareGameBoard.keyboard = Board(shareGameBoard.answer)

                shareGameBoard.keyboard.putAll(if (language == "de") PrefUtils.getQwerzRows() else PrefUtils.getQwertyRows())

                // Saved cells are used only when the store reports them fresh for this size.
                // Otherwise a blank grid of boardSize * 6 cells is built, which is 30 for five
                // letters.
                val hasSavedCells = gameState!!.isCellsCacheFresh(boardSize)
                if(hasSavedCells) {
                    val savedGame = jsonReader.loadGame(boardSize, "")
                    // A saved target word overrides the computed one, and the keyboard is pointed
                    // at the same word so both use one answer.
                    shareGameBoard.answer = savedGame.targetWord ?: shareGameBoard.answer
                    shareGameBoard.keyboard.targetWord = shareGameBoard.answer
                    shareGameBoard.guesses.addAll(savedGame.cells as ArrayList<LetterCell>)
                    // The keyboard replays the restored guesses so its state matches the grid.
                    shareGameBoard.keyboard.applyGuess(shareGameBoard.guesses)
                } else {
                    shareGameBoard.guesses.addAll(List(boardSize * 6) { _ -> LetterCell() })
                }

            }

            "ENDLESS" -> {
                val jsonReader = GameStorage(requireContext())
                // The endless board is given the hard-mode and simple-words flags at construction.
                board =
                    LetterBoard(
                        jsonReader,
                        language,
                        boardSize,
                        gameState!!.isHardModeEnabled,
                        gameState!!.isSimpleWordsEnabled
                    )
                threshold = gameState!!.getCounterFor(boardSize)
            }
        }

        // Both binding variables must be set before the root is used, since the layout reads the
        // board and the stats store.
        binding!!.setBoard(board)
        binding!!.setItem(gameState)
        val view = binding!!.root

        val coinView = view.findViewById<CoinTextView>(R.id.coinTextView)!!

        coinView.setOnClickListener(PlayClickListener(this, 0))

        boardLayout = view.findViewById(R.id.board_layout)

        val totalCells = board.guesses.size
        // Integer division; with 30 cells and 5 letters this inflates 6 rows. When the cell count is
        // not an exact multiple of the word length, the remainder is dropped.
        val rowCount = totalCells / board.wordLength

        for (rowIndex in 0..<rowCount) {
            @Suppress("UNCHECKED_CAST")
            val row = ArrayList(board.guesses.getRow(rowIndex) as List<LetterCell>)
            inflateRow(rowIndex, row)
        }

        gameLayout = view.findViewById(R.id.play_layout)
        actionRow = view.findViewById(R.id.action_row)

        val deleteAction = FragmentFunctionReference(2, this)
        val deleteLongAction = FragmentFunctionReference(3, this)
        val enterAction = FragmentFunctionReference(4, this)
        val playFragmentResultHandler = PlayFragmentResultHandler(this, 0)
        val keyboardBuilder = KeyboardBuilder(
            activity,
            board.keyboard,
            deleteAction,
            deleteLongAction,
            enterAction,
            playFragmentResultHandler
        )
        // The keyboard rows are added to actionRow in order: first, second, third.
        actionRow?.addView(keyboardBuilder.firstRow())
        actionRow?.addView(keyboardBuilder.secondRow())
        actionRow?.addView(keyboardBuilder.thirdRow())

        resultLayout = view.findViewById<ConstraintLayout>(R.id.result_layout)
        titleView = view.findViewById<TextView>(R.id.title_text)
        scoreView = view.findViewById<TextView>(R.id.score_text)
        messageView = view.findViewById<TextView>(R.id.message_text)

        // For a restored board, a solved row replays the win screen and a full board the loss
        // screen. Both calls pass false, so stats, stars and coins are not added again.
        if (board.guesses.isRowSolved()) {
            handleGuess(false)
        } else if(board.guesses.isAtEnd()){
            showFinishedState(false)
        }

        view.findViewById<AppCompatImageButton>(R.id.settings_button)!!
            .setOnClickListener(PlayClickListener(this, 1))
        view.findViewById<AppCompatImageButton>(R.id.statistics_button)!!
            .setOnClickListener(PlayClickListener(this, 2))
        view.findViewById<AppCompatImageButton>(R.id.home_button)!!
            .setOnClickListener(PlayClickListener(this, 3))
        return view
    }

    /**
     * Drops every view reference so the destroyed hierarchy is not held, and empties the board's
     * lists. board itself stays assigned and is replaced in the next onCreateView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.setBoard(null)
        binding = null
        boardLayout = null
        actionRow = null
        resultLayout = null
        messageView = null
        scoreView = null
        gameLayout = null
        titleView = null
        board.validWords.clear()
        // Only the endless board has its word list and used words cleared.
        if (board is LetterBoard) {
            (board as LetterBoard).wordList.clear()
            (board as LetterBoard).usedWords.clear()
        }
        board.guesses.clear()
        board.keyboard.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Observing with viewLifecycleOwner stops delivery of results once the view is destroyed.
        resultLiveData()?.observe(
            viewLifecycleOwner,
            Observer(PlayFragmentResultHandler(this, 1))
        )
    }

    override fun onPause() {
        super.onPause()
        if(!paused)
            board.onSubmitStarted()
    }

    /**
     * The countdown outlives view recreation and is only cancelled when the fragment itself is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if(countDownTimer != null)
            countDownTimer?.cancel()
    }

    /**
     * Picks the row layout by word length, defaulting to the five-letter layout for any other
     * length. It inflates the row with AsyncLayoutInflater into boardLayout and hands the view,
     * rowIndex and cells to RowInflatedListener. The cast of activity to Context throws if the
     * fragment is detached.
     */
    fun inflateRow(rowIndex: Int, row: ArrayList<LetterCell>) {
        val asyncInflater = AsyncLayoutInflater(activity as Context)

        var layoutId = R.layout.letter_row_5
        when (board.wordLength) {
            5 -> layoutId = R.layout.letter_row_5
            6 -> layoutId = R.layout.letter_row_6
            7 -> layoutId = R.layout.letter_row_7
        }

        asyncInflater.inflate(
            layoutId,
            boardLayout,
            RowInflatedListener(this, rowIndex, row)
        )
    }

    /**
     * The title is always missing_answer and only the message varies. The positive button runs the
     * given actions through DialogClickListener, and the negative one just dismisses.
     */
    fun showAlert(resId: Int, playFragmentActions: PlayFragmentActions) {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.missing_answer)
        builder.setMessage(resId)
        builder.setPositiveButton(R.string.countdown_hints, DialogClickListener(0, playFragmentActions))
        builder.setNegativeButton(R.string.countdown_no, DismissDialogListener(1))
        builder.show()
    }


    /**
     * Returns true when coins >= reqCoins, so 10 coins against 10 required passes. Otherwise it
     * shows a snackbar with a buy action and returns false.
     */
    fun hasEnoughCoins(coins: Int, reqCoins: Int): Boolean {
        if (coins < reqCoins) {
            val msg = getString(R.string.play_failed_no_coins)
            showSnackbar(msg, R.string.countdown_buy, PlayFragmentActions(this, 0))
        } else {
            return true
        }
        return false
    }

    /**
     * Score for a solved board, built in three steps. The base is 3 on the daily board; on the
     * endless board it depends on guessCount: 0 gives 1, 1–14 give 3, 15–49 give 2, and 50 or more
     * give 1. Hard mode adds 1. The row bonus from lastLockedIndex() / boardSize adds 2, 1, 0 or
     * -1. Example: daily, hard mode, lastLockedIndex() 12 with boardSize 5 gives 2, so 3+1+1 = 5,
     * and simple words then makes it 4.
     */
    private fun computeStars(): Int {
        if(gameState == null)
           return 0

        var stars = if (board !is LetterBoard) 3
        else {
            (board as LetterBoard).guessCount.let {
                when(it) {
                    0-> 1
                    in 1..<15 -> 3
                    in 15..<50 -> 2
                    else -> 1
                }
            }
        }
        if (gameState!!.isHardModeEnabled && stars > 0) {
            stars += 1
        }
        // Integer division turns the last locked cell index into a row number; any value outside
        // 0–6 adds nothing.
        val wrongRows = board.guesses.run {(lastLockedIndex() /  boardSize)}
        return (stars + when (wrongRows) {
            in listOf(0, 1) -> 2
            in listOf(2, 3) -> 1
            in listOf(4, 5) -> 0
            in listOf(6) -> -1
            else -> 0
        }).let { total -> if (gameState!!.isSimpleWordsEnabled && total > 1) total - 1 else total }
    }

    /**
     * Swaps the board and keyboard for the result panel. With addStats it counts the solve in the
     * APPRATER preferences, may show the rating dialog, then computes the stars, shows them and
     * adds them to the score. Without addStats only the panels change.
     */
    private fun showSolvedState(addStats: Boolean) {
        if (gameState == null) return
        actionRow?.visibility = View.INVISIBLE
        gameLayout?.visibility = View.INVISIBLE
        resultLayout?.visibility = View.VISIBLE
        if (addStats) {
            activity?.let {
                val LEVELS_SOLVED_KEY = "LEVELS_SOLVED_KEY"
                // The solved counter is written before the checks, so the solve that reaches five
                // already counts toward the rating condition.
                val numLevelsSolved =
                    it.getSharedPreferences("APPRATER", Context.MODE_PRIVATE)
                        .getInt(LEVELS_SOLVED_KEY, 0) + 1
                it.getSharedPreferences("APPRATER", Context.MODE_PRIVATE)
                    .edit().putInt(
                        LEVELS_SOLVED_KEY,
                        numLevelsSolved
                    ).apply()
                val FIRST_LAUNCH_DAY_KEY = "FIRST_LAUNCH_DAY_KEY"
                val firstLaunch =
                    it.getSharedPreferences("APPRATER", Context.MODE_PRIVATE)
                        .getLong(FIRST_LAUNCH_DAY_KEY, -1)
                // The rating prompt needs four things. A first-launch time must be stored, at
                // least seven days must have passed since it, the launch count must be 7, 21, 35
                // and so on, and at least five levels must be solved. For example, 21 launches
                // give (21 - 7) % 14 = 0 and qualify, while 20 do not.
                if (firstLaunch != -1L) {
                    if (System.currentTimeMillis() >= firstLaunch +
                        TimeUnit.MILLISECONDS.convert(7, TimeUnit.DAYS)
                    ) {
                        // Check the number of launches
                        val TIMES_LAUNCHED_KEY = "TIMES_LAUNCHED_KEY"
                        val previousLaunches =
                            it.getSharedPreferences("APPRATER", Context.MODE_PRIVATE)
                                .getInt(TIMES_LAUNCHED_KEY, 0)
                        if (previousLaunches >= 7 &&
                            (previousLaunches - 7) % 14 == 0
                        ) { // offset and interval
                            if (it.getSharedPreferences("APPRATER", Context.MODE_PRIVATE)
                                    .getInt(LEVELS_SOLVED_KEY, 0) >= 5
                            ) {
                                val SHOW_DIALOG_KEY = "SHOW_DIALOG_KEY"
                                // Check if the user selected "Don't show again"
                                if (it.getSharedPreferences("APPRATER", Context.MODE_PRIVATE)
                                        .getBoolean(SHOW_DIALOG_KEY, true)
                                ) {
                                    // The positive button and cancelling both go to
                                    // RateDialogListener with the same handler, while the negative
                                    // button only dismisses.
                                    val handleAppRate = AppRateHandler(it)
                                    val builder = MaterialAlertDialogBuilder(it)
                                    builder.setTitle(R.string.rate_title)
                                    builder.setMessage(R.string.rate_message)
                                    builder.setPositiveButton(
                                        R.string.rate_positive,
                                        RateDialogListener(handleAppRate, 0)
                                    )
                                    builder.setNegativeButton(R.string.rate_negative, DismissDialogListener(0))
                                    builder.setOnCancelListener(RateDialogListener(handleAppRate, 1))
                                    builder.show()
                                }
                            }
                        }
                    }
                }
            }
            // The coin view is refreshed after addScore so it shows the new total.
            val score = computeStars()
            scoreView?.apply {
                text = getString(R.string.level_solved, score)
            }
            scoreView?.visibility = View.VISIBLE
            gameState!!.run {
                addScore(score)
                binding?.root?.findViewById<CoinTextView>(R.id.coinTextView)?.apply {
                    setCoins(getCoins())
                }
            }
        }
    }

    fun handleGuess(addStars: Boolean) {
        if (gameState == null) return
        if (addStars) {
            // Index of the winning row, used as the bucket in rowDistribution and for the guess
            // trophies.
            val indexOnBoard = board.guesses.run { (lastLockedIndex() / boardSize) }
            // A win raises games played, games won and the current streak in the shared store.
            gameState!!.apply {
                gamesPlayed += 1
                gamesWon += 1
                currentStreak += 1
                // currentStreak counts wins in a row here; it is reset to 0 on a loss in
                // showFinishedState.
                if (currentStreak > maxStreak ) {
                    maxStreak = currentStreak
                    val streak = maxStreak.toLong()
                    // Submit the new streak to the leaderboard when signed in
                    if (signInClient.signIn.isSignedIn()) {
                        // The account is asserted non-null only after isSignedIn has returned
                        // true.
                        val account = signInClient.signIn.account!!
                        Games.getLeaderboardsClient(signInClient.context, account)
                            .submitScore(signInClient.context.getString(R.string.leaderboard_streak), streak)
                    }
                }

                @Suppress("UNCHECKED_CAST")
                val recents = rowDistribution as ArrayList<Int>
                // rowDistribution counts wins per winning row; it must have an entry for every row
                // index the board can reach.
                recents[indexOnBoard] += 1
                setRowDistribution(recents)
                // The stats are saved after the distribution update, so the saved game includes
                // this win.
                savedGames.save(buildSavedGame(null))

                // The streak trophies unlock at 10 and 50. The guess trophies unlock for a win on
                // row 0 or 1, or on row 6, and all_guesses unlocks once every distribution bucket
                // is above zero. The two incremental trophies count every win.
                with(achievements) {
                    if (maxStreak >= 10) unlock(R.string.trophy_wins10)
                    if (maxStreak >= 50) unlock(R.string.trophy_wins50)
                    if (indexOnBoard in listOf(0, 1)) unlock(R.string.trophy_guess01)
                    if (indexOnBoard == 6) unlock(R.string.trophy_guess6)
                    if (recents.all { it > 0 }) {
                        unlock(R.string.trophy_allguesses)
                    }
                    increment(R.string.trophy_caretaker)
                    increment(R.string.trophy_marathon)
                }
            }
        }
        // Daily path: shows the result panel, calls onSubmitStarted, titles the panel with the
        // answer in upper case and counts down to the next day.
        if (board is ShareGameBoard) {
            showSolvedState(addStars)
            board.onSubmitStarted()
            titleView?.apply { text = getString(R.string.share_title, board.answer.uppercase()) }
            startTimer(R.string.score_timeout)
            // Only a newly solved five-letter daily game sends a report. The days since first
            // launch and the coin total go to an AWS Lambda, using Cognito credentials, with a 5 s
            // connect timeout, a 2 s socket timeout and no retries. The call runs on a new thread,
            // and any exception while setting it up is caught here.
            if (addStars && board.wordLength == 5) {
                val context = requireContext()
                val coins = gameState!!.getCoins()
                try {
                    // With no stored first-launch time, the -1 default makes day roughly the
                    // number of days since the epoch.
                    val day = context.getSharedPreferences("APPRATER", Context.MODE_PRIVATE)
                        .let {
                            TimeUnit.DAYS.convert(
                                Calendar.getInstance().run { timeInMillis } - it.getLong(
                                    "FIRST_LAUNCH_DAY_KEY",
                                    -1
                                ), TimeUnit.MILLISECONDS
                            ).toInt()
                        }
                    val clientConfiguration = ClientConfiguration().apply {
                        connectionTimeout = 5000
                        socketTimeout = 2000
                        maxErrorRetry = 0
                    }
                    val cognitoProvider = CognitoCachingCredentialsProvider(
                        context.applicationContext,
                        Regions.EU_CENTRAL_1
                    )
                    val lambdaFactory =
                        LambdaInvokerFactory.Builder().context(context).region(Regions.EU_CENTRAL_1)
                            .credentialsProvider(cognitoProvider).clientConfiguration(clientConfiguration)
                            .build()
                    val lambdaInterface: LambdaInterface = lambdaFactory.build(LambdaInterface::class.java)
                    val dayCoins = DayCoins(day, coins)
                    val task = TaskRunner(lambdaInterface, 8, dayCoins)
                    val thread = Thread(task)
                    thread.start()
                } catch (e: Exception) {
                }
            }
        } else if (board is LetterBoard) {
            val handler = Handler(Looper.getMainLooper())
            // In endless mode each solved word adds one and the board moves on; the two delayed
            // actions run on the main thread at 50 ms and 1 s.
            // A restored solved board (addStars false) was already counted and paid for.
            if (addStars) {
                board.guessCount += 1
                board.notifyPropertyChanged(27)
            }
            // Both tasks are posted on the main looper, so they run on the UI thread after this
            // method returns.
            handler.postDelayed(TaskRunner(this, 12, PlayFragmentActions(this, 4)), 50)
            handler.postDelayed(TaskRunner(this, 12, PlayFragmentActions(this, 5)), 1000)
            // A record is a guess count above the stored counter for this word length. For
            // example, 12 against a stored 11 stores 12 in the matching high-score field and saves
            // it; word lengths other than 5, 6 and 7 store nothing but are still saved.
            val hasNewRecord = board.guessCount > gameState!!.getCounterFor(board.wordLength)
            if (hasNewRecord) {
                when(board.wordLength) {
                    5 -> gameState!!.run {highScore5 =board.guessCount }
                    6 -> gameState!!.run {highScore6 = board.guessCount }
                    7-> gameState!!.run {highScore7 = board.guessCount}
                }
                gameState!!.savedGames.save(gameState!!.buildSavedGame(null))
            }
            // Stars are computed after guessCount was raised above, so the new count sets the
            // base.
            if (addStars) {
                val score = computeStars()
                gameState!!.addScore(score)
            }
        }
    }

    /**
     * Records a loss when addStars is true: games played goes up, the streak resets, the stats are
     * saved and the two incremental trophies count it. It then titles the result with the answer
     * and shows either the daily countdown or the endless summary.
     */
    fun showFinishedState(addStars: Boolean) {
        if (gameState == null) return
        if (addStars) {
            gameState!!.apply {
                gamesPlayed += 1
                currentStreak = 0
                savedGames.save(buildSavedGame(null))
                with(achievements) {
                    increment(R.string.trophy_caretaker)
                    increment(R.string.trophy_marathon)
                }
            }
        }
        titleView?.apply { text = getString(R.string.failed_title, board.answer.uppercase()) }

        if (board is ShareGameBoard) {
            // Called with false, so only the panels change and no score is added for a loss.
            showSolvedState(false)
            board.onSubmitStarted()
            startTimer(R.string.word_timeout)
        } else if (board is LetterBoard) {
            // The stored best is read fresh here, while the high-score test below uses threshold
            // from creation.
            val bestScore = gameState!!.getCounterFor((board as LetterBoard).wordLength)
            actionRow?.visibility = View.INVISIBLE
            gameLayout?.visibility = View.INVISIBLE
            resultLayout?.visibility = View.VISIBLE
            val guesses = (board as LetterBoard).guessCount
            // The plural form is chosen by the guess count. It is followed by the high-score text
            // when the count beats the record from creation, or by the best score otherwise.
            val msg = resources.getQuantityString(
                R.plurals.word_found,
                guesses,
                guesses
            ) + " " +
                    if ((board as LetterBoard).guessCount > threshold) getString(R.string.word_highscore)
                    else getString(R.string.word_nohighscore, bestScore)
            messageView?.text = msg
            val button = resultLayout?.findViewById<DrawableButton>(R.id.result_button)
            // The result button is shown and wired only on the endless path.
            button?.apply {
                visibility = View.VISIBLE
                setOnClickListener(PlayClickListener(this@PlayFragment, 4))
            }
        }
    }

    /**
     * Shows a long snackbar at the top centre of the container, with up to four lines of centred
     * text. An action is added only when both the label and the action are non-null, and nothing
     * happens once binding is cleared.
     */
    fun showSnackbar(
        text: String,
        actionString: Int?,
        action: (() -> Unit)?
    ) {
        binding?.let {
            val container = it.root.findViewById<FrameLayout>(R.id.container)!!
            val snackbar = Snackbar.make(container, text, Snackbar.LENGTH_LONG)

            snackbar.view.findViewById<TextView>(R.id.snackbar_text)!!.maxLines = 4

            val view = snackbar.view

            val params =
                view.layoutParams as FrameLayout.LayoutParams
            params.gravity = Gravity.CENTER_HORIZONTAL or Gravity.TOP
            view.layoutParams = params

            val backgroundDrawable = requireContext().getDrawable(R.drawable.snackbar_background)
            view.background = backgroundDrawable

            view.findViewById<TextView>(R.id.snackbar_text)!!
                .textAlignment = View.TEXT_ALIGNMENT_CENTER

            if (actionString != null && action != null) {
                snackbar.setAction(actionString) { action() }

                val buttonTextColor = ContextCompat.getColor(requireContext(), R.color.colorOnPrimary)
                snackbar.setActionTextColor(buttonTextColor)

                val actionView = view.findViewById<TextView>(R.id.snackbar_action)!!
                val actionParams = actionView.layoutParams as LinearLayout.LayoutParams
                actionParams.setMarginEnd(24)
                actionView.layoutParams = actionParams

            }
            // Set text color
            val textColor = ContextCompat.getColor(requireContext(), R.color.colorOnPrimary)
            snackbar.setTextColor(textColor)

            snackbar.setAnimationMode(Snackbar.ANIMATION_MODE_FADE)

            snackbar.show()
        }
    }

    /**
     * Cancels any running countdown first so only one runs at a time. The duration is the
     * milliseconds left until PrefUtils.getNextDayMillis().
     */
    private fun startTimer(resId: Int) {
        if (countDownTimer != null) {
            countDownTimer!!.cancel()
        }
        val diff: Long =
            PrefUtils.getNextDayMillis() - Calendar.getInstance().timeInMillis
        countDownTimer = PlayCountdownTimer(this, resId, diff)
        countDownTimer?.start()
    }


    companion object {
        /**
         * Start value for threshold before the endless mode reads its stored counter.
         */
        const val DEFAULT_INDEX = 0

        /**
         * Binds one inflated letter row. It takes the first non-null of the three row bindings,
         * sets up to seven cells as binding variables, gives each child view a CellClickListener
         * with rowIndex and its child position, gives the row equal weight, and tags it with
         * rowIndex as text. The child position matches the cell index only if the layout lists its
         * cells in order.
         */
        @JvmStatic
        fun setupRow(
            fragment: PlayFragment,
            row5: LetterRow5Binding? = null,
            row6: LetterRow6Binding? = null,
            row7: LetterRow7Binding? = null,
            cells: MutableList<LetterCell>,
            rowIndex: Int
        ) {
            // The bindings are checked in order 5, 6, 7, and an exception is thrown if all three
            // are null.
            val rowBinding: ViewDataBinding = row5 ?: row6 ?: row7 ?: throw Exception("No matching binding")
            // Binding variable ids of the row's cells
            cells.forEachIndexed { index, cell ->
                when(index) {
                    0 -> 36
                    1 -> 37
                    2 -> 38
                    3 -> 39
                    4 -> 40
                    5 -> 41
                    6 -> 42
                    else -> return@forEachIndexed
                }.let { variableId -> rowBinding.setVariable(variableId, cell) }
            }

            val rowView = rowBinding.root
            (rowView as ConstraintLayout).children.forEachIndexed { cellIndex, view ->
                view.setOnClickListener(CellClickListener(fragment, rowIndex, cellIndex))
            }

            rowView.setLayoutParams(
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    1f // Weight for equal distribution
                )
            )

            rowView.tag = rowIndex.toString()
        }
    }
}
