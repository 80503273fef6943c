package com.talrarex.jyjsetting;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.jaldeza.ota.OtaServiceStub;
import com.talrarex.jyjsetting.advancedsetting.model.BluetoothModel;
import com.talrarex.jyjsetting.networksetting.common.utils.BaseNetworkUtil;
import com.talrarex.jyjsetting.systemsetting.model.PowerManager;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import xbh.platform.middleware.XBHContentProvider;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: Robolectric starts this in place of {@link SystemApplication} and it hands
 * in the stand-ins of stubs/ where Android would hand in the real services (the OTA service's binder for the
 * action SystemApplication binds, the middleware's content provider) and grants the manifest's permissions, as
 * Android does for this system app, then starts the application as it is.
 */
public class TestSystemApplication extends SystemApplication implements TestLifecycleApplication {

    /** The OTA service's stand-in: version V1.0 installed, V1.1 offered. */
    public static OtaServiceStub otaService;

    @Override
    public void onCreate() {
        // Each test is a new start of the program: pages of an earlier test must not receive this one's events,
        // a click that an earlier test left pending must not keep ButterKnife's clicks switched off, and the
        // singletons built in an earlier test (which keep its Application) are built again.
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
            clicks.setAccessible(true);
            clicks.set(null, true);
            for (Object[] holder : new Object[][]{{BaseNetworkUtil.class, "instance"},
                    {BluetoothModel.class, "INSTANCE"}, {PowerManager.class, "powerManager"}}) {
                Field field = ((Class<?>) holder[0]).getDeclaredField((String) holder[1]);
                field.setAccessible(true);
                field.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // The device's memory, which the About page shows (2 GB, 500 MB available).
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        memory.totalMem = 2000000000L;
        memory.availMem = 500000000L;
        shadowOf((ActivityManager) getSystemService(ACTIVITY_SERVICE)).setMemoryInfo(memory);
        otaService = new OtaServiceStub(getCacheDir(), "V1.0", "V1.1", "Fix A_Fix B");
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.action.jaldeza.ota.service").setPackage("com.jaldeza.ota"),
                new ComponentName("com.jaldeza.ota", "com.jaldeza.ota.OtaService"), otaService);
        Robolectric.setupContentProvider(XBHContentProvider.class, XBHContentProvider.AUTHORITY);
        try {
            shadowOf(this).grantPermissions(getPackageManager()
                    .getPackageInfo(getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        super.onCreate();
    }

    @Override
    public void beforeTest(Method method) {
    }

    @Override
    public void prepareTest(Object test) {
    }

    @Override
    public void afterTest(Method method) {
        Panel.closeAll();
    }
}
