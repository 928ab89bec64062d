// Stand-in for the Huan cloud SDK's error codes (vendor SDK, not served by any registry).
package tv.huan.cloud.entity;

public enum Error {
    Error_Other(-1, "其它错误"),
    Error_TypeStrategy(-2, "没有该类型的策略"),
    Error_ParamInValid(-3, "策略参数无效"),
    Error_ApkPath(-4, "apk 路径为空"),
    Error_Network(-5, "网络未连接"),
    Error_ApkParse(-6, "apk 解析失败"),
    Error_IsInstall(-7, "已安装相同或更高版本"),
    Error_WriteFile(-8, "cache.json 写入失败"),
    Error_UploadFile(-9, "cache.json 上传失败"),
    Error_Open_PackageEmpty(-10, "包名为空"),
    Error_Open_TypeStrategy(-11, "没有该类型的策略"),
    Error_Open_ParamInValid(-12, "策略参数无效"),
    Error_Open_Network(-13, "网络未连接"),
    Error_Open_ApkNotExist(-14, "apk 文件不存在"),
    Error_Open_ReInstallFail(-15, "重新安装失败"),
    Error_Open_WriteFile(-16, "cache.json 写入失败"),
    Error_Open_UploadFile(-17, "cache.json 上传失败"),
    Error_Open_ApkNotInstall(-18, "应用未安装");

    private final int code;
    private final String message;

    Error(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
