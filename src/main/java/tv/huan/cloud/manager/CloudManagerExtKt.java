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
    public static final void uploadTopJson(CloudManager $this$uploadTopJson, int type) {
        // No upload happens without a non-empty device id.
        String deviceId;
        VirtualInitConfig config = VirtualControl.getHolder().getConfig();
        deviceId = config == null ? null : config.getDeviceId();
        boolean isNullOrEmpty = deviceId == null || deviceId.length() == 0;
        if (isNullOrEmpty) {
            return;
        }
        File file = VPathUtils.getTopJsonByType(type);
        // Upload happens only when a local top.json exists for this type. The callback just logs
        // the result.
        if (file.exists()) {
            UploadManager uploadManager = UploadManager.INSTANCE;
            String absolutePath = file.getAbsolutePath();
            // The device id is read from the config a second time here, not reused from the check
            // above.
            VirtualInitConfig config2 = VirtualControl.getHolder().getConfig();
            if (config2 == null) {
                deviceId = null;
            } else {
                deviceId = config2.getDeviceId();
            }
            String name = file.getName();
            uploadManager.upload(absolutePath, deviceId, type, name, null, CloudManagerExtKt$uploadTopJson$1.INSTANCE);
        }
    }

    /**
     * 下载 top.json
     *
     * @param type 同步类型
     */
    public static final boolean downloadTopJson(CloudManager $this$downloadTopJson, int type) {
        // Returns false without a non-empty device id.
        boolean flag = false;
        VirtualInitConfig config = VirtualControl.getHolder().getConfig();
        String deviceId = config == null ? null : config.getDeviceId();
        boolean  nullOrEmpty = deviceId == null || deviceId.length() == 0;
        if (nullOrEmpty) {
            return false;
        }
        File file = VPathUtils.getTopJsonByType(type);
        // An existing local top.json counts as success, and no download happens in that case.
        if (file.exists()) {
            LogUtils.e("downloadTopJson :: topJson.exists()");
            flag = true;
        } else {
            StringBuilder stringBuilder = new StringBuilder();
            UploadManager uploadManager = UploadManager.INSTANCE;
            VirtualInitConfig config2 = VirtualControl.getHolder().getConfig();
            // No separator is inserted after the cloud path. For device id abc, the remote path is
            // the cloud path followed by abc/top.json.
            String sb = stringBuilder
                    .append(uploadManager.getCLOUD_PATH())
                    .append(config2 == null ? null : config2.getDeviceId())
                    .append("/top.json")
                    .toString();
            String absolutePath = file.getAbsolutePath();
            // The return value is the download result, written to the local top.json path.
            flag = uploadManager.download(sb, absolutePath);
        }
        return flag;
    }

}
