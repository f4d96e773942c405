/*
 * Runs DZApp under Robolectric and checks its start-up effects, location handling, manifest
 * lookups, flags, kill broadcast and low-memory behaviour. Geocoder is shadowed so that each test
 * picks the reverse-geocoding answer. Location updates are injected through the LocationManager
 * shadow, which the location client listens to, and the main looper is idled so that callbacks run
 * before the assertions.
 */
package com.ixsafen.dznews;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.facebook.cache.common.CacheKey;
import com.facebook.cache.common.SimpleCacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.cache.MemoryCache;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.image.CloseableStaticBitmap;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.ixsafen.dznews.push.DZPushService;
import com.ixsafen.dznews.push.PushMsgService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DZAppTest.ShadowGeocodingServer.class)
public class DZAppTest {

    /** Stands in for the geocoding server: every point has this address, or none when null. */
    @Implements(Geocoder.class)
    public static class ShadowGeocodingServer {
        /**
         * Static because Robolectric creates shadow instances itself. Null gives an empty list,
         * which the location client reports as a server error with no district. It is never reset,
         * so a later test sees whatever value was set last.
         */
        static Address address;

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return address == null ? Collections.<Address>emptyList() : Collections.singletonList(address);
        }
    }

    /**
     * Robolectric has already run the application's onCreate before each test, so the checks see
     * its start-up effects.
     */
    private final DZApp app = (DZApp) RuntimeEnvironment.getApplication();

    @Test
    public void startSetsInstanceImagePipelineAndPushServices() {
        assertSame(app, DZApp.getInstance());
        assertTrue(Fresco.hasBeenInitialized());
        // getNextStartedService removes intents in start order, so the push service must be
        // started before the message service.
        assertEquals(DZPushService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(PushMsgService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void areaNameFollowsDistrictAndKeepsItOnServerError() {
        ShadowGeocodingServer.address = new Address(null);
        ShadowGeocodingServer.address.setSubLocality("文山市");
        simulateFix();
        assertEquals("文山市", DZApp.areaName);

        // With no address, the update arrives as TypeServerError with a null district, and
        // areaName must keep its previous value rather than being cleared.
        ShadowGeocodingServer.address = null;
        simulateFix();
        assertEquals("文山市", DZApp.areaName);
    }

    private void simulateFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setTime(System.currentTimeMillis());
        shadowOf(app.getSystemService(LocationManager.class)).simulateLocation(fix);
        // Idling the main looper runs the callbacks posted for the update before areaName is read.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void metaDataGivesManifestValueOrNull() {
        // The manifest's UMENG_CHANNEL entry must hold the build flavor's name, and an absent key
        // must give null rather than throw.
        assertEquals(BuildConfig.FLAVOR, app.getMetaData("UMENG_CHANNEL"));
        assertNull(app.getMetaData("NOT_IN_MANIFEST"));
    }

    @Test
    public void packageInfoGivesPackageAndVersion() {
        PackageInfo info = app.getPackageInfo();
        assertEquals(BuildConfig.APPLICATION_ID, info.packageName);
        assertEquals("2.2.0", info.versionName);
        assertEquals(220, info.versionCode);
    }

    @Test
    public void openAppFlagsAreSeparateAndTerminateResetsOnlyHasOpenApp() {
        app.setHasOpenApp(true);
        // Setting hasOpenApp leaves openApp false, so the two flags are stored separately.
        assertFalse(app.isOpenApp());
        app.setOpenApp(true);
        app.onTerminate();
        assertFalse(app.isHasOpenApp());
        assertTrue(app.isOpenApp());
    }

    @Test
    public void finishAllBroadcastsKillAction() {
        app.finishAll();
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // Only the last broadcast is checked, so any earlier broadcasts do not matter.
        assertEquals(DZApp.KILL_ACTIVITY_ACTION, sent.get(sent.size() - 1).getAction());
    }

    @Test
    public void lowMemoryClearsImageMemoryCache() {
        MemoryCache<CacheKey, CloseableImage> cache = Fresco.getImagePipeline().getBitmapMemoryCache();
        CacheKey key = new SimpleCacheKey("image");
        // A 1x1 bitmap with a no-op release is cached. The reference that cache returns is closed
        // at once, so the test holds no reference of its own.
        cache.cache(key, CloseableReference.<CloseableImage>of(new CloseableStaticBitmap(
                Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888), b -> { }, ImmutableQualityInfo.FULL_QUALITY, 0))).close();
        assertTrue(cache.contains(key));
        app.onLowMemory();
        assertFalse(cache.contains(key));
    }
}
