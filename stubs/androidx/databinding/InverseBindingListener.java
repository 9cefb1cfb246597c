/*
 * Stand-in for the data-binding runtime's InverseBindingListener (androidx.databinding), which no
 * registry here serves: told when a two-way bound view attribute changed.
 */
package androidx.databinding;

public interface InverseBindingListener {
    void onChange();
}
