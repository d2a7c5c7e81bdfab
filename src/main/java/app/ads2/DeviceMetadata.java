/*
 * Gathers a snapshot of app, device, locale, carrier and time zone data into one immutable object,
 * built entirely in the constructor. Passed-in body objects are stored as given. Device values are
 * read once from Build, the default Locale and the default TimeZone, so later system changes are
 * not reflected. bundleInfo must be non-null because the platform and bundle fields are copied
 * from it.
 */
package app.ads2;

import android.os.Build;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONObject;

public final class DeviceMetadata {

    public final MediationBodyFields networkInfo;

    public final IdentityBodyFields sdkConfig;

    public final PrivacyBodyFields prefs;
    public final StorageInfo storage;

    public final ReachabilityBodyFields appInfo;

    public final ViewabilityBodyFields sessionInfo;

    public final BundleInfo bundleInfo;

    public final String appId;

    public final String appSignature;

    /**
     * Fixed "Android Simulator" on a detected emulator, otherwise Build.MODEL.
     */
    public final String model;

    /**
     * Raw Build.MANUFACTURER and Build.MODEL joined by a space, e.g. maker M and model X1 give "M
     * X1".
     */
    public final String deviceName;

    public final String timezone;

    public final String androidVersion;

    public final String sdkVersion;

    public final String country;

    public final String language;

    public final String platform;

    public final String bundleName;

    public final String bundleId;

    /**
     * Never null: an empty object when no carrier info is passed.
     */
    public final JSONObject carrierJson;

    public final String carrierName;

    public final ImpressionAttempt locationInfo;

    public final String manufacturer;

    public DeviceMetadata(String appId, String appSignature, IdentityBodyFields identityBodyFields,
                          ReachabilityBodyFields reachabilityBodyFields, CarrierInfo telephonyInfo, ViewabilityBodyFields viewabilityBodyFields,
                          StorageInfo storage, PrivacyBodyFields privacyBodyFields, ImpressionAttempt impressionAttempt,
                          BundleInfo bundleInfo, MediationBodyFields mediationBodyFields) {
        this.sdkConfig = identityBodyFields;
        this.appInfo = reachabilityBodyFields;
        this.sessionInfo = viewabilityBodyFields;
        this.storage = storage;
        this.prefs = privacyBodyFields;
        this.appId = appId;
        this.appSignature = appSignature;
        this.locationInfo = impressionAttempt;
        this.bundleInfo = bundleInfo;
        this.networkInfo = mediationBodyFields;
        String product = Build.PRODUCT;
        // An emulator is detected by product "sdk" or "google_sdk", or by a manufacturer
        // containing the checked marker; && binds tighter than ||, so the null check guards only
        // contains.
        boolean isSimEnv = "sdk".equals(product) || "google_sdk".equals(product);
        String buildManufacturer = Build.MANUFACTURER;
        if (isSimEnv || buildManufacturer != null && buildManufacturer.contains("Genymotion")) {
            this.model = "Android Simulator";
        } else {
            this.model = Build.MODEL;
        }
        String manufacturer = Build.MANUFACTURER;
        StringBuilder stringBuilder = new StringBuilder();
        // The "unknown" fallback applies to this field only; deviceName below appends the raw
        // value.
        this.manufacturer = manufacturer == null ? "unknown" : manufacturer;
        stringBuilder.append(manufacturer);
        stringBuilder.append(" ");
        stringBuilder.append(Build.MODEL);
        this.deviceName = stringBuilder.toString();
        this.platform = bundleInfo.platform;
        stringBuilder = new StringBuilder();
        stringBuilder.append("Android ");
        stringBuilder.append(Build.VERSION.RELEASE);
        this.androidVersion = stringBuilder.toString();
        this.country = Locale.getDefault().getCountry();
        this.language = Locale.getDefault().getLanguage();
        this.sdkVersion = "9.7.0";
        this.bundleId = bundleInfo.bundleId;
        this.bundleName = bundleInfo.bundleName;
        this.carrierName = telephonyInfo != null ? telephonyInfo.carrierName : "";
        if (telephonyInfo != null) {
            // Each carrier value becomes one key; a put that fails is logged by JsonUtils and that
            // key is left out.
            this.carrierJson = JsonUtils.buildJson(new JsonUtils.JsonField("carrier-name", telephonyInfo.carrierName), new JsonUtils.JsonField("mobile-country-code", telephonyInfo.mobileCountryCode), new JsonUtils.JsonField("mobile-network-code", telephonyInfo.mobileNetworkCode), new JsonUtils.JsonField("iso-country-code", telephonyInfo.isoCountryCode), new JsonUtils.JsonField("phone-type", telephonyInfo.phoneType));
        } else {
            this.carrierJson = new JSONObject();
        }
        // Holds the offset of the default zone at construction time, so later daylight-saving
        // changes are not picked up; Locale.US fixes the digit format.
        SimpleDateFormat tzFormat = new SimpleDateFormat("ZZZZ", Locale.US);
        tzFormat.setTimeZone(TimeZone.getDefault());
        this.timezone = tzFormat.format(new Date());
    }
}
