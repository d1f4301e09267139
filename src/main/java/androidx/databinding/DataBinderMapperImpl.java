package androidx.databinding;

/**
 * What the data binding compiler generates for the app: DataBindingUtil creates this class by name,
 * and it hands every layout to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Only the app's own mapper is merged in, so every layout lookup goes through it.
        addMapper(new com.valmeren.mysubscence.DataBinderMapperImpl());
    }
}
