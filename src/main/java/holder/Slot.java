/*
 * Wraps a single SlotValue; the static block sets STABILITY to 0 and builds an IndexedLambda that
 * it discards.
 */
package holder;

import shared.IndexedLambda;

public final class Slot {
  public static final int STABILITY;
  public final SlotValue value;

  static {
    STABILITY = 0;
    new IndexedLambda(18);
  }

  public Slot(SlotValue value) {
    super();
    this.value = value;
  }
}
