// Stand-in for DSBridge-Android (wendu.dsbridge, not served by Maven Central): the page's answer to a call from native code.
package wendu.dsbridge;

public interface OnReturnValue<T> {
    void onValue(T retValue);
}
