/*
 * Base binding for the main menu that holds the icon and coin view, plus two variables. The 1
 * passed to super reserves one observed slot, which the subclass uses for mItem, while mCell is
 * stored without observation.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.dralenia.wordgame.lars.ui.view.CoinTextView;

import app.game.state.ContextHolder;
import app.game.state.GameStatsStore;

public abstract class FragmentMainMenuBinding extends ViewDataBinding {

  // variables
  public GameStatsStore mItem;

  public ContextHolder mCell;

  public final AppCompatImageView icon;

  public final CoinTextView coinView;

  public FragmentMainMenuBinding(View _root, AppCompatImageView icon, CoinTextView coinView) {
    super(null, _root, 1);
    this.icon = icon;
    this.coinView = coinView;
  }

  public abstract void setCell(ContextHolder Cell);

  public abstract void setItem(GameStatsStore Item);
}
