// Stands in for the AndroidX data-binding runtime (androidx.databinding), which no registry serves.
// In a data-binding build the app gets this class generated; here it is written by hand.
package androidx.databinding;

/**
 * The app's root mapper, which {@link DataBindingUtil} asks: it holds the app module's mapper and the
 * top library-module mapper, which names all the others through {@code collectDependencies()}. They
 * are looked up by name, so that the runtime compiles while a mapper is not yet part of the build.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    /** The app module's mapper. */
    static final String APP_MAPPER = "cn.mandroidtwo.igctsfun.DataBinderMapperImpl";

    /** The top library-module mapper. */
    static final String MODULES_MAPPER = "com.vellafen.vest.blue26Cleanup.DataBinderMapperImpl";

    public DataBinderMapperImpl() {
        addMapper(APP_MAPPER);
        addMapper(MODULES_MAPPER);
    }
}
