package androidx.databinding;

/** The app's data binding mapper: one line per module with bound layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.se.module.seprosumersolarsystem.DataBinderMapperImpl());
    addMapper(new com.se.module.sesolar.DataBinderMapperImpl());
  }
}
