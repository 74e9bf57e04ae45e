/*
 * Serializable record of one advertised app: display name, remote icon link, local icon file path,
 * store link and a version number, each set and read through plain accessors. ExitActivity1 fills
 * instances from cached JSON or from built-in arrays, then uses the name, local icon path and
 * store link to fill its slots.
 */
package com.syrotec.telugucalendar.exit;

import java.io.Serializable;

public class AdsData implements Serializable {

	private String appName;
	private String appIconServerLink;
	private String phonePathForAppIcon;
	private String appPlayStoreLink;
	private int versionNumber;

	public String getPhonePathForAppIcon() {
		return phonePathForAppIcon;
	}

	public void setPhonePathForAppIcon(String phonePathForAppIcon) {
		this.phonePathForAppIcon = phonePathForAppIcon;
	}

	public void setAppName(String appName) {
		this.appName = appName;
	}

	public void setAppIconServerLink(String appIconServerLink) {
		this.appIconServerLink = appIconServerLink;
	}

	public void setAppPlayStoreLink(String appPlayStoreLink) {
		this.appPlayStoreLink = appPlayStoreLink;
	}

	public void setVersionNumber(int versionNumber) {
		this.versionNumber = versionNumber;
	}

	public String getAppName() {
		return appName;
	}

	public String getAppIconServerLink() {
		return appIconServerLink;
	}

	public String getAppPlayStoreLink() {
		return appPlayStoreLink;
	}

	public int getVersionNumber() {
		return versionNumber;
	}

	/**
	 * Ignores the object it is called on and returns a new AdsData that copies all five fields of
	 * the argument; the string references are shared, not duplicated.
	 */
	public AdsData clone(AdsData adsData) {

		AdsData cloneData = new AdsData();

		cloneData.setAppName(adsData.appName);
		cloneData.setAppIconServerLink(adsData.appIconServerLink);
		cloneData.setAppPlayStoreLink(adsData.appPlayStoreLink);
		cloneData.setPhonePathForAppIcon(adsData.phonePathForAppIcon);
		cloneData.setVersionNumber(adsData.versionNumber);

		return cloneData;
	}
}
