// Stand-in for the data-binding runtime (androidx.databinding:databinding-runtime, not served by Maven Central): the app-wide mapper that the build would generate. It merges the app's module
// mappers (each in turn adds the mappers it depends on); a module whose mapper is not in the
// build is skipped.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("global.longbridge.android.DataBinderMapperImpl");
        addMapper("com.melritec.libcomment.DataBinderMapperImpl");
        addMapper("com.melritec.market.DataBinderMapperImpl");
        addMapper("com.melritec.android.mdmarket.export.DataBinderMapperImpl");
        addMapper("com.melritec.libdebug.DataBinderMapperImpl");
        addMapper("com.melritec.account.DataBinderMapperImpl");
        addMapper("com.melritec.libnews.DataBinderMapperImpl");
        addMapper("com.melritec.trade.DataBinderMapperImpl");
    }
}
