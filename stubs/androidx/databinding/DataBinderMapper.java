// Stands in for the AndroidX data-binding runtime (androidx.databinding), which no registry serves.
// Written for what this project's binding classes and mappers call.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

/**
 * Maps a layout id (and the tag of a layout's root) to the binding class of that layout.
 * Each module of the app has one subclass, {@code DataBinderMapperImpl}, which names the mappers
 * it depends on in {@link #collectDependencies()}; {@link MergedDataBinderMapper} joins them.
 */
public abstract class DataBinderMapper {

    /** Creates the binding of {@code layoutId} for the inflated root {@code view}, or null if this mapper does not know the layout. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    /** Creates the binding of a layout with several roots (a {@code <merge>} layout), or null. */
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** The layout id that a binding layout's root tag stands for, or 0. */
    public abstract int getLayoutId(String tag);

    /** The name of a binding variable id; none of the project's mappers knows any. */
    public String convertBrIdToString(int id) {
        return null;
    }

    /** The mappers of the modules that this one depends on. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
