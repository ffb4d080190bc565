package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil creates: it merges the mappers of the app's modules
 * (each adds the mappers of the libraries it depends on). The modules' mappers are looked up by
 * name, so a module whose sources are not in the build is left out instead of breaking the
 * binding of the others. (MergedDataBinderMapper's own by-name loading is not used: it removes
 * entries from its list while iterating it, which fails once several names load.)
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    private static final String[] MODULE_MAPPERS = {
            "com.fenbevex.assistant.DataBinderMapperImpl",
            "com.fenbevex.accountsmodule.DataBinderMapperImpl",
            "com.fenbevex.answerpracticemodule.DataBinderMapperImpl",
            "com.fenbevex.baselibmodule.DataBinderMapperImpl",
            "com.fenbevex.employmentmodule.DataBinderMapperImpl",
    };

    DataBinderMapperImpl() {
        for (String name : MODULE_MAPPERS) {
            try {
                addMapper((DataBinderMapper) Class.forName(name).getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                // not in the build
            }
        }
    }
}
