/*
 * Carries the data of one upgrade check: the app and hot-update names and current versions
 * identify the installed build, and the remaining fields describe the new version, where to fetch
 * it and where to store it locally. All fields are public and mutable, and the nested download
 * details sit in a DownloadInfo.
 */
package com.sf.api.bean.upgrade;

public class UpgradeInfo {
    /**APP应用名称*/
    public String appName;
    /**热更新应用名称*/
    public String wgtName;
    /**原APP版本号*/
    public String appVersion;
    /**原热更新版本号*/
    public String wgtVersion;
    /**是否进行APP升级*/
    public boolean isAppUpgrade;
    /**是否升级true=是 false=不用升级*/
    public boolean isUpdate;
    /**新版本号*/
    public String version;
    /**升级地址*/
    public String url;
    /**文件保存到本地的路径*/
    public String filePath;
    /**文件名称*/
    public String fileName;
    /**升级类型*/
    public String upgradeType;
    /**升级信息*/
    public String upgradeContent;
    /**下载信息*/
    public DownloadInfo downloadInfo;

    public UpgradeInfo() {
    }

    /**
     * Fills only the four identifying fields; the two booleans stay false and every other
     * reference stays null until assigned.
     */
    public UpgradeInfo(String appName, String wgtName, String appVersion, String wgtVersion) {
        this.appName = appName;
        this.wgtName = wgtName;
        this.appVersion = appVersion;
        this.wgtVersion = wgtVersion;
    }

    @Override
    public String toString() {
        // downloadInfo is printed through its own toString, or as null when unset.
        return "UpgradeInfo{" +
                "appName='" + appName + '\'' +
                ", wgtName='" + wgtName + '\'' +
                ", appVersion='" + appVersion + '\'' +
                ", wgtVersion='" + wgtVersion + '\'' +
                ", isAppUpgrade=" + isAppUpgrade +
                ", isUpdate=" + isUpdate +
                ", version='" + version + '\'' +
                ", url='" + url + '\'' +
                ", filePath='" + filePath + '\'' +
                ", fileName='" + fileName + '\'' +
                ", upgradeType='" + upgradeType + '\'' +
                ", upgradeContent='" + upgradeContent + '\'' +
                ", downloadInfo=" + downloadInfo +
                '}';
    }
}
