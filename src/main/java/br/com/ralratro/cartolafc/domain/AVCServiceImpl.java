/*
 * Decides whether the installed app needs an update by comparing its own package version code with
 * the one in a server response. If the package lookup fails, getVersionCode returns
 * Integer.MIN_VALUE. avcVersionIsRequiredUpdate treats that value, a server code of 0, or missing
 * version data as no update required.
 */
package br.com.ralratro.cartolafc.domain;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import br.com.ralratro.cartolafc.ElravexApplication_;
import br.com.ralratro.cartolafc.model.entities.AVCVersionsVO;

import org.androidannotations.annotations.EBean;

@EBean
class AVCServiceImpl {

    private int getVersionCode() {
        PackageInfo pInfo = null;
        try {
            pInfo = ElravexApplication_.getInstance().getPackageManager()
                    .getPackageInfo(ElravexApplication_.getInstance().getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return pInfo != null ? pInfo.versionCode : Integer.MIN_VALUE;
    }

    boolean avcVersionIsRequiredUpdate(final AVCVersionsVO avcVersionsVO) {
        boolean required = false;
        if (avcVersionsVO != null && avcVersionsVO.getAndroidVersionVO() != null) {
            int versionCode = getVersionCode();
            int versionCodeServer = avcVersionsVO.getAndroidVersionVO().getVersionCode();
            // Example: an installed code of 12 against a server code of 15 gives true, while a
            // server code of 0 always gives false.
            if (versionCode != Integer.MIN_VALUE && versionCodeServer != 0) required = (versionCode < versionCodeServer);
        }
        return required;
    }
}
