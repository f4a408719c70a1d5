package sa;

/**
 * A general EventBus event: a code saying what happened and an optional payload.
 */
public class BusEvent<T> {
    private final String code;
    private T data;

    public BusEvent(String code) {
        this.code = code;
    }

    public BusEvent(String code, T data) {
        this.code = code;
        this.data = data;
    }

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }
}
