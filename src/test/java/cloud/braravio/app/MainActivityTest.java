/*
 * Drives MainActivity's update install and signer-hash code under Robolectric. Each test gets a
 * fully set-up activity whose callback is a recorder, so outcomes are checked by comparing the
 * list of recorded answers. installUpdate opens the installer on the pending updateFile, or starts
 * the unknown-sources settings screen for a result with request code 4101 when installs are
 * forbidden. The settings result then either continues to the installer or fails. Any final answer
 * clears both updateFile and callback.
 */
package cloud.braravio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;

import channel.ResultCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final List<String> answers = new ArrayList<>();
    /**
     * Error entries join code, message and details with spaces, so a null details shows up as the
     * trailing word null.
     */
    private final ResultCallback recorder = new ResultCallback() {
        @Override
        public void success(Object result) {
            answers.add("success " + result);
        }

        @Override
        public void error(String code, String message, Object details) {
            answers.add(code + " " + message + " " + details);
        }
    };
    private MainActivity activity;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.callback = recorder;
    }

    /**
     * Keeps whatever updateFile the test set. With installs forbidden, installUpdate should start
     * the settings screen for a result; that request is returned so the test can answer it.
     */
    private IntentForResult askWithoutPermission() {
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        activity.installUpdate();
        return shadowOf(activity).getNextStartedActivityForResult();
    }

    @Test
    public void installAsksForPermissionThenOpensInstaller() {
        File apk = new File(activity.getCacheDir(), "updates/app.apk");
        activity.updateFile = apk;
        IntentForResult settings = askWithoutPermission();
        assertEquals("android.settings.MANAGE_UNKNOWN_APP_SOURCES", settings.intent.getAction());
        assertEquals("package:cloud.braravio.app", settings.intent.getDataString());
        assertEquals(4101, settings.requestCode);
        // While the settings screen is pending nothing is answered, and the file is kept so the
        // install can resume.
        assertTrue(answers.isEmpty());
        assertSame(apk, activity.updateFile);

        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        // Installs are allowed before the result arrives, so handling the result goes on to open
        // the installer instead of failing.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_OK, null);
        Intent installer = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, installer.getAction());
        // The file in the cache dir's updates folder is exposed through a content URI of the
        // cloud.braravio.app.updates authority. The read-grant flag lets the installer open it.
        assertEquals("content://cloud.braravio.app.updates/updates/app.apk", installer.getDataString());
        assertEquals("application/vnd.android.package-archive", installer.getType());
        assertEquals(Intent.FLAG_GRANT_READ_URI_PERMISSION, installer.getFlags());
        assertEquals(List.of("success installer_opened"), answers);
        assertNull(activity.updateFile);
        assertNull(activity.callback);
    }

    @Test
    public void installFailsWithoutFileOrPermission() {
        // With installs allowed but no updateFile set, installUpdate answers update_failed at
        // once.
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(true);
        activity.installUpdate();
        assertEquals(List.of("update_failed Updatepaket fehlt. null"), answers);

        // The first answer cleared callback, so the recorder is set again before the second case.
        activity.callback = recorder;
        activity.updateFile = new File(activity.getCacheDir(), "updates/app.apk");
        IntentForResult settings = askWithoutPermission();
        // A result with a request code other than 4101 is ignored: no answer is added.
        activity.onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(1, answers.size());
        // Returning from settings while installs are still forbidden ends in update_failed and
        // clears the pending file and callback.
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals("update_failed Installation nicht erlaubt. Beim nächsten App-Start wird das Update erneut angeboten. null",
            answers.get(1));
        assertNull(activity.updateFile);
        assertNull(activity.callback);
    }

    @Test
    public void signingCertHashesOnePerSignerInOrder() throws Exception {
        PackageInfo info = new PackageInfo();
        // Without signing info the result is an empty collection, not null or an exception.
        assertTrue(MainActivity.getSigningCertHashes(info).isEmpty());

        info.signingInfo = new SigningInfo();
        // Two signers give two hashes in signer order, each 64 lowercase hex digits.
        shadowOf(info.signingInfo).setSignatures(
            new Signature[] {new Signature(new byte[] {1, 2, 3}), new Signature(new byte[] {4, 5, 6})});
        assertEquals(List.of("039058c6f2c0cb492c533b0a4d14ef77cc0f78abccced5287d84a1a2011cfb81",
                "7871a75da92b840dc1946c495bc69910e517c7b7d81e1a4e0c67dae9886eb327"),
            new ArrayList<>(MainActivity.getSigningCertHashes(info)));
    }
}
