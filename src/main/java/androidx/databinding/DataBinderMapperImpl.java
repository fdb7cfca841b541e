package androidx.databinding;

/**
 * The app's root data-binding mapper, which DataBindingUtil loads by this name: it merges the
 * app module's mapper and, through it, the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new velrotix.whatsappstickers.personalstickersforwhatsapp.DataBinderMapperImpl());
    }
}
