// Stand-in for the data-binding mapper generated inside BGAPhotoPicker (cn.bingoogolapple, not served by Maven Central): that library binds no
// layout of this app, so its mapper maps none.
package cn.bingoogolapple.photopicker;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
