/*
 * Carries out MainActivity's startup tasks. Company loading goes to a CompanyInfoLoaderImpl built
 * with this presenter as its callback. A version check runs through AllenChecker, which downloads
 * with DownLoadAppService and shows CustomVersionDialogActivity, and a cached APK file is deleted.
 * detachView clears the view reference when the activity is destroyed.
 */
package com.zallerex.main;

import android.content.Context;

import com.allenliu.versionchecklib.core.AllenChecker;
import com.allenliu.versionchecklib.core.VersionParams;
import com.allenliu.versionchecklib.utils.FileHelper;
import com.zallerex.application.DSLApplication;
import com.zallerex.checkapp.CustomVersionDialogActivity;
import com.zallerex.service.DownLoadAppService;
import com.zallerex.utils.ApiUrls;

import java.io.File;

public class MainPresenterImpl implements MainPresenter,MainCallback {
    private MainView view;
    private CompanyInfoLoader loader;
    private Context context;

    public MainPresenterImpl(MainView view, Context context) {
         this.view=view;
         this.loader=new CompanyInfoLoaderImpl(this);
         this.context=context;
    }
    @Override
    public void detachView() {
          this.view=null;
    }

    @Override
    public void loadCompanyInfo() {
        loader.loadCompany();
    }

    @Override
    public void checkUpdate() {
        // dialogType is a static field, so this value applies to every later use of
        // CustomVersionDialogActivity until changed.
        CustomVersionDialogActivity.dialogType=2;
        VersionParams.Builder builder = new VersionParams.Builder()
                .setRequestUrl(ApiUrls.currentVersionUrl)
                .setService(DownLoadAppService.class)
                .setShowDownloadingDialog(false)
                .setShowNotification(true)
                .setCustomDownloadActivityClass(CustomVersionDialogActivity.class);
        // Passes the application instance as the context rather than the activity.
        AllenChecker.startVersionCheck(DSLApplication.getInstance(), builder.build());
    }

    @Override
    public void clearApkCache() {
        try {
            // The path is the library's APK download cache directory plus a fixed file name; any
            // failure while checking or deleting is ignored.
            File file=new File(FileHelper.getDownloadApkCachePath()+"/com.zallerex.apk");
            if(file.exists()){
                file.delete();
            }
        }catch (Exception e){

        }
    }
}
