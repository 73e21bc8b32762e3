package androidx.databinding;

/**
 * The mapper DataBindingUtil loads: it joins the app's own mapper, which knows every bound
 * layout of the app.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.brabenor.youjiang.DataBinderMapperImpl());
    }
}
