package androidx.databinding;

/**
 * The app's root mapper, which DataBindingUtil creates. module_mine's mapper brings in the
 * mappers of the modules and libraries beneath it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  /**
   * The merged mapper also takes in every mapper listed by this one's collectDependencies, so the
   * library and module mappers beneath module_mine are reached from here.
   */
  DataBinderMapperImpl() {
    addMapper(new com.draroria.module_mine.DataBinderMapperImpl());
  }
}
