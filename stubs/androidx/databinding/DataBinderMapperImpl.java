// Stand-in for the mapper the data binding compiler writes into an app (androidx databinding, not served;
// no compiler runs here): it joins the app's own hand-written mapper, app.databinding.DataBinderMapperImpl,
// and the mappers that one depends on.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new app.databinding.DataBinderMapperImpl());
    }
}
