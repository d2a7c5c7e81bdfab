/*
 * Declares one accessor that supplies DeviceMetadata settings.
 */
package app.ads2;

public interface SettingsProvider {
    DeviceMetadata getSettings();
}
