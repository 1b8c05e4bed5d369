/*
 * Builds MainActivity under Robolectric and moves it through its first three lifecycle steps. It
 * then prints the instance, its package name and the stage the lifecycle monitor registry reports
 * for it. The test asserts nothing, so it fails only if launching throws.
 */
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;

import cloud.braravio.app.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The app's start in its host: launches MainActivity through create, start and resume. Run by name only. */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).create().start().resume().get();
        System.out.println("Started " + activity + " of package " + activity.getPackageName() + ", "
            + ActivityLifecycleMonitorRegistry.getInstance().getLifecycleStageOf(activity));
    }
}
