package androidx.databinding;

/** The app's binder mapper (generated form): it joins each module's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.se.module.sesolar.DataBinderMapperImpl());
  }
}
