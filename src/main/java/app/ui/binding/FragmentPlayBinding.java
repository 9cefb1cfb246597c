/*
 * Base binding for the fragment_play layout. It exposes ten view references and two variables, the
 * board and the stats item, which subclasses fill through the abstract setters. The 2 passed to
 * super reserves two observed slots.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dralenia.wordgame.lars.R;
import com.dralenia.wordgame.lars.ui.view.CoinTextView;

import app.board.GameBoard;
import app.game.state.GameStatsStore;

public abstract class FragmentPlayBinding extends ViewDataBinding {

  // variables
  public GameBoard mBoard;

  public GameStatsStore mItem;

  public final AppCompatImageButton closeButton;

  public final AppCompatImageButton helpButton;

  public final AppCompatImageButton settingsButton;

  public final FrameLayout adContainer;

  public final View overlayView;

  public final ConstraintLayout infoCell;

  public final TextView infoCellTitle;

  public final CoinTextView coinView;

  public final TextView scoreView;

  public final TextView timeView;

  public FragmentPlayBinding(View _root, AppCompatImageButton closeButton, AppCompatImageButton helpButton, AppCompatImageButton settingsButton, FrameLayout adContainer, View overlayView, ConstraintLayout infoCell, TextView infoCellTitle, CoinTextView coinView, TextView scoreView, TextView timeView) {
    // Two observed slots, one for each variable that a subclass may register.
    super(null, _root, 2);
    this.closeButton = closeButton;
    this.helpButton = helpButton;
    this.settingsButton = settingsButton;
    this.adContainer = adContainer;
    this.overlayView = overlayView;
    this.infoCell = infoCell;
    this.infoCellTitle = infoCellTitle;
    this.coinView = coinView;
    this.scoreView = scoreView;
    this.timeView = timeView;
  }

  /**
   * Inflates fragment_play through DataBindingUtil, which returns the generated binding for that
   * layout; attachToRoot decides whether the inflated view is added to root.
   */
  public static FragmentPlayBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_play, root, attachToRoot);
  }

  /**
   * Implemented by the generated subclass, which stores the value and schedules a rebind.
   */
  public abstract void setBoard(GameBoard Board);

  public abstract void setItem(GameStatsStore Item);

  /**
   * Returns whatever the last setter call stored, which is null until a board has been set.
   */
  public GameBoard getBoard() {
    return mBoard;
  }

  public GameStatsStore getItem() {
    return mItem;
  }
}
