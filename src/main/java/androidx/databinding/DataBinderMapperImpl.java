package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: it merges the mappers of the app's modules
 * (each adds the mappers of the libraries it depends on). The modules' mappers are named, not
 * referenced, so MergedDataBinderMapper loads each one the first time a layout is not found in
 * the mappers loaded so far.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.fenbevex.assistant.DataBinderMapperImpl");
        addMapper("com.fenbevex.accountsmodule.DataBinderMapperImpl");
        addMapper("com.fenbevex.answerpracticemodule.DataBinderMapperImpl");
        addMapper("com.fenbevex.baselibmodule.DataBinderMapperImpl");
        addMapper("com.fenbevex.employmentmodule.DataBinderMapperImpl");
    }
}
