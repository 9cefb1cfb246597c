package app.nav;

import androidx.lifecycle.Z_2;
import androidx.lifecycle.e0_2;

import java.util.Iterator;
import java.util.LinkedHashMap;

import graphs.GraphSupport;
import support.LetterCellBindingAdapter;

/**
 * Keeps one store per key and clears them all when it is itself cleared.
 */
public final class NavControllerViewModel extends Z_2 implements StoreProvider {
    public static final GraphSupport FACTORY = new GraphSupport(1);
    /**
     * LinkedHashMap keeps keys in insertion order, so toString lists them in the order they were
     * added.
     */
    public final LinkedHashMap stores2 = new LinkedHashMap();

    @Override
    public final String toString() {
        Iterator storeKeys = this.stores2.keySet().iterator();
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
        String nv = stringBuilder.toString();
        LetterCellBindingAdapter.requireExpression("sb.toString()", nv);
        return nv;
    }

    @Override
    public final void b() {
        Iterator stores = this.stores2.values().iterator();
        while (stores.hasNext()) {
            e0_2 store = (e0_2) stores.next();
            store.a();
        }
        this.stores2.clear();
    }
}
