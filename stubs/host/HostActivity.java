// Stand-in for the host framework's activity: a plain Android activity.
package host;

public class HostActivity extends android.app.Activity {
}
