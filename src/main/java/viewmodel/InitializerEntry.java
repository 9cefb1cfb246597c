/*
 * Pairs a view model class with the function that InitializerViewModelFactory calls, with the
 * creation extras, to build it.
 */
package viewmodel;

import kotlin.jvm.functions.Function1;

public final class InitializerEntry {
  public final Class viewModelClass;
  public final Function1 initializer;

  public InitializerEntry(Class viewModelClass, Function1 initializer) {
    super();
    this.viewModelClass = viewModelClass;
    this.initializer = initializer;
  }
}
