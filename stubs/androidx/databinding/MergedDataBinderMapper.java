// Stands in for the AndroidX data-binding runtime (androidx.databinding), which no registry serves.
// Written for what this project's binding classes and mappers call.
package androidx.databinding;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * A mapper made of other mappers: each added mapper brings its {@link DataBinderMapper#collectDependencies()}
 * along (recursively, each mapper class once), and a request goes to each in turn until one answers.
 */
public class MergedDataBinderMapper extends DataBinderMapper {

    private static final String TAG = "DataBinding";

    private final Set<Class<? extends DataBinderMapper>> mExistingMappers = new HashSet<>();

    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    /** Adds {@code mapper} and, through {@code collectDependencies()}, every mapper it depends on. */
    public void addMapper(DataBinderMapper mapper) {
        if (mapper == null || !mExistingMappers.add(mapper.getClass())) {
            return;
        }
        mMappers.add(mapper);
        List<DataBinderMapper> dependencies = mapper.collectDependencies();
        if (dependencies != null) {
            for (DataBinderMapper dependency : dependencies) {
                addMapper(dependency);
            }
        }
    }

    /**
     * Adds the mapper of the given class name, found on the class path; a class that is not there
     * (a module that is not part of the build) is left out.
     */
    protected void addMapper(String mapperClassName) {
        Class<?> type;
        try {
            type = Class.forName(mapperClassName);
        } catch (ClassNotFoundException e) {
            Log.w(TAG, "No data binder mapper " + mapperClassName);
            return;
        }
        if (!DataBinderMapper.class.isAssignableFrom(type)) {
            throw new IllegalStateException(mapperClassName + " is not a DataBinderMapper");
        }
        try {
            addMapper((DataBinderMapper) type.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create " + mapperClassName, e);
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        for (DataBinderMapper mapper : mMappers) {
            int layoutId = mapper.getLayoutId(tag);
            if (layoutId != 0) {
                return layoutId;
            }
        }
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        for (DataBinderMapper mapper : mMappers) {
            String name = mapper.convertBrIdToString(id);
            if (name != null) {
                return name;
            }
        }
        return null;
    }
}
