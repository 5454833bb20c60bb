package androidx.databinding;

/**
 * DataBindingUtil creates this class in its static initializer; data binding generates it into
 * each app and databinding-runtime does not ship it. It merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new pro.clean.greatful.cleaner.DataBinderMapperImpl());
    }
}
