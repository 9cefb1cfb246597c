/*
 * Stand-in for the androidx.databinding.DataBinderMapperImpl that the data-binding compiler
 * generates for the app (not served here): the merged mapper holding the app's own mapper.
 */
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.dralenia.wordgame.lars.DataBinderMapperImpl());
    }
}
