package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name (the build normally generates it): it hands the
 * lookups to the app's DataBinderMapperImpl and the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private because the runtime creates it by reflection from its class name, not
     * through callers.
     */
    DataBinderMapperImpl() {
        addMapper(new galrito.indianvideoplayer.imagegallery.DataBinderMapperImpl());
    }
}
