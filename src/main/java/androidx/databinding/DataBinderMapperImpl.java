package androidx.databinding;

/**
 * Generated per app by the data-binding compiler; DataBindingUtil instantiates it by this name.
 * It hands layouts to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evtaza.connectworld.DataBinderMapperImpl());
    }
}
