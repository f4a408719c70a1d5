package global.melritec.android;

import androidx.annotation.NonNull;

import com.apm.insight.log.VLog;
import com.melritec.common.manager.CrashReporter;
import com.melritec.common.rust.RustEngineManager;
import com.melritec.core.uitls.LogUtils;
import com.melritec.core.uitls.CollectionUtils2;

import java.util.Map;

import uniffi.engine_uniffi.Level;
import uniffi.engine_uniffi.LogCallback;

/**
 * Rust 层日志回调桥接，将 Rust 引擎产生的日志接入到 APM 框架。
 *
 * ### 用途
 * 实现 uniffi.engine_uniffi.LogCallback 接口，將 Rust FFI 产生的日志通过 VLog 记录，错误通过 CrashReporter 上报。
 *
 * ### 与 AppInitializer 的关系
 * - 由 {@link AppInitializer#registerRustLogCallback()} 实例化并注册到 Rust 引擎
 * - 借助 {@link AppInitializer#isApmStarted()} 判断 APM 是否已启动，避免在启动前发送日志
 *
 * ### 日志级别映射
 * - TRACE / DEBUG  → VLog.d（Debug 级别）
 * - INFO           → VLog.i（Info 级别）
 * - WARN           → VLog.w（Warning 级别）
 * - ERROR          → VLog.e（Error 级别）
 */
class RustLogCallback implements LogCallback {

    /**
     * Dropped until APM has started and the Rust engine is ready. The empty Throwable gives the
     * report a stack trace at this call site.
     */
    @Override
    public void err(@NonNull String message, @NonNull String tag, @NonNull Map<String, String> context) {
        if (!AppInitializer.isApmStarted() || !RustEngineManager.INSTANCE.isRustReady()) {
            return;
        }
        CrashReporter.reportErrorWithExtras(tag, message, new Throwable(""), context);
    }

    @Override
    public void log(@NonNull Level level, @NonNull String target, @NonNull Map<String, String> context) {
        // The logged text is built only from context entries, so an empty map logs nothing, not
        // even to LogUtils.
        if (CollectionUtils2.isEmpty(context)) {
            return;
        }
        if (target == null) {
            target = "";
        }

        // Entries are joined as "key=value" separated by commas, for example "a=1,b=2". The map is
        // non-empty here, so there is always a trailing comma to delete.
        StringBuffer stringBuffer = new StringBuffer();
        for (Map.Entry<String, String> entry : context.entrySet()) {
            stringBuffer.append(entry.getKey());
            stringBuffer.append("=");
            stringBuffer.append(entry.getValue());
            stringBuffer.append(",");
        }
        String result = stringBuffer.deleteCharAt(stringBuffer.length() - 1).toString();

        LogUtils.debug(target, result);

        //设置APM记录log
        if (AppInitializer.isApmStarted()) {
            if (level.equals(Level.TRACE)) {
                VLog.d(target, result);
            } else if (level.equals(Level.DEBUG)) {
                VLog.d(target, result);
            } else if (level.equals(Level.INFO)) {
                VLog.i(target, result);
            } else if (level.equals(Level.WARN)) {
                VLog.w(target, result);
            } else if (level.equals(Level.ERROR)) {
                VLog.e(target, result);
            }
        }
    }
}
