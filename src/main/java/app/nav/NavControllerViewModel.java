/*
 * Keeps a map from string keys to ViewModelStore instances inside a ViewModel, so the stores live
 * until this view model is cleared and are then cleared along with it.
 */
package app.nav;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class NavControllerViewModel extends ViewModel {
    public static final ViewModelProvider.Factory FACTORY = new ViewModelProvider.Factory() {
        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The requested class is ignored, and every request gets a new NavControllerViewModel.
            return (T) new NavControllerViewModel();
        }
    };
    public final LinkedHashMap viewModelStores = new LinkedHashMap();

    @Override
    public final String toString() {
        // Keys are listed in insertion order with no trailing separator, e.g.
        // NavControllerViewModel{1a2b} ViewModelStores (a, b).
        Iterator storeKeys = this.viewModelStores.keySet().iterator();
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("NavControllerViewModel{");
        int hashCode = System.identityHashCode(this);
        stringBuilder.append(Integer.toHexString(hashCode));
        stringBuilder.append("} ViewModelStores (");
        while (storeKeys.hasNext()) {
            stringBuilder.append(((String) storeKeys.next()));
            if (storeKeys.hasNext()) stringBuilder.append(", ");
        }
        stringBuilder.append(')');
        String text = stringBuilder.toString();
        Intrinsics.checkNotNullExpressionValue(text, "sb.toString()");
        return text;
    }

    @Override
    public final void onCleared() {
        // Each store is cleared before the map drops its reference, so no store is left uncleared.
        Iterator stores = this.viewModelStores.values().iterator();
        while (stores.hasNext()) {
            ViewModelStore store = (ViewModelStore) stores.next();
            store.clear();
        }
        this.viewModelStores.clear();
    }
}
