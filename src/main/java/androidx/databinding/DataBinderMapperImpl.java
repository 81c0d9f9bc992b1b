package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by name. The app's mapper brings in the adapters library's
 * mapper through its collectDependencies().
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.tallaza.timer1.DataBinderMapperImpl());
  }
}
