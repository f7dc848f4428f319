/*
 * Requests runtime permissions for a FragmentActivity. The builder collects the permissions,
 * messages and callbacks, and request works out which are missing. If none are missing it reports
 * at once. Otherwise it finds or adds a UI-less fragment under TAG, stores itself in that
 * fragment's pending field, and asks through the fragment, whose onRequestPermissionsResult hands
 * the answer back to finish. finish sorts every listed permission into granted or denied, lets the
 * denied callback or the denied toast deal with refusals, and then calls the result callback.
 */
package com.lansator.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions through a headless fragment and reports the result.
 */
public class PermissionHelper extends Fragment {
    private static final String TAG = "PermissionHelper";
    /**
     * Lets onRequestPermissionsResult ignore answers that belong to other request codes.
     */
    private static final int REQUEST_CODE = 0x1234;
    /**
     * The builder whose answer is awaited. Only one is held, so a second request before the answer
     * replaces the first, and the first's callbacks are never called.
     */
    private PermissionRequestBuilder pending;

    public static class PermissionRequestBuilder {
        private final FragmentActivity activity;
        private String[] permissions = new String[0];
        private String rationale;
        private String deniedMessage;
        private PermissionCallback callback;
        private PermissionDeniedCallback deniedCallback;

        public PermissionRequestBuilder(Activity activity) {
            // The cast throws for an activity that is not a FragmentActivity, since the support
            // fragment manager is needed.
            this.activity = (FragmentActivity) activity;
        }

        public PermissionRequestBuilder(Fragment fragment) {
            this(fragment.getActivity());
        }

        public PermissionRequestBuilder permissions(String... permissions) {
            // Replaces any earlier list. With no permissions given, request reports an empty
            // granted list with isAllGranted true straight away.
            this.permissions = permissions;
            return this;
        }

        /**
         * Shown before asking when the user has refused these permissions before.
         */
        public PermissionRequestBuilder rationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        /**
         * Shown when a permission is refused and no denied callback dealt with it.
         */
        public PermissionRequestBuilder deniedMessage(String deniedMessage) {
            this.deniedMessage = deniedMessage;
            return this;
        }

        public PermissionRequestBuilder callback(PermissionCallback callback) {
            this.callback = callback;
            return this;
        }

        public PermissionRequestBuilder deniedCallback(PermissionDeniedCallback deniedCallback) {
            this.deniedCallback = deniedCallback;
            return this;
        }

        public void request() {
            List<String> missing = new ArrayList<>();
            boolean explain = false;
            for (String p : permissions) {
                if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(p);
                    // The rationale check is true for a permission the user refused before without
                    // choosing never to be asked again. One such permission is enough to show the
                    // rationale toast.
                    explain |= ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                }
            }
            if (missing.isEmpty()) {
                // Nothing is asked, so finish checks each permission itself and reports them all
                // as granted.
                finish(new int[0], new String[0]);
                return;
            }
            if (explain && !TextUtils.isEmpty(rationale)) {
                Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show();
            }
            FragmentManager fm = activity.getSupportFragmentManager();
            // Reuses the fragment from an earlier request, so repeated requests don't stack
            // fragments.
            PermissionHelper helper = (PermissionHelper) fm.findFragmentByTag(TAG);
            if (helper == null) {
                helper = new PermissionHelper();
                // Committed now because requestPermissions below needs the fragment attached.
                // Allowing state loss lets this run even after onSaveInstanceState.
                fm.beginTransaction().add(helper, TAG).commitNowAllowingStateLoss();
            }
            // Set before asking, so the answer always finds its builder.
            helper.pending = this;
            // Only the missing permissions are asked for; finish reads the state of the others
            // directly.
            helper.requestPermissions(missing.toArray(new String[0]), REQUEST_CODE);
        }

        private void finish(int[] results, String[] asked) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean always = false;
            List<String> askedList = Arrays.asList(asked);
            for (String p : permissions) {
                // Permissions not in the system's answer, such as ones already held, are checked
                // directly.
                int i = askedList.indexOf(p);
                boolean ok = i < 0 ? ContextCompat.checkSelfPermission(activity, p) == PackageManager.PERMISSION_GRANTED
                        : results[i] == PackageManager.PERMISSION_GRANTED;
                if (ok) {
                    granted.add(p);
                } else {
                    denied.add(p);
                    // After a refusal, a false rationale flag is taken as a lasting refusal, which
                    // makes always true.
                    always |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, p);
                }
            }
            if (!denied.isEmpty()) {
                // A denied callback that returns true ends the request here, with no toast and no
                // result callback.
                if (deniedCallback != null && deniedCallback.onDenied(denied, always)) {
                    return;
                }
                if (!TextUtils.isEmpty(deniedMessage)) {
                    Toast.makeText(activity, deniedMessage, Toast.LENGTH_LONG).show();
                }
            }
            if (callback != null) {
                // isAllGranted is true only when nothing was refused. For example, camera granted
                // and microphone refused gives ([camera], false).
                callback.onResult(granted, denied.isEmpty());
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_CODE && pending != null) {
            PermissionRequestBuilder request = pending;
            // Cleared before finish, so a repeated delivery does not report twice.
            pending = null;
            request.finish(grantResults, permissions);
        }
    }
}
