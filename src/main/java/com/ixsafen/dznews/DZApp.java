/*
 * Application entry point that sets up crash reporting, the app's storage root, the sharing
 * platform keys, the push service, location tracking and the Fresco image pipeline, all in
 * onCreate. It keeps itself in a static field so other code can reach it through getInstance, and
 * it exposes the latest located district through the static areaName field. Two independent
 * open-app flags are kept, hasOpenApp and isOpenApp, each with its own getter and setter.
 * finishAll sends a broadcast instead of finishing activities itself, and the metadata and
 * package-info lookups return a default when the package lookup fails.
 */
package com.ixsafen.dznews;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Vibrator;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.igexin.sdk.PushManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.xinhuamm.xinhuasdk.HAppContext;
import com.ixsafen.dznews.push.DZPushService;
import com.ixsafen.dznews.push.PushMsgService;

import mobile.xinhuamm.common.freso.FresoHelper;
import mobile.xinhuamm.common.util.FileUtils;

public class DZApp extends HAppContext {

    /**
     * Set as the first step after super.onCreate, so getInstance returns null only before the
     * application has been created.
     */
    private static DZApp mInstance;

    /**
     * 是否开启应用标识
     */
    private boolean hasOpenApp = false;

    /**
     * 用于判断是否是用户第一次进入app
     */
    public boolean isFirstIn = true;

    /**
     * 杀掉全部Activity
     */
    public static final String KILL_ACTIVITY_ACTION = "mobile.xinhuamm.simpleframework.ACTION_KILL_ACTIVITY";

    /**
     * Separate from hasOpenApp: only setOpenApp changes it, and onTerminate does not reset it.
     */
    private boolean isOpenApp = false;

    public boolean isOpenApp() {
        return isOpenApp;
    }

    public void setOpenApp(boolean hasOpenApp) {
        this.isOpenApp = hasOpenApp;
    }

    /**
     * Static and written only by the location listener; it stays null until the first fix that is
     * not a server error, and then keeps the last good district.
     */
    public static String areaName;

    private LocationService locationService;
    public Vibrator mVibrator;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
        // Crash reporting is set up first so that failures in the steps after it can be reported.
        CrashReport.initCrashReport(getApplicationContext(), BuildConfig.BUGLY_APPID, false);
        FileUtils.getAppSDRoot(this, true);
        PlatformConfig.setWeixin(BuildConfig.WEIXIN_APPID, BuildConfig.WEIXIN_APPSECRET);
        PlatformConfig.setSinaWeibo(BuildConfig.WEIBO_KEY, BuildConfig.WEIBO_SECRET, "http://sns.whalecloud.com");
        PlatformConfig.setQQZone(BuildConfig.QQ_APPID, BuildConfig.QQ_APPKEY);
        // The push SDK is initialized with its service class before the intent service that
        // receives push messages is registered.
        PushManager.getInstance().initialize(this.getApplicationContext(), DZPushService.class);
        PushManager.getInstance().registerPushIntentService(this.getApplicationContext(), PushMsgService.class);
        // The location service must exist before location() runs, because location() registers its
        // listener on it and starts it.
        locationService = new LocationService(getApplicationContext());
        location();
        UMShareAPI.get(this);
        initFresco();
    }

    @Override
    public boolean isHasOpenApp() {
        return hasOpenApp;
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        hasOpenApp = false;
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Only the in-memory image caches are dropped; the disk cache set up in initFresco is left
        // as is.
        Fresco.getImagePipeline().clearMemoryCaches();
    }

    /**
     * 设置是否开启应用标识
     */
    @Override
    public void setHasOpenApp(boolean hasOpenApp) {
        this.hasOpenApp = hasOpenApp;
    }

    private BDLocationListener mListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            if (location != null) {
                // A null result or a server error leaves areaName unchanged, so a failed fix never
                // erases a known district.
                if (location.getLocType() != BDLocation.TypeServerError) {
                    areaName = location.getDistrict();
                }
            }
        }

    };

    private void location() {
        // The listener is registered and the options are set before start, so results from the
        // first fix reach mListener.
        locationService.registerListener(mListener);
        locationService.setLocationOption(locationService.getDefaultLocationClientOption());
        locationService.start();
    }

    public static DZApp getInstance() {
        return mInstance;
    }

    /**
     * 获取 application metadata 中的值
     */
    @Override
    public String getMetaData(String key) {
        // Returns "" only when the package lookup throws; otherwise it returns whatever the
        // metadata bundle holds for the key, which is null for a key that is absent.
        String value = "";
        try {
            ApplicationInfo appInfo = this.getPackageManager().getApplicationInfo(this.getPackageName(),
                    PackageManager.GET_META_DATA);
            value = appInfo.metaData.getString(key);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    /**
     * 关闭所有Activity
     */
    public void finishAll() {
        Intent intentReceiver = new Intent();
        intentReceiver.setAction(DZApp.KILL_ACTIVITY_ACTION);
        // Nothing here finishes an activity; only receivers registered for KILL_ACTIVITY_ACTION
        // react to this broadcast.
        sendBroadcast(intentReceiver);
    }

    @Override
    public PackageInfo getPackageInfo() {
        // Returns null if the package lookup fails, so callers must check the result before using
        // it.
        PackageInfo pi = null;

        try {
            pi = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);

        } catch (PackageManager.NameNotFoundException e) {

        }
        return pi;
    }

    private void initFresco() {
        int MAX_HEAP_SIZE = (int) Runtime.getRuntime().maxMemory();
        // The bitmap cache and its eviction queue are each capped at a quarter of the maximum
        // heap, for example 64 MB on a 256 MB heap, while entry counts and entry size are left
        // unbounded.
        final int MAX_MEMORY_CACHE_SIZE = MAX_HEAP_SIZE / 4;
        final MemoryCacheParams bitmapCacheParams =
                new MemoryCacheParams(
                        MAX_MEMORY_CACHE_SIZE, // Max total size of elements in the cache
                        Integer.MAX_VALUE, // Max entries in the cache
                        MAX_MEMORY_CACHE_SIZE, // Max total size of elements in eviction queue
                        Integer.MAX_VALUE, // Max length of eviction queue
                        Integer.MAX_VALUE); // Max cache entry size
        // The supplier hands back the same params object on every call, so the limits are fixed
        // when the app starts.
        Supplier<MemoryCacheParams> mSupplierMemoryCacheParams =
                new Supplier<MemoryCacheParams>() {
                    @Override
                    public MemoryCacheParams get() {
                        return bitmapCacheParams;
                    }
                };

        DiskCacheConfig disCacheConfig = FresoHelper.getDisCacheConfig(this);

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(this)
                .setMainDiskCacheConfig(disCacheConfig).setBitmapMemoryCacheParamsSupplier(mSupplierMemoryCacheParams)
                .setBitmapsConfig(Bitmap.Config.ARGB_8888).build();
        Fresco.initialize(this, config);
    }
}
