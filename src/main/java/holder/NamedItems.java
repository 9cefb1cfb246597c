package holder;

import java.util.Collections;
import java.util.List;

import util.IndexedHolder;

public final class NamedItems {
  public static final int STABILITY;

  public final String name;
  public final List items;

  static {
    STABILITY = 0;
    // The wrapped list is discarded, so this line only runs the holder's constructor.
    Collections.unmodifiableList((List) new IndexedHolder(19).items);
  }

  public NamedItems(String name, List items) {
    super();
    this.name = name;
    this.items = items;
  }
}
