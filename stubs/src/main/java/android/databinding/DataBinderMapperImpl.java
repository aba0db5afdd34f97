// Stand-in for the class the Android build generates for data binding: DataBindingUtil
// creates it and it hands the lookup on to the app's own mapper.
package android.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.mimeza.gaokaocountdown.DataBinderMapperImpl());
    }
}
