/*
 * Moves the per-type top.json between its local path from VPathUtils and cloud storage through the
 * UploadManager singleton. Both operations first read the device id from VirtualControl's config
 * and give up when it is null or empty. Upload sends only a file that already exists, while
 * download skips the network when the local copy is present.
 */
package tv.huan.cloud.manager;

import java.io.File;

import tv.huan.cloud.VirtualControl;
import tv.huan.cloud.VirtualInitConfig;
import tv.huan.cloud.impl.VPathUtils;
import tv.huan.cloud.utils.LogUtils;

/**
 * Description:远程文件操作 拓展
 */
public final class CloudManagerExtKt {

    /**
     * 上传 top.json
     *
     * @param type 同步类型
     */
    public static final void uploadTopJson(CloudManager cloudManager, int type) {
        String deviceId;
        VirtualInitConfig config = VirtualControl.getHolder().getConfig();
        deviceId = config == null ? null : config.getDeviceId();
        if (deviceId == null || deviceId.length() == 0) {
            return;
        }
        File file = VPathUtils.getTopJsonByType(type);
        if (file.exists()) {
            UploadManager uploadManager = UploadManager.INSTANCE;
            String absolutePath = file.getAbsolutePath();
            VirtualInitConfig latestConfig = VirtualControl.getHolder().getConfig();
            if (latestConfig == null) {
                deviceId = null;
            } else {
                deviceId = latestConfig.getDeviceId();
            }
            String name = file.getName();
            // The result goes to UploadTopJsonResultLogger, which only logs it; the caller gets
            // nothing back, and a missing local file means no upload at all.
            uploadManager.upload(absolutePath, deviceId, type, name, null, UploadTopJsonResultLogger.INSTANCE);
        }
    }

    /**
     * 下载 top.json
     *
     * @param type 同步类型
     */
    public static final boolean downloadTopJson(CloudManager cloudManager, int type) {
        boolean topJsonReady = false;
        VirtualInitConfig config = VirtualControl.getHolder().getConfig();
        String deviceId = config == null ? null : config.getDeviceId();
        if (deviceId == null || deviceId.length() == 0) {
            return false;
        }
        File file = VPathUtils.getTopJsonByType(type);
        if (file.exists()) {
            LogUtils.e("downloadTopJson :: topJson.exists()");
            topJsonReady = true;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            UploadManager uploadManager = UploadManager.INSTANCE;
            VirtualInitConfig latestConfig = VirtualControl.getHolder().getConfig();
            // The remote path is CLOUD_PATH, then the device id, then /top.json; with CLOUD_PATH
            // "cloud/" and id "d1" it becomes "cloud/d1/top.json".
            String remotePath = stringBuilder
                    .append(uploadManager.getCLOUD_PATH())
                    .append(latestConfig == null ? null : latestConfig.getDeviceId())
                    .append("/top.json")
                    .toString();
            String absolutePath = file.getAbsolutePath();
            // The return value is whatever UploadManager.download reports for fetching into the
            // local per-type path.
            topJsonReady = uploadManager.download(remotePath, absolutePath);
        }
        return topJsonReady;
    }

}
