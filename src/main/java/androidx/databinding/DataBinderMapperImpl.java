/*
 * Builds the merged binding mapper from the app's own mapper, so every binding lookup for a layout
 * is delegated to it.
 */
package androidx.databinding;

/**
 * The mapper that {@link DataBindingUtil} builds: it hands every layout on to the app's own
 * mapper, {@link app.chat.DataBinderMapperImpl}, and to the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new app.chat.DataBinderMapperImpl());
  }
}
