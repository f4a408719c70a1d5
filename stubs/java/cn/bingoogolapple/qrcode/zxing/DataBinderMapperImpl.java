// Stand-in for the data-binding mapper generated inside BGAQRCode-zxing (cn.bingoogolapple, not served by Maven Central): that library binds no
// layout of this app, so its mapper maps none.
package cn.bingoogolapple.qrcode.zxing;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
