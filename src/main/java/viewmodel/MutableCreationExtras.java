/*
 * Creation extras that can be changed after construction: they start with every entry of another
 * extras' map, and set adds an entry or replaces the value for a key already present. The int
 * constructor ignores its argument and starts from EmptyCreationExtras.INSTANCE.
 */
package viewmodel;

import binding.LetterCellBindingAdapter;

public final class MutableCreationExtras extends CreationExtras {
  public MutableCreationExtras(int unused) {
    this(EmptyCreationExtras.INSTANCE);
  }

  public final void set(CreationExtrasKey key, Object element) {
    this.map.put(key, element);
  }

  public MutableCreationExtras(CreationExtras initialExtras) {
    super();
    LetterCellBindingAdapter.checkParameterNotNull("initialExtras", initialExtras);
    this.map.putAll(initialExtras.map);
  }
}
