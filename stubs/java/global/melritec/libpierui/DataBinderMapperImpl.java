// Stand-in for the data-binding mapper generated inside the maker's UI library (libpierui, not served): that library binds no
// layout of this app, so its mapper maps none.
package global.melritec.libpierui;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
