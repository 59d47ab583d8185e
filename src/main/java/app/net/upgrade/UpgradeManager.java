/*
 * Checks the server for a newer app package or secondary package and downloads the chosen file,
 * reporting results as RxBus events keyed appUpgrade, downloadProgress and downloadStatus. init(),
 * or setUpgradeInfo followed by checkUpgrade, must run first to build the shared UpgradeInfo. A
 * successful check fills in its url and filePath, which prepareDownload copies into a fresh
 * DownloadInfo before the transfer starts. The check and the download share the upgradeCall
 * subscription, and a new check is skipped while one is still running.
 */
package app.net.upgrade;

import android.content.Context;
import android.text.TextUtils;

import com.sf.api.bean.upgrade.DownloadInfo;
import com.sf.api.bean.upgrade.UpgradeInfo;

import app.api.FileDownloadApi;
import app.net.api.ApiClientFactory;
import app.net.api.ApiManager;
import app.common.FileUtils;
import app.network.ActivityStack;
import app.network.SessionStore;
import app.net.ExecuteException;
import app.common2.AppUtils;
import app.common2.KeyValue;
import app.common2.LogUtils;
import app.common2.PrefsUtils;
import app.common2.RxBus;
import app.ui.EventTracker;

import io.reactivex.disposables.Disposable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;

public class UpgradeManager {

    private boolean hasChanged;
    private String currentVersion;
    /**
     * Holds whichever check or download ran last; checkUpgrade does nothing while it is not
     * disposed.
     */
    private Disposable upgradeCall;

    private UpgradeManager() {

    }

    /**
     * 下载升级实现
     */

    private FileDownloadApi upgradeService;
    private UpgradeInfo upgradeInfo;

    /**
     * The listener reads upgradeInfo each time it runs. A resumed request returns only the
     * remaining bytes, so when the saved full length exceeds the reported one, the difference is
     * added to make totalRead count from the file start. Example: full length 1000 and a 600-byte
     * resume body, after 100 bytes totalRead is 500. Otherwise the reported length is saved as the
     * full length. Events are posted only when the whole-number percentage rises.
     */
    private ProgressInterceptor createProgressInterceptor() {
        ProgressListener progressListener = (totalRead, contentLength, done) -> {
            DownloadInfo downloadInfo = upgradeInfo.downloadInfo;
            if (downloadInfo.getContentLength() > contentLength) {
                totalRead = totalRead + (downloadInfo.getContentLength() - contentLength);
            } else {
                downloadInfo.setContentLength(contentLength);
            }
            int progress = (int) ((totalRead * 1.0f / contentLength) * 100);
            downloadInfo.setReadLength(totalRead);
            if (progress > downloadInfo.getProgress()) {
                downloadInfo.setProgress(progress);
                RxBus.getInstance().post(new KeyValue("downloadProgress", downloadInfo));
            }
        };
        return new ProgressInterceptor(progressListener);
    }

    private void startDownload() {
        if (upgradeService == null) {
            upgradeService = ApiClientFactory.create(SessionStore.getBaseUrl(),
              ApiClientFactory.newClientBuilder(5, 30, 30,
                createProgressInterceptor()).build(), FileDownloadApi.class);
        }
        LogUtils.error("开始升级下载：" + upgradeInfo.toString());
        // The Range header asks for bytes from the saved read length onward; the body is written
        // to the save path on an IO thread and the result is handled on the main thread.
        upgradeCall = upgradeService.downloadFile("bytes=" + upgradeInfo.downloadInfo.getReadLength() + "-", upgradeInfo.downloadInfo.getUrl())
          .map(responseBody -> {
              FileUtils.writeResponseToFile(responseBody, new File(upgradeInfo.downloadInfo.getSavePath()), upgradeInfo.downloadInfo);
              return upgradeInfo.downloadInfo;
          })//这里为工具类写文件
          .subscribeOn(io.reactivex.schedulers.Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(downloadInfo -> {
              // Success is posted only when bytes read equal the full length; a short write and
              // any error both post false.
              if (downloadInfo.getReadLength() != downloadInfo.getContentLength()) {
                  RxBus.getInstance().post(new KeyValue("downloadStatus", false));
              } else {
                  RxBus.getInstance().post(new KeyValue("downloadStatus", true));
              }
          }, throwable -> {
              RxBus.getInstance().post(new KeyValue("downloadStatus", false));
          });
    }

    /**
     * Creates the instance on first use, taking the lock on ApiManager's class object only while
     * the instance is still null.
     */
    public static UpgradeManager getInstance() {
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new UpgradeManager();
                }
            }
        }
        return instance;
    }

    public static UpgradeManager instance;

    /**
     * 检测升级
     */
    public void checkUpgrade() {
        // Without an UpgradeInfo that carries app name and version, or while another call is live,
        // nothing happens and no event is posted.
        if (upgradeCall == null || upgradeCall.isDisposed()) {
            if (upgradeInfo != null && upgradeInfo.appVersion != null && upgradeInfo.appName != null) {
                upgradeCall = ApiManager.getInstance().getUserSystemApi()
                  .getVersionInfo(upgradeInfo.appVersion, upgradeInfo.appName)//app升级
                  .flatMap(result -> {
                      if (result.code == 200) {
                          if (result.data != null && (("1").equals(result.data.whetherUpdate) || ("2").equals(result.data.whetherUpdate))) {
                              upgradeInfo.isAppUpgrade = true;
                              return io.reactivex.Observable.just(result);
                          } else {
                              return ApiManager.getInstance().getUserSystemApi()
                                .getVersionInfo(upgradeInfo.wgtVersion, upgradeInfo.wgtName);
                          }
                      } else {
                          throw new ExecuteException(result.code, result.msg);
                      }
                  })
                  .map(result -> {
                      if (result.code == 200) {
                          if (result.data != null && (("1").equals(result.data.whetherUpdate) || ("2").equals(result.data.whetherUpdate))) {
                              upgradeInfo.isUpdate = true;
                              upgradeInfo.version = result.data.deviceVersion;
                              upgradeInfo.upgradeContent = result.data.remark;
                              String url;
                              if (upgradeInfo.isAppUpgrade) {
                                  url = result.data.deviceUrl;
                              } else {
                                  url = result.data.deviceUrl1;
                              }
                              String upgradeDir = String.valueOf(FileUtils.getAppUpgradeDir());
                              // fileName holds the extension after the last dot, and the path
                              // joins the version with it inside the upgrade folder. Example: a
                              // url ending in pkg.apk gives fileName apk and path
                              // upgradeDir/version.apk.
                              String fileName = TextUtils.isEmpty(url) ? null : url.substring(url.lastIndexOf(".") + 1);
                              String filePath = fileName == null ? null : upgradeDir + "/" + upgradeInfo.version + "." + fileName;
                              // A missing url, or a version that leads outside the folder such as
                              // one containing ../, leaves isUpdate false instead of setting a
                              // download target.
                              if (filePath != null && isInsideDir(upgradeDir, filePath)) {
                                  upgradeInfo.url = url;
                                  upgradeInfo.upgradeType = result.data.whetherUpdate;
                                  upgradeInfo.fileName = fileName;
                                  upgradeInfo.filePath = filePath;
                              } else {
                                  upgradeInfo.isUpdate = false;
                              }
                          } else {
                              upgradeInfo.isUpdate = false;
                          }
                          return upgradeInfo;
                      } else {
                          throw new ExecuteException(result.code, result.msg);
                      }
                  })
                  .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                  .observeOn(AndroidSchedulers.mainThread())
                  .subscribe(upgradeVersionBry -> {
                      RxBus.getInstance().post(new KeyValue("appUpgrade", upgradeVersionBry));
                  }, throwable -> {
                      // Errors still post appUpgrade, with isUpdate cleared, so listeners hear
                      // back once a check has started.
                      throwable.printStackTrace();
                      upgradeInfo.isUpdate = false;
                      RxBus.getInstance().post(new KeyValue("appUpgrade", upgradeInfo));
                  });
            }
        }
    }

    public UpgradeInfo getUpgradeInfo() {
        return upgradeInfo;
    }

    /**
     * Both paths are made canonical, so . and .. parts are resolved. Appending the separator stops
     * a sibling such as upgrade2 from matching upgrade, and any IO failure counts as outside.
     */
    private static boolean isInsideDir(String baseDir, String path) {
        try {
            String base = new File(baseDir).getCanonicalPath();
            String target = new File(path).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Reads the installed version name, using a built-in one when it is empty, and compares it
     * with the version saved last time. On a change, the saved version is updated and the saved
     * groups are cleared so the built-in groups apply; otherwise non-empty saved groups replace
     * them.
     */
    public void init() {
        currentVersion = "1.0.32";
        Context context = ActivityStack.getInstance().getAppContext();
        String lastVersion = AppUtils.getVersionName(context);
        if (TextUtils.isEmpty(lastVersion)) {
            lastVersion = "1.1.88";
        }
        hasChanged = !lastVersion.equals(PrefsUtils.getString(context, "lastVersion", ""));
        String appUpgradeGroup = "eshoufa";
        String wgtUpgradeGroup = "eshoufaWgt";
        if (hasChanged) {
            PrefsUtils.putString(context, "lastVersion", lastVersion);
            PrefsUtils.putString(context, "appUpgradeGroup", "");
            PrefsUtils.putString(context, "wgtUpgradeGroup", "");
        } else {
            String group = PrefsUtils.getString(context, "appUpgradeGroup", "");
            if (!TextUtils.isEmpty(group)) {
                appUpgradeGroup = group;
            }
            String wgtGroup = PrefsUtils.getString(context, "wgtUpgradeGroup", "");
            if (!TextUtils.isEmpty(wgtGroup)) {
                wgtUpgradeGroup = wgtGroup;
            }
        }

        // After an app change the secondary version is reset to the built-in one; otherwise a
        // differing saved value is kept and used.
        String wtgCurrentVersion = PrefsUtils.getString(context, "wtgVersionName", currentVersion);
        if (hasChanged || currentVersion.equals(wtgCurrentVersion)) {
            PrefsUtils.putString(context, "wtgVersionName", currentVersion);
        } else {
            currentVersion = wtgCurrentVersion;
        }
        EventTracker.trackEvent("AppVersion", appUpgradeGroup, lastVersion);//记录当前版本
        upgradeInfo = new UpgradeInfo(appUpgradeGroup, wgtUpgradeGroup, lastVersion, currentVersion);
        checkUpgrade();
    }

    /**
     * Replaces the state without starting a check, so checkUpgrade must be called afterwards.
     */
    public void setUpgradeInfo(String appUpgradeGroup, String wgtUpgradeGroup, String lastVersion, String currentVersion) {
        upgradeInfo = new UpgradeInfo(appUpgradeGroup, wgtUpgradeGroup, lastVersion, currentVersion);
    }

    /**
     * Needs a successful check first, since it copies url and filePath from its result; each call
     * starts from a new DownloadInfo.
     */
    public void prepareDownload() {
        upgradeInfo.downloadInfo = new DownloadInfo();
        upgradeInfo.downloadInfo.setSavePath(upgradeInfo.filePath);
        upgradeInfo.downloadInfo.setUrl(upgradeInfo.url);
        startDownload();
    }
}
