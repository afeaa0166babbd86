// Stands in for the unserved androidx.databinding runtime: the androidx.databinding.DataBinderMapperImpl
// the data-binding compiler generates for the app; DataBindingUtil finds the app's mapper through it.
package androidx.databinding;

class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Named, as the runtime names feature-module mappers, so the runtime builds without them. The
        // app's mapper also brings the mappers it depends on (the tooltip library's among them).
        addMapper("com.galrario.DataBinderMapperImpl");
        addMapper("com.lanletix.tooltipdialog.DataBinderMapperImpl");
    }
}
