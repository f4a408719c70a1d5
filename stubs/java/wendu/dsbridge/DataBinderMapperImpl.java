// Stand-in for the data-binding mapper generated inside DSBridge (wendu.dsbridge, not served by Maven Central): that library binds no
// layout of this app, so its mapper maps none.
package wendu.dsbridge;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
