/*
 * A fluent runtime-permission request. withActivity creates a PermissionMaster that acts as each
 * builder stage in turn, collecting permissions and one or both listeners until check() runs.
 * check asks only for the permissions not yet granted. When none are missing, or the platform is
 * older than runtime permissions, it reports at once. Otherwise it adds a RequestFragment holding
 * a reference back to this object. That fragment requests in onCreate, receives
 * onRequestPermissionsResult, removes itself and calls report. report builds one
 * MultiplePermissionsReport covering every collected permission and hands it to the listeners.
 */
package com.brabenor.permissionmaster;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brabenor.permissionmaster.listener.MultiplePermissionsListener;
import com.brabenor.permissionmaster.listener.PermissionListener;
import com.brabenor.permissionmaster.model.MultiplePermissionsReport;
import com.brabenor.permissionmaster.model.PermissionDeniedResponse;
import com.brabenor.permissionmaster.model.PermissionGrantedResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Runtime permissions: PermissionMaster.withActivity(activity).withPermission(s)(...)
 * .withListener(listener).check(). Permissions already granted are reported at once; the others
 * are asked from the user through a headless fragment of the activity, whose result is reported
 * to the listener (on the main thread). A denied permission the system will not ask for again is
 * reported as permanently denied.
 */
public final class PermissionMaster implements PermissionMasterBuilder, PermissionMasterBuilder.Permission,
        PermissionMasterBuilder.MultiPermissionListener, PermissionMasterBuilder.SinglePermissionListener {

    /**
     * A prefix only; check appends the fragment's identity hash, so concurrent requests add
     * fragments under distinct tags.
     */
    private static final String FRAGMENT_TAG = "com.brabenor.permissionmaster.request";
    /**
     * Lets RequestFragment ignore permission results that belong to other requests.
     */
    private static final int REQUEST_CODE = 0x2a51;

    private final Activity activity;
    /**
     * Permissions accumulate over the builder calls in the order given; duplicates are kept and
     * reported once each.
     */
    private final List<String> permissions = new ArrayList<>();
    private MultiplePermissionsListener multipleListener;
    private PermissionListener singleListener;

    private PermissionMaster(Activity activity) {
        this.activity = activity;
    }

    public static PermissionMasterBuilder.Permission withActivity(Activity activity) {
        return new PermissionMaster(activity);
    }

    /**
     * True when every given permission is granted.
     */
    public static boolean checkPermissions(Context context, String... permissions) {
        // An empty argument list passes the loop and returns true.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks the user to grant the permissions in the app's system settings. "去设置" opens them with
     * startActivityForResult(requestCode), so the activity checks again in onActivityResult;
     * "取消" calls cancelListener.
     */
    public static void openSettingDialog(final Activity activity, final int requestCode,
                                         DialogInterface.OnClickListener cancelListener) {
        // The dialog cannot be dismissed by back or outside taps, so the user must pick one of the
        // two buttons.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage("当前应用缺少必要权限，请前往设置开启权限后再使用")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A package: Uri opens the details page of this app, where its permissions
                        // can be switched on.
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", activity.getPackageName(), null));
                        activity.startActivityForResult(intent, requestCode);
                    }
                })
                .setNegativeButton("取消", cancelListener)
                .show();
    }

    @Override
    public PermissionMasterBuilder.SinglePermissionListener withPermission(String permission) {
        permissions.add(permission);
        return this;
    }

    @Override
    public PermissionMasterBuilder.MultiPermissionListener withPermissions(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    @Override
    public PermissionMasterBuilder.MultiPermissionListener withPermissions(Collection<String> permissions) {
        this.permissions.addAll(permissions);
        return this;
    }

    @Override
    public PermissionMasterBuilder withListener(MultiplePermissionsListener listener) {
        multipleListener = listener;
        return this;
    }

    @Override
    public PermissionMasterBuilder withListener(PermissionListener listener) {
        singleListener = listener;
        return this;
    }

    @Override
    public void check() {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With empty result arrays, report treats every collected permission as granted; below M
        // that is the install-time state.
        if (missing.isEmpty() || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            report(new int[0], new String[0]);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // Both fields must be set before the fragment is added, because its onCreate reads them to
        // make the request.
        fragment.master = this;
        fragment.requested = missing.toArray(new String[0]);
        FragmentManager fm = activity.getFragmentManager();
        // commitAllowingStateLoss lets the request start even after the activity has saved its
        // state, where commit would throw.
        fm.beginTransaction().add(fragment, FRAGMENT_TAG + System.identityHashCode(fragment)).commitAllowingStateLoss();
    }

    /**
     * Reports every permission of this request: those in requested by their result, the others
     * (already granted before) as granted.
     */
    private void report(int[] grantResults, String[] requested) {
        MultiplePermissionsReport multipleReport = new MultiplePermissionsReport();
        for (String permission : permissions) {
            boolean granted = true;
            // If a permission appears more than once in requested, the result at its last index
            // decides.
            for (int i = 0; i < requested.length; i++) {
                if (requested[i].equals(permission)) {
                    // A result array shorter than requested, for example an empty one from an
                    // interrupted request, counts the missing entries as denied.
                    granted = i < grantResults.length && grantResults[i] == PackageManager.PERMISSION_GRANTED;
                }
            }
            if (granted) {
                multipleReport.addGrantedPermissionResponse(new PermissionGrantedResponse(permission));
            } else {
                // Right after a denial, a false rationale flag means the system will not show the
                // request again, so the permission is marked permanently denied.
                boolean permanentlyDenied = !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
                multipleReport.addDeniedPermissionResponse(new PermissionDeniedResponse(permission, permanentlyDenied));
            }
        }
        // Both listeners are called when both were set.
        if (multipleListener != null) {
            multipleListener.onPermissionsChecked(multipleReport);
        }
        if (singleListener != null) {
            // The single listener gets the first granted response, or the first denied one, which
            // suits a single-permission request.
            if (multipleReport.areAllPermissionsGranted()) {
                singleListener.onPermissionGranted(multipleReport.getGrantedPermissionResponses().get(0));
            } else {
                singleListener.onPermissionDenied(multipleReport.getDeniedPermissionResponses().get(0));
            }
        }
    }

    /**
     * Headless fragment that asks for the permissions and receives the user's answer.
     */
    public static class RequestFragment extends Fragment {
        PermissionMaster master;
        String[] requested;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment restored by the system comes back with no master, so it removes itself
            // rather than requesting.
            if (master == null) {
                // re-created by the system without its request: nothing to report to
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(requested, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode != REQUEST_CODE || master == null) {
                return;
            }
            // master is cleared before reporting, so a second delivery of the result hits the
            // guard above and reports nothing.
            PermissionMaster current = master;
            master = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            // An empty permissions array, as in an interrupted request, falls back to the asked
            // list; with its empty results every asked permission is reported denied.
            current.report(grantResults, permissions.length == 0 ? requested : permissions);
        }
    }
}
