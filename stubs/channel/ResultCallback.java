// Stand-in for the host channel's answer to a call.
package channel;

public interface ResultCallback {
    void success(Object result);

    void error(String code, String message, Object details);
}
