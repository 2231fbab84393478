/*
 * Narrows the AppCompat auto-complete type further, to the search view's nested query field class,
 * looked up by its binary name.
 */
package app.capture;

import R4.ReflectionUtils;

public final class SearchAutoCompleteType extends AppCompatAutoCompleteTextViewType {
    public final Class<?> searchAutoComplete =
        ReflectionUtils.findClass("androidx.appcompat.widget.SearchView$SearchAutoComplete");

    @Override public Class<?> getViewClass() {
        return searchAutoComplete;
    }
}
