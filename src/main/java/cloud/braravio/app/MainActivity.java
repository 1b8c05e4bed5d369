/*
 * Runs an update flow: a result callback and a package file are held in fields, and installUpdate
 * opens the system installer for that file. On Android 8 and later, a missing permission to
 * install unknown apps first sends the user to the settings screen. onActivityResult then resumes
 * or fails the flow. Except for the trip to settings, each path ends by answering the callback and
 * clearing both fields. A helper also hashes a package's signing certificates.
 */
package cloud.braravio.app;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.core.content.FileProvider;

import channel.ResultCallback;

import collections.ArrayFunctions;
import collections.EmptySets;
import collections.IterableFunctions;

import config.ClientConfig;

import functions.ByteTransform;

import host.HostActivity;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Set;

public final class MainActivity extends HostActivity {

    public static final int NO_FLAGS = 0;

    /**
     * Request code that links the settings-screen result back to onActivityResult; results with
     * any other code are ignored there.
     */
    private static final int INSTALL_PERMISSION_REQUEST = 4101;

    public ClientConfig clientConfig;

    /**
     * Pending reply for the update flow; once it is cleared, onActivityResult ignores later
     * results.
     */
    public ResultCallback callback;

    public File updateFile;

    /**
     * Signers come from signingInfo on API 28 and later, and from the older signatures field
     * before that. Each certificate is hashed with SHA-256 and the digest is joined into a string
     * with an empty separator. Missing signer data gives the shared empty set.
     */
    public static final Set getSigningCertHashes(PackageInfo packageInfo) throws NoSuchAlgorithmException {
        Signature[] signatures;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            SigningInfo signingInfo = packageInfo.signingInfo;
            signatures = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
        } else {
            signatures = packageInfo.signatures;
        }

        if (signatures != null) {
            ArrayList hashes = new ArrayList(signatures.length);
            for (Signature signature : signatures) {
                byte[] digest = MessageDigest.getInstance("SHA-256").digest(signature.toByteArray());
                hashes.add(ArrayFunctions.joinToString(digest, "", new ByteTransform(NO_FLAGS), 30));
            }
            return IterableFunctions.toSet(hashes);
        }

        return EmptySets.EMPTY;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INSTALL_PERMISSION_REQUEST && this.callback != null) {
            // The permission is checked again rather than trusting resultCode; when granted,
            // installUpdate runs a second time and now gets past the settings redirect.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || getPackageManager().canRequestPackageInstalls()) {
                installUpdate();
            } else {
                ResultCallback resultCallback = this.callback;
                if (resultCallback != null) {
                    resultCallback.error("update_failed", "Installation nicht erlaubt. Beim nächsten App-Start wird das Update erneut angeboten.", null);
                }
                this.callback = null;
                this.updateFile = null;
            }
        }
    }


    public final void installUpdate() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !getPackageManager().canRequestPackageInstalls()) {
                // The flow pauses here with callback and file kept, so onActivityResult can finish
                // it.
                startActivityForResult(new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + getPackageName())), INSTALL_PERMISSION_REQUEST);
                return;
            }

            File file = this.updateFile;
            if (file == null) {
                throw new IllegalStateException("Updatepaket fehlt.");
            }

            // The authority must match a FileProvider declared for this package; otherwise the
            // call throws and the flow fails below.
            Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".updates", file);
            // The flag grants the installer read access to the content URI.
            Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(intent);
            ResultCallback resultCallback = this.callback;
            if (resultCallback != null) {
                resultCallback.success("installer_opened");
            }
            this.callback = null;
            this.updateFile = null;
        } catch (Exception e) {
            // An exception without a message is reported with a fixed fallback text.
            String message = e.getMessage();
            if (message == null) {
                message = "Android-Installation konnte nicht geöffnet werden.";
            }
            ResultCallback failedCallback = this.callback;
            if (failedCallback != null) {
                failedCallback.error("update_failed", message, null);
            }
            this.callback = null;
            this.updateFile = null;
        }
    }
}
