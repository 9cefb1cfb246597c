/*
 * Builds view models from InitializerEntry objects. The single-argument method a always refuses
 * because creation extras are required. c scans every entry and invokes each one whose class
 * equals the requested class.
 */
package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.c0_2;

import binding.LetterCellBindingAdapter;

public final class InitializerViewModelFactory implements c0_2 {
  public final InitializerEntry[] initializers;

  public InitializerViewModelFactory(InitializerEntry... initializers) {
    LetterCellBindingAdapter.checkParameterNotNull("initializers", initializers);
    this.initializers = initializers;
  }

  @Override
  public ViewModel a(Class modelClass) {
    throw(new UnsupportedOperationException(
        "Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method."));
  }

  @Override
  public ViewModel c(Class modelClass, MutableCreationExtras extras) {
    ViewModel viewModel = null;
    InitializerEntry[] entries = this.initializers;

    // the last initializer registered for the class wins
    InitializerEntry initializer;
    for (int i = 0; i < entries.length; ++i) {
      initializer = entries[i];
      if (LetterCellBindingAdapter.areEqual(initializer.viewModelClass, modelClass)) {
        // Every matching initializer runs, not only the last one, so duplicate entries repeat any
        // side effects.
        Object v = initializer.initializer.invoke(extras);
        // A non-ViewModel result resets viewModel to null, even after an earlier match: entries
        // [A→vm, A→"x"] end with null and throw below.
        viewModel = v instanceof ViewModel ? (ViewModel)v : null;
      }
    }

    // Throws when no entry matches or when the last matching entry returned no ViewModel.
    if(viewModel == null) {
      throw (new IllegalArgumentException("No initializer set for given class "+ modelClass.getName()));

    }
    return viewModel;
  }
}
