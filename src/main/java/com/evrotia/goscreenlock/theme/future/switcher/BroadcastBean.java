/*
 * Defines the action strings for switch-state change broadcasts, for failed and clickable notices,
 * and for status extra keys. BROADCASTS gathers eighteen of the change actions into one array so
 * they can be handled as a group.
 */
package com.evrotia.goscreenlock.theme.future.switcher;

public class BroadcastBean {

	// 定义广播
	public static final String WIFI_CHANGE = "future_switch_wifi_change";
	public static final String GPRS_CHANGE = "future_switch_gprs_change";
	public static final String GPS_CHANGE = "future_switch_gps_change";
	public static final String BLUE_TOOTH_CHANGE = "future_switch_blue_tooth_change";
	public static final String AIRPLANE_CHANGE = "future_switch_airplane_change";
	public static final String AUTO_ROTATE_CHANGE = "future_switch_auto_rotate_change";
	public static final String AUTO_SYNC_CHANGE = "future_switch_auto_sync_change";
	public static final String BRIGHTNESS_CHANGE = "future_switch_brightness_change";
	public static final String RINGER_CHANGE = "future_switch_ringer_change";
	public static final String VIBRATE_CHANGE = "future_switch_vibrate_change";
	public static final String TIMEOUT_CHANGE = "future_switch_timeout_change";
	public static final String LOCK_SCREEN_CHANGE = "future_switch_lock_screen_change";
	public static final String BATTERY_CHANGE = "future_switch_battery_change";
	/**
	 * The value ends in _change like its neighbours, yet it is left out of BROADCASTS.
	 */
	public static final String REBOOT = "future_switch_reboot_change";
	public static final String SD_MOUNT_CHANGE = "future_switch_sd_mount_change";
	public static final String SD_VOLUME_MOUNT_CHANGE = "future_switch_sd_volume_mount_change";
	public static final String WIFI_AP_CHANGE = "future_switch_wifi_ap_change";
	/**
	 * Unlike the entries above, this value and FLASH_LIGHT drop the switch segment from the
	 * prefix.
	 */
	public static final String HAPTIC_FEEDBACK_CHANGE = "future_haptic_feedback_change";
	public static final String FLASH_LIGHT = "future_flash_light_change";

	/**
	 * These share the future_failed_ prefix with the FAILED_ group below, so the two groups differ
	 * only in their final segment.
	 */
	public static final String CLICKABLE_WIFI = "future_failed_wifi_clickable";
	public static final String CLICKABLE_APN = "future_failed_apn_clickable";
	public static final String CLICKABLE_RING = "future_failed_ring_clickable";
	public static final String CLICKABLE_BLUTH = "future_failed_bluth_clickable";

	public static final String FAILED_WIFI = "future_failed_wifi_change";
	public static final String FAILED_APN = "future_failed_apn_change";
	public static final String FAILED_RING = "future_failed_ring_change";
	public static final String FAILED_BLUTH = "future_failed_bluth_change";

	/**
	 * This action is not part of BROADCASTS.
	 */
	public static final String MOBILE_NET_4G = "future_mobile_net_4g_change";

	/**
	 * STATUS1 and STATUS hold the same string, so an extra written under either key is read back
	 * under the other.
	 */
	public static final String STATUS1 = "STATUS";
	public static final String STATUS2 = "STATUS2";
	public static final String STATUS = "STATUS";

	/**
	 * Only change actions are listed; REBOOT, MOBILE_NET_4G and the failed and clickable actions
	 * are excluded.
	 */
	public static final String[] BROADCASTS = new String[] { WIFI_CHANGE,
			GPRS_CHANGE, GPS_CHANGE, BLUE_TOOTH_CHANGE, AIRPLANE_CHANGE,
			AUTO_ROTATE_CHANGE, AUTO_SYNC_CHANGE, BRIGHTNESS_CHANGE,
			RINGER_CHANGE, VIBRATE_CHANGE, TIMEOUT_CHANGE, LOCK_SCREEN_CHANGE,
			BATTERY_CHANGE, SD_MOUNT_CHANGE, SD_VOLUME_MOUNT_CHANGE,
			WIFI_AP_CHANGE, HAPTIC_FEEDBACK_CHANGE, FLASH_LIGHT };

	public static final String EXTRA_HAPTICFEEDBACK_STATE = "EXTRA_HAPTICFEEDBACK_STATE";
}
