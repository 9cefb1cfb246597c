/*
 * Immutable pairing of a name with a list of items stored as passed in; STABILITY is always 0.
 */
package holder;

import java.util.List;

public final class NamedItems {
  public static final int STABILITY;

  public final String name;
  public final List items;

  static {
    STABILITY = 0;
  }

  public NamedItems(String name, List items) {
    super();
    this.name = name;
    this.items = items;
  }
}
