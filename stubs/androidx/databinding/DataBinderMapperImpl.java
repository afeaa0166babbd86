// Stands in for the unserved androidx.databinding runtime: the androidx.databinding.DataBinderMapperImpl
// the data-binding compiler generates for the app; DataBindingUtil finds the app's mapper through it.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // The app's mapper lists the tooltip library's and the base adapters' mappers as dependencies.
        addMapper(new com.galrario.DataBinderMapperImpl());
    }
}
